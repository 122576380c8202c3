/*
 * Shows practice records in a ListView-style ArrayAdapter, reusing row views through a ViewHolder
 * kept in the view's tag. Each row shows the practice name, the score, the start–end time and the
 * category, and only the first row shows the rl_foot section. Tapping a row opens
 * ExamErrorActivity for that record with proType "1" and all set to true. addAll appends records
 * to the shared list and refreshes.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.ExamErrorActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.PracticeRecordBean;

import java.util.List;

public class MyPracticListAdapter  extends ArrayAdapter<PracticeRecordBean> {
    private List<PracticeRecordBean> newsList;

    public MyPracticListAdapter(Context context, List<PracticeRecordBean>  newsList) {
        // The layout resource is 0 because getView inflates my_practic_layout itself.
        super(context, 0, newsList);
        // ArrayAdapter keeps this same list object, so entries appended through newsList are what
        // getCount and getItem return next.
        this.newsList = newsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new view is inflated and its holder stored in the tag only when there is no view to
        // recycle; a recycled view gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_practic_layout, null);
            viewHolder = new ViewHolder() ;
            viewHolder.tv_practiceName = (TextView) convertView.findViewById(R.id.tv_practiceName);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_practiceSocre = (TextView) convertView.findViewById(R.id.tv_practiceSocre);
            viewHolder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            viewHolder.tv_categoryName = (TextView) convertView.findViewById(R.id.tv_categoryName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PracticeRecordBean knowledgeBean = getItem(position);
        viewHolder.tv_practiceName.setText(knowledgeBean.getPracticeName());
        // The score gets the "分" (points) suffix; for example, 85 is shown as "85分".
        viewHolder.tv_practiceSocre.setText(knowledgeBean.getPracticeSocre()+"分");
        // The two times are joined with a hyphen, for example "start-end".
        viewHolder.tv_time.setText(knowledgeBean.getPracticeStartTime()+"-"+knowledgeBean.getPracticeEndTime());
        viewHolder.tv_categoryName.setText(knowledgeBean.getCategoryName());
        // Only position 0 shows rl_foot; every other row hides it, including recycled rows that
        // showed it before.
        viewHolder.rl_foot.setVisibility(position==0? View.VISIBLE:View.GONE);
        // The lambda captures this bind's bean, so a tap opens the record now on display.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ExamErrorActivity.class);
            // The record id is sent as a String extra, together with the fixed proType "1" and the
            // all flag.
            intent.putExtra("practiceRecordId",String.valueOf(knowledgeBean.getPracticeRecordId()));
            intent.putExtra("proType","1");
            intent.putExtra("all",true);
            v.getContext().startActivity(intent);
        });
        return convertView;
    }

    public void addAll(List<PracticeRecordBean> newList) {
        // Appends to the list that the superclass also reads, then redraws the list.
        newsList.addAll(newList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView tv_practiceName;
        public TextView tv_time;
        public TextView tv_practiceSocre;
        public TextView tv_categoryName;
        public RelativeLayout rl_foot;

    }
}
