/*
 * Shows exercise sets in a ListView, one row per entry with the practice name and its total
 * question count, reusing rows through a ViewHolder stored in the view tag. The list given to the
 * constructor also backs ArrayAdapter, so addAll appends to it and refreshes.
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

public class TextListAdapter extends ArrayAdapter<ExerciseBean> {

    private List<ExerciseBean> newsList;

    public TextListAdapter(Context context, List<ExerciseBean> list) {
        super(context, 0, list);
        newsList=list;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_practiceName = (TextView) convertView.findViewById(R.id.tv_practiceName);
            viewHolder.tv_totalSubjectNum = (TextView) convertView.findViewById(R.id.tv_totalSubjectNum);
            viewHolder.rl_foot=(RelativeLayout)convertView.findViewById(R.id.rl_foot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ExerciseBean entity = getItem(position);
        viewHolder.tv_practiceName.setText(entity.getPracticeName());
        viewHolder.tv_totalSubjectNum.setText("总题数:"+entity.getTotalSubjectNum());

        // Only the first row shows the footer; recycled rows must hide it again, which is why both
        // cases are set.
        viewHolder.rl_foot.setVisibility(position==0?View.VISIBLE:View.GONE);
        return convertView;
    }

    /**
     * Overloads rather than overrides ArrayAdapter's addAll, since its parameter is a List; it
     * writes to the shared list directly and then redraws.
     */
    public void addAll(List<ExerciseBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        public TextView tv_practiceName;
        public TextView tv_totalSubjectNum;
        public RelativeLayout rl_foot;
    }
}
