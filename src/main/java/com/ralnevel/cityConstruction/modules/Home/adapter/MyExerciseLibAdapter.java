/*
 * Lists practice records from ExerciseLibBean items. Each row shows the practice name, total
 * questions, accuracy and the counts of right and wrong answers, and a footer section appears only
 * on the first row. Tapping a row opens ExamErrorActivity for that record. addAll grows the same
 * list the base adapter reads, then redraws.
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
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseLibBean;

import java.util.List;

public class MyExerciseLibAdapter extends ArrayAdapter<ExerciseLibBean> {
    private List<ExerciseLibBean> newsList;
    public MyExerciseLibAdapter(Context context, List<ExerciseLibBean> newsList) {
        super(context, 0, newsList);
        this.newsList=newsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyExerciseLibAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_exerise_lib_layout, null);
            holder = new ViewHolder();
            holder.tv_practiceName = (TextView) convertView.findViewById(R.id.tv_practiceName);
            holder.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
            holder.tv_total=(TextView)convertView.findViewById(R.id.tv_total);
            holder.rl_foot=(RelativeLayout)convertView.findViewById(R.id.rl_foot);
            holder.tv_true_num=(TextView)convertView.findViewById(R.id.tv_true_num);
            holder.tv_false_num=(TextView)convertView.findViewById(R.id.tv_false_num);
            convertView.setTag(holder);
        } else {
            holder = (MyExerciseLibAdapter.ViewHolder) convertView.getTag();
        }
        ExerciseLibBean item = this.getItem(position);
        // Labels are Chinese prefixes for total questions, accuracy, correct and wrong counts,
        // with the field value appended as is, so a correctNum of 7 shows "答对数：7".
        holder.tv_practiceName.setText(item.practiceName);
        holder.tv_total.setText("总题数："+item.totalSubjectNum);
        holder.tv_rate.setText("正确率："+item.correctRate);
        holder.tv_true_num.setText("答对数："+item.correctNum);
        holder.tv_false_num.setText("答错数："+item.errorNum);
        // Visibility is set in both branches because a recycled first row may be reused lower down
        // and would otherwise keep its footer.
        if (position==0){
            holder.rl_foot.setVisibility(View.VISIBLE);
        }else {
            holder.rl_foot.setVisibility(View.GONE);
        }
        // The lambda captures this bind's item and replaces the listener on every bind, so a
        // recycled row opens the record it currently shows. The extras pass the record id as a
        // string, proType "2" and the flag all set to true.
        convertView.setOnClickListener((v) -> {
            Intent intent=new Intent(v.getContext(), ExamErrorActivity.class);
            intent.putExtra("practiceRecordId",String.valueOf(item.practiceRecordId));
            intent.putExtra("proType","2");
            intent.putExtra("all",true);
            v.getContext().startActivity(intent);
        });
        return convertView;
    }

    static class ViewHolder {
        public TextView tv_practiceName;
        public TextView tv_rate;
        public TextView tv_total;
        public RelativeLayout rl_foot;
        public TextView tv_true_num;
        public TextView tv_false_num;
    }

    /**
     * Appends to the list object given to the base adapter, so its count grows, then asks the list
     * view to rebind.
     */
    public void addAll(List<ExerciseLibBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }
}
