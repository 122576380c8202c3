/*
 * Shows one category's children as selectable tags and turns a tap into a TabUIEvent for
 * MySubMessFragment. A child with select 1 is drawn in the selected style. The tap event carries
 * the category id for an unselected child, or the subscription id for a selected one, together
 * with the current select value. The adapter never changes select itself; the new state appears
 * when the fragment reloads its list and rebuilds the adapters.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.MySubseriBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySublistTwoAdapter extends RecyclerView.Adapter<MySublistTwoAdapter.MyhomePageTimeLimitholder> {

    private List<MySubseriBean.ChildrenListBean> datas;
    private Picasso picasso;
    private Context mcontxt;

    public MySublistTwoAdapter(Context mcontxt, List<MySubseriBean.ChildrenListBean> datas) {
        this.datas = datas;
        this.mcontxt = mcontxt;
        picasso = Picasso.get();
        // 50 dp converted to pixels for the current screen density.
        width = DeviceAttribute.dip2px(mcontxt, 50f);
    }

    private int width = 0;


    public class MyhomePageTimeLimitholder extends RecyclerView.ViewHolder {
        private final TextView tv_new_title;

        public MyhomePageTimeLimitholder(View view) {
            super(view);
            tv_new_title = (TextView) view.findViewById(R.id.flowlayout_tv);
        }
    }

    @Override
    public MyhomePageTimeLimitholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyhomePageTimeLimitholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_page_flowlayout_four, parent, false));
    }

    @Override
    public void onBindViewHolder(MyhomePageTimeLimitholder holder, int position) {
        final MySubseriBean.ChildrenListBean item = datas.get(position);

        // select 1 gets the selected style; any other value gets the unselected background and
        // text color.
        if (item.getSelect() == 1) {
            holder.tv_new_title.setBackgroundResource(R.drawable.shape_my_seach_page_true_bg);
            holder.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.state_lv));
        } else {
            holder.tv_new_title.setBackgroundResource(R.drawable.shape_my_seach_page_false_bg);
            holder.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.g333333));
        }

        holder.tv_new_title.setText(item.getCategoryName());

        holder.tv_new_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the current select value unchanged, and the receiver treats 0 as subscribe
                // and anything else as cancel.
                if (item.getSelect() == 0) {
                    EventBus.getDefault().post(new TabUIEvent("MySubMessFragment", item.getCategoryId(), item.getSelect()));
                } else {
                    EventBus.getDefault().post(new TabUIEvent("MySubMessFragment", item.getSubscribeId(), item.getSelect()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
