/*
 * Shows first-level course categories, each with a tag cloud of its second-level children, and
 * reports which child the user picked. getView sets the category title and gives the row's
 * TagFlowLayout a new TagAdapter over that category's children, styling each tag from its check
 * flag. Tapping a tag clears the flags across every category, checks the tapped child and posts a
 * TabUIEvent. The event's tag depends on the type string. The adapter then calls
 * notifyDataSetChanged, so every row gets a fresh TagAdapter that shows the new selection. The
 * check flags on the beans are the only selection state.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程的适配器一级
 */
public class ClaaifyAdapter extends ArrayAdapter<CategoryListBean> {
    private Context mcontext;
    /**
     * Holds the categories whose child check flags the tag click rewrites. It is the same list
     * ArrayAdapter reads through getItem.
     */
    private List<CategoryListBean> newsList ;
    private List<ChildrenListBean> childrenList = new ArrayList<>();


    /**
     * "1" routes tag taps to the knowledge tab event. Any other value, including null, routes them
     * to the live-course tab event.
     */
    private String type;

    public ClaaifyAdapter(Context context, List<CategoryListBean> newsList, String type) {
        super(context, 0, newsList);
        this.newsList = newsList;
        mcontext = context;
        this.type = type;
    }
    static class ViewHolder {
        private TagFlowLayout search_page_flowlayout;
        public TextView tv_title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.claaify_details_activity, null);
            holder = new ViewHolder();

            holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.search_page_flowlayout = (TagFlowLayout)convertView.findViewById(R.id.search_page_flowlayout);

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
            CategoryListBean item = getItem(position);
            holder.tv_title.setText(item.getCategoryName());

            // The anonymous TagAdapter below needs an effectively final holder to reach the flow
            // layout when it inflates tag views.
            final ViewHolder finalHolder = holder;
            LayoutInflater mInflater = LayoutInflater.from(mcontext);
            // A new TagAdapter is created on every getView, so tag styles always follow the
            // current check flags after notifyDataSetChanged.
            finalHolder.search_page_flowlayout.setAdapter(new TagAdapter<ChildrenListBean>(item.getChildrenList())
            {

                @Override
                public View getView(FlowLayout parent, final int pos, ChildrenListBean t)
                {
                    View view = mInflater.inflate(R.layout.search_page_flowlayout_tv,
                            finalHolder.search_page_flowlayout, false);
                    final TextView tv = (TextView) view.findViewById(R.id.flowlayout_tv);
                    childrenList = item.getChildrenList();
                    // Checked tags use the highlighted shape and the state_lv colour. All others
                    // use the unselected shape and grey text.
                    if(t.isCheck()){
                        tv.setBackgroundResource(R.drawable.shape_my_shop_bg);
                        tv.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
                    }else {
                        tv.setBackgroundResource(R.drawable.shape_my_seach_page_false_bg);
                        tv.setTextColor(mcontext.getResources().getColor(R.color.g999999));
                    }
                    tv.setText(t.getCategoryName());

                    // position and pos are captured here, so a tap resolves to the category at
                    // position and the child at pos within it.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //初始化所有值
                            for (int j = 0; j < newsList.size(); j++) {
                                for (int k = 0; k < newsList.get(j).getChildrenList().size(); k++) {// 遍历所有的行
                                    newsList.get(j).getChildrenList().get(k).setCheck(false);
                                }
                                newsList.get(position).getChildrenList().get(pos).setCheck(true);

                            }
                            // The event carries the parent category id, the child category id and
                            // the child name. Only its first argument differs between the two
                            // branches.
                            if("1".equals(type)){   //知识
                                EventBus.getDefault().post(new TabUIEvent("knowledgeFragment111",newsList.get(position).getCategoryId(),newsList.get(position).getChildrenList().get(pos).getCategoryId(),newsList.get(position).getChildrenList().get(pos).getCategoryName()));
                            }else {
                                EventBus.getDefault().post(new TabUIEvent("CouresLiveFragment111",newsList.get(position).getCategoryId(),newsList.get(position).getChildrenList().get(pos).getCategoryId(),newsList.get(position).getChildrenList().get(pos).getCategoryName()));
                            }

                            // Rebuilds all rows so the old tag loses its highlight and the new one
                            // gains it.
                            notifyDataSetChanged();
                        }
                    });
                    return view;
                }

            });


        return convertView;
    }

    /**
     * Appends to the shared list and refreshes.
     */
    public void addAll(List<CategoryListBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }

}
