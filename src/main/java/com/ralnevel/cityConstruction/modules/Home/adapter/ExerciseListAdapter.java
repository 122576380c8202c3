/*
 * Lists exercise records in a ListView via ArrayAdapter, with row views recycled through a
 * ViewHolder kept in the view tag. Each row shows name, total question count and department, and a
 * button caption chosen from the type string given at construction. addAll extends the list that
 * ArrayAdapter reads from.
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

public class ExerciseListAdapter extends ArrayAdapter<ExerciseBean> {

    private List<ExerciseBean> newsList;
    private String type;

    public ExerciseListAdapter(Context context, List<ExerciseBean> newsBeans,String type) {
        super(context,0, newsBeans);
        this.newsList = newsBeans;
        this.type = type;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation and view lookups happen only for fresh rows; recycled rows reuse the
            // holder from their tag.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.exercise_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_practiceName        = (TextView)convertView.findViewById(R.id.tv_practiceName);
            viewHolder.tv_totalSubjectNum        = (TextView)convertView.findViewById(R.id.tv_totalSubjectNum);
            viewHolder.rl_foot        = (RelativeLayout)convertView.findViewById(R.id.rl_foot);
            viewHolder.tv_lianxi        = (TextView)convertView.findViewById(R.id.tv_lianxi);
            viewHolder.tv_admin        = (TextView)convertView.findViewById(R.id.tv_admin);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ExerciseBean newsBean =  getItem(position);
        viewHolder.tv_practiceName.setText(newsBean.getPracticeName());
        viewHolder.tv_totalSubjectNum.setText("总题数:" +newsBean.getTotalSubjectNum());
        viewHolder.tv_admin.setText("发布单位：" +newsBean.getDeptName());
        // Types "1" and "2" get the first caption, and any other value, including null, gets the
        // second; calling equals on the literal keeps a null type from throwing.
        if("2".equals(type) || "1".equals(type)){
            viewHolder.tv_lianxi.setText("去练习");
        }else{
            viewHolder.tv_lianxi.setText("去考试");
        }

        // Only row 0 shows the footer; the explicit GONE clears it on recycled views.
        if(position==0){
            viewHolder.rl_foot.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rl_foot.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Grows the shared backing list and refreshes the rows.
     */
    public void addAll(List<ExerciseBean> list){
        newsList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        public RelativeLayout rl_foot;
        private TextView tv_practiceName, tv_totalSubjectNum,tv_lianxi,tv_admin;

    }


}
