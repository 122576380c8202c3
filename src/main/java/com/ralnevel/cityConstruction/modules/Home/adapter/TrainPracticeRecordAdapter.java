/*
 * Shows past practice attempts in a RecyclerView, one row per TrainPracticeRecordBean, with title,
 * start and end times and score. The adapter owns its list: setData clears it and appends through
 * addData, and addData ends in a full refresh. Each holder looks up its four text views once, on
 * its first bind, and afterwards only rewrites their text.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.train.TrainPracticeRecordBean;

import java.util.ArrayList;

public class TrainPracticeRecordAdapter extends RecyclerView.Adapter<TrainPracticeRecordAdapter.CustomViewHolder> {

    private Context context;
    private ArrayList<TrainPracticeRecordBean> beans = new ArrayList<>();

    public TrainPracticeRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加一组数据
     * @param data
     */
    public void addData(ArrayList<TrainPracticeRecordBean> data) {
        // The argument's items are copied into this adapter's own list, so later adds or removals
        // on the argument do not show.
        beans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(ArrayList<TrainPracticeRecordBean> data) {
        // Clear then add gives one refresh for a full replacement; an empty argument leaves an
        // empty list.
        beans.clear();
        addData(data);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainPracticeRecordAdapter.CustomViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.update(beans.get(position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        private TextView tvTitle, tvStartTime, tvEndTime, tvScore;
        private TrainPracticeRecordBean bean;
        /**
         * Set on the first update so the findViewById calls run once per holder, not on every
         * bind.
         */
        private boolean isCompleted;

        public CustomViewHolder(Context context, ViewGroup parent) {
            super((LayoutInflater.from(context)).inflate(R.layout.item_train_practice_record, parent, false));
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        void update(TrainPracticeRecordBean bean) {
            if (!isCompleted) {
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvStartTime = itemView.findViewById(R.id.tv_start_time);
                tvEndTime = itemView.findViewById(R.id.tv_end_time);
                tvScore = itemView.findViewById(R.id.tv_score);
                isCompleted = true;
            }

            tvTitle.setText(bean.practiceName);
            tvStartTime.setText("开始时间：" + bean.practiceStartTime);
            tvEndTime.setText("结束时间：" + bean.practiceEndTime);
            // The score is shown with the 分 suffix; a value of 85 reads 85分.
            tvScore.setText(bean.practiceSocre + "分");
            this.bean = bean;
        }
    }
}
