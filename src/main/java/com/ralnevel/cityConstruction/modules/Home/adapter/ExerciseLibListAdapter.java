/*
 * Shows exercise records in a ListView through ArrayAdapter, reusing row views through a
 * ViewHolder stored as the view tag. Each row shows name, department, correct count, correct rate
 * and an answered-over-total progress bar. The list is shared with ArrayAdapter, so addAll grows
 * what getItem reads.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;

import java.util.List;

public class ExerciseLibListAdapter extends ArrayAdapter<ExerciseBean> {

    private List<ExerciseBean> newsList;

    public ExerciseLibListAdapter(Context context, List<ExerciseBean> newsBeans) {
        super(context, 0, newsBeans);
        this.newsList = newsBeans;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated only when no view is offered for reuse; the holder set as its
            // tag lets recycled rows skip the findViewById lookups.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.exercise_lib_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_practiceName = (TextView) convertView.findViewById(R.id.tv_practiceName);
            viewHolder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            viewHolder.tv_lianxi = (TextView) convertView.findViewById(R.id.tv_lianxi);
            viewHolder.tv_admin = (TextView) convertView.findViewById(R.id.tv_admin);
            viewHolder.tv_correct = (TextView) convertView.findViewById(R.id.tv_correct);
            viewHolder.tv_per = (TextView) convertView.findViewById(R.id.tv_per);
            viewHolder.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
            viewHolder.pb = (ProgressBar) convertView.findViewById(R.id.pb);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ExerciseBean newsBean = getItem(position);
        viewHolder.tv_practiceName.setText(newsBean.getPracticeName());
        viewHolder.tv_admin.setText("发布单位：" + newsBean.getDeptName());
        viewHolder.tv_correct.setText("答对数：" + newsBean.getCorrectNum());
        viewHolder.tv_rate.setText("正确率：" + newsBean.getCorrectRate());
        // The total arrives as a string and is parsed for the bar maximum, so a null or
        // non-numeric total throws NumberFormatException; with 5 answered of "20", the text reads
        // "5/20" and the bar is at 5 of 20.
        viewHolder.tv_per.setText(newsBean.getAnswerNum() + "/" + newsBean.getTotalSubjectNum());
        viewHolder.pb.setMax(Integer.parseInt(newsBean.getTotalSubjectNum()));
        viewHolder.pb.setProgress(newsBean.getAnswerNum());

        // The footer shows on the first row only; the else resets it, because a recycled view that
        // was row 0 would otherwise keep it visible.
        if (position == 0) {
            viewHolder.rl_foot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rl_foot.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Appends to the list that ArrayAdapter also holds, then redraws the rows.
     */
    public void addAll(List<ExerciseBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        public RelativeLayout rl_foot;
        private TextView tv_practiceName, tv_totalSubjectNum, tv_lianxi, tv_admin, tv_correct, tv_per, tv_rate;
        private ProgressBar pb;

    }


}
