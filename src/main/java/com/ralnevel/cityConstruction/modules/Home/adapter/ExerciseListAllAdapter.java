/*
 * Lists exercise records in a ListView through ArrayAdapter, recycling row views with a ViewHolder
 * stored as the tag. Each row shows name, total question count, department, start and end times,
 * and a button caption chosen from the type string given at construction. addAll extends the same
 * list that ArrayAdapter reads.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;

import java.util.List;

public class ExerciseListAllAdapter extends ArrayAdapter<ExerciseBean> {

    private List<ExerciseBean> newsList;
    private String type;

    public ExerciseListAllAdapter(Context context, List<ExerciseBean> newsBeans, String type) {
        super(context,0, newsBeans);
        this.newsList = newsBeans;
        this.type = type;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Fresh rows are inflated and looked up once; recycled rows take their holder back
            // from the tag.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.exercise_new_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_practiceName        = (TextView)convertView.findViewById(R.id.tv_practiceName);
            viewHolder.tv_totalSubjectNum        = (TextView)convertView.findViewById(R.id.tv_totalSubjectNum);
            viewHolder.rl_foot        = (RelativeLayout)convertView.findViewById(R.id.rl_foot);
            viewHolder.tv_lianxi        = (TextView)convertView.findViewById(R.id.tv_lianxi);
            viewHolder.tv_admin        = (TextView)convertView.findViewById(R.id.tv_admin);
            viewHolder.tv_start_time        = (TextView)convertView.findViewById(R.id.tv_start_time);
            viewHolder.tv_endtime        = (TextView)convertView.findViewById(R.id.tv_endtime);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ExerciseBean newsBean =  getItem(position);
        viewHolder.tv_practiceName.setText(newsBean.getPracticeName());
        viewHolder.tv_totalSubjectNum.setText("总题数:" +newsBean.getTotalSubjectNum());
        viewHolder.tv_admin.setText("发布单位：" +newsBean.getDeptName());
        // Times are shown as returned by the bean, prefixed with a label, with no formatting or
        // parsing.
        viewHolder.tv_start_time.setText("开始时间："+newsBean.getStartTime());
        viewHolder.tv_endtime.setText("结束时间："+newsBean.getEndTime());
        // "1" or "2" selects the first caption; every other value, null included, selects the
        // second, and the literal-first equals calls make a null type safe here.
        if("2".equals(type) || "1".equals(type)){
            viewHolder.tv_lianxi.setText("去练习");
        }else{
            viewHolder.tv_lianxi.setText("去考试");
        }

        // The footer is visible on the first row alone and reset to GONE elsewhere, so recycled
        // views do not carry it over.
        if(position==0){
            viewHolder.rl_foot.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rl_foot.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Adds to the list shared with ArrayAdapter and notifies the view to redraw.
     */
    public void addAll(List<ExerciseBean> list){
        newsList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        public RelativeLayout rl_foot;
        private TextView tv_practiceName, tv_totalSubjectNum,tv_lianxi,tv_admin,tv_start_time,tv_endtime;

    }


}
