/*
 * Lists training course packages in a RecyclerView. Each row shows a study-status icon, a cover
 * image, the package name, completed and total class hours, and a button whose text depends on
 * whether the user has signed up. setData replaces the rows and addData appends them. Button taps
 * hand the row's bean to the listener set through setOnItemClickListener.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseBean;

import java.util.ArrayList;

public class TrainCourseListAdapter extends RecyclerView.Adapter<TrainCourseListAdapter.CustomViewHolder> {

    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * addData copies entries into this list, so later changes to the caller's list do not show
     * here.
     */
    private ArrayList<TrainCourseBean> beans = new ArrayList<>();

    public TrainCourseListAdapter(Context context) {
        this.context = context;
    }

    public void addData(ArrayList<TrainCourseBean> data) {
        beans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears before delegating to addData, so one notifyDataSetChanged covers both steps.
     */
    public void setData(ArrayList<TrainCourseBean> data) {
        beans.clear();
        addData(data);
    }

    public interface OnItemClickListener {
        void onItemClick(TrainCourseBean bean);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(context, parent, TrainCourseListAdapter.this);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.update(beans.get(position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        private boolean isCompleted;
        private Context context;
        /**
         * Held so that a tap reads the adapter's listener at click time, not when the holder was
         * built.
         */
        private TrainCourseListAdapter adapter;
        private ImageView ivStudyStatus;
        private ImageView ivCover;
        private TextView tvTitle;
        private TextView tvCurClass;
        private TextView tvTotalClass;
        private Button btnGo;

        public CustomViewHolder(Context context, ViewGroup parent, TrainCourseListAdapter adapter) {
            super(LayoutInflater.from(context).inflate(R.layout.item_train_course, parent, false));
            this.context = context;
            this.adapter = adapter;
        }

        void update(TrainCourseBean bean) {
            // Views are found and the button listener attached only on the first update of each
            // holder.
            if (!isCompleted) {
                ivStudyStatus = itemView.findViewById(R.id.iv_study_status);
                ivCover = itemView.findViewById(R.id.iv_cover);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvCurClass = itemView.findViewById(R.id.tv_cur_class);
                tvTotalClass = itemView.findViewById(R.id.tv_total_class);
                btnGo = itemView.findViewById(R.id.btn_go);
                isCompleted = true;
                btnGo.setOnClickListener(view -> {
                    // The bean is read from the button tag, which each update overwrites, so a
                    // recycled row reports its current course.
                    TrainCourseBean bean1 = (TrainCourseBean) btnGo.getTag();
                    if (adapter.onItemClickListener != null) {
                        adapter.onItemClickListener.onItemClick(bean1);
                    }
                });
            }
            // completedType is used as a 1-based index: 1 gives the complete icon, 2 wait and 3
            // studying. Any other value throws ArrayIndexOutOfBoundsException.
            ivStudyStatus.setImageResource(new int[]{
                    R.drawable.train_course_complete,
                    R.drawable.train_course_wait,
                    R.drawable.train_course_studying
            }[bean.completedType - 1]);
            // Glide falls back to the default cover when the load fails, and crops the image to
            // fill the view.
            Glide.with(context).load(bean.coverPic).error(R.drawable.default_course_cover_bg).centerCrop().into(ivCover);

            tvTitle.setText(bean.packageName);
            tvCurClass.setText("已完成学时：" + bean.completedClassHours);
            tvTotalClass.setText("总学时：" + bean.totalClassHours);

            btnGo.setTag(bean);
            // A baseSignUpId of 0 gives the sign-up text and its background; any other id gives
            // the study text and the other background.
            btnGo.setText(bean.baseSignUpId == 0 ? "立即报名" : "立即学习");
            btnGo.setBackgroundResource(bean.baseSignUpId == 0 ? R.drawable.shape_my_2984ff_bg : R.drawable.shape_my_1cd4d2_bg);
        }
    }
}
