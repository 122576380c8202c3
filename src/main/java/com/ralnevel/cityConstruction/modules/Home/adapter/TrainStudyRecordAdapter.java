/*
 * Lists training packages the user studies in a RecyclerView, one row per TrainStudyRecordBean,
 * showing a status icon and completed versus total class hours. Pressing a row's button opens
 * TrainStudyPhotoRecordActivity for that row's sign-up. The adapter owns its list, replaced by
 * setData and extended by addData with a full refresh each time; holders bind their views and
 * listener once and keep the last bound bean.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainStudyPhotoRecordActivity;
import com.ralnevel.cityConstruction.modules.bean.train.TrainStudyRecordBean;

import java.util.ArrayList;

public class TrainStudyRecordAdapter extends RecyclerView.Adapter<TrainStudyRecordAdapter.CustomViewHolder> {

    private Context context;
    private ArrayList<TrainStudyRecordBean> beans = new ArrayList<>();

    public TrainStudyRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加一组数据
     * @param data
     */
    public void addData(ArrayList<TrainStudyRecordBean> data) {
        beans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(ArrayList<TrainStudyRecordBean> data) {
        // Replacement is clear-then-append, so only addData notifies.
        beans.clear();
        addData(data);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainStudyRecordAdapter.CustomViewHolder(context, parent);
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

        private TrainStudyRecordBean bean;
        /**
         * Guards the one-time lookup of views and the listener setup on the first update.
         */
        private boolean isCompleted;
        private ImageView ivStudyStatus;
        private TextView tvTitle, tvCurClass, tvTotalClass;
        private Button btnGo;

        public CustomViewHolder(Context context, ViewGroup parent) {
            super((LayoutInflater.from(context)).inflate(R.layout.item_train_study_record, parent, false));
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        void update(TrainStudyRecordBean bean) {
            if (!isCompleted) {
                ivStudyStatus = itemView.findViewById(R.id.iv_study_status);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvCurClass = itemView.findViewById(R.id.tv_cur_class);
                tvTotalClass = itemView.findViewById(R.id.tv_total_class);
                btnGo = itemView.findViewById(R.id.btn_go);
                isCompleted = true;

                // Reads this.bean when tapped, so the sign-up id passed under key_base_signup_id
                // matches the item now bound.
                btnGo.setOnClickListener(v -> {
                    Intent intent = new Intent(context, TrainStudyPhotoRecordActivity.class);
                    intent.putExtra("key_base_signup_id", this.bean.baseSignUpId);
                    context.startActivity(intent);
                });
            }

            // completedType is mapped by subtracting one: 1 is completed, 2 waiting, 3 studying;
            // it must lie in 1 to 3, as 0 or 4 fall outside the array and throw.
            int[] drawable = { R.drawable.train_record_completed, R.drawable.train_course_wait, R.drawable.train_record_studying };
            ivStudyStatus.setImageResource(drawable[bean.completedType - 1]);
            tvTitle.setText(bean.packageName);
            // Hours are shown as the bean gives them, each with its own label, for example
            // 已完成学时：12 and 总学时：40.
            tvCurClass.setText("已完成学时：" + bean.completedClassHours);
            tvTotalClass.setText("总学时：" + bean.totalClassHours);
            this.bean = bean;
        }
    }
}
