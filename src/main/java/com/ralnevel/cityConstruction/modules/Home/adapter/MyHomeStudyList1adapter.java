/*
 * Builds the chapter rows nested inside one section of a study list, using
 * ClassBean.ChapterListBean items and the my_class_list layout. Each row's icon and text colour
 * come from two item flags, and rows alternate between two backgrounds. A tap posts a TabUIEvent
 * on the default EventBus carrying the section index given at construction and the chapter's row
 * index. The adapter holds no selection state itself; it only reports taps and draws what the
 * flags say.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.ClassBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyHomeStudyList1adapter extends ArrayAdapter<ClassBean.ChapterListBean> {
    private Context mcontext;
    private List<ClassBean.ChapterListBean> data ;
    /**
     * Index of the section this chapter list belongs to, given by the outer list adapter and sent
     * with each tap event.
     */
    private int posi;
    public MyHomeStudyList1adapter(Context context, List<ClassBean.ChapterListBean> newsList,int position){
        super(context, 0, newsList);
        this.mcontext=context;
        this.data=newsList;
        this.posi=position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHomeStudyList1adapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_class_list, null);
            holder = new MyHomeStudyList1adapter.ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_video=(ImageView)convertView.findViewById(R.id.iv_video);
            holder.rl_bg=convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        } else {
            holder = (MyHomeStudyList1adapter.ViewHolder) convertView.getTag();
        }
        ClassBean.ChapterListBean item = this.getItem(position);
        holder.tv_title.setText(item.getChapterName());
        holder.tv_time.setText(item.getDuration());
        // A checked chapter always gets video_1 and the state_lv colour, whatever its over status.
        // An unchecked one gets video_3 when isOverStatus is true and video_2 otherwise, with
        // g333333 text. Every branch sets the icon and both colours, so recycled rows do not keep
        // an earlier chapter's look.
        if (item.isOverStatus()){
            if (item.ischeck()){
                holder.iv_video.setBackgroundResource(R.drawable.video_1);
                holder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
                holder.tv_time.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
            }else {
                holder.iv_video.setBackgroundResource(R.drawable.video_3);
                holder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.g333333));
                holder.tv_time.setTextColor(mcontext.getResources().getColor(R.color.g333333));
            }
        }else {
            if (item.ischeck()){
                holder.iv_video.setBackgroundResource(R.drawable.video_1);
                holder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
                holder.tv_time.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
            }else {
                holder.iv_video.setBackgroundResource(R.drawable.video_2);
                holder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.g333333));
                holder.tv_time.setTextColor(mcontext.getResources().getColor(R.color.g333333));
            }
        }
        // Zebra striping by row index: rows 0, 2, 4 are white and rows 1, 3, 5 use layout_line_10.
        if (position%2==0){
            holder.rl_bg.setBackgroundResource(R.color.white);
        }else {
            holder.rl_bg.setBackgroundResource(R.color.layout_line_10);
        }
        // The listener is replaced on every bind, so a recycled row posts its current index.
        // Tapping the second chapter of the third section posts indexes 2 and 1 with the string
        // "StudyVideoActivity" to subscribers of TabUIEvent.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TabUIEvent("StudyVideoActivity",posi,position));
            }
        });
        return convertView;
    }
    static class ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        private ImageView iv_video;
        private RelativeLayout rl_bg;

    }
}
