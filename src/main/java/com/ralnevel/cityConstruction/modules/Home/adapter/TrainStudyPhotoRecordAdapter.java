/*
 * Shows study photo records for chapters in a RecyclerView, one row per TrainStudyPhotoRecordBean,
 * with a status icon, review state, completion time and a strip of photos. The adapter is tied to
 * TrainStudyPhotoRecordActivity rather than a plain Context, so a row's button can call back into
 * it to go to the chapter. setData replaces and addData appends to the adapter's own list, each
 * followed by a full refresh. Holders find their views and set the button listener once, then on
 * every bind rebuild the photo strip from the bean's URLs.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainStudyPhotoRecordActivity;
import com.ralnevel.cityConstruction.modules.bean.train.TrainStudyPhotoRecordBean;

import java.util.ArrayList;

public class TrainStudyPhotoRecordAdapter extends RecyclerView.Adapter<TrainStudyPhotoRecordAdapter.CustomViewHolder> {

    /**
     * Typed as the activity so holders can call goChapter; it also serves as the Context for
     * inflating, resources and Glide.
     */
    private TrainStudyPhotoRecordActivity context;
    private ArrayList<TrainStudyPhotoRecordBean> beans = new ArrayList<>();

    public TrainStudyPhotoRecordAdapter(TrainStudyPhotoRecordActivity context) {
        this.context = context;
    }

    /**
     * 添加一组数据
     * @param data
     */
    public void addData(ArrayList<TrainStudyPhotoRecordBean> data) {
        beans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(ArrayList<TrainStudyPhotoRecordBean> data) {
        beans.clear();
        addData(data);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainStudyPhotoRecordAdapter.CustomViewHolder(context, parent);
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
        private TrainStudyPhotoRecordActivity context;

        private TrainStudyPhotoRecordBean bean;
        private boolean isCompleted;
        private LinearLayout llPics;
        private ImageView ivStudyStatus;
        private TextView tvTitle, tvCompletedTime, tvVerifyStatus;
        private Button btnGo;

        public CustomViewHolder(TrainStudyPhotoRecordActivity context, ViewGroup parent) {
            super((LayoutInflater.from(context)).inflate(R.layout.item_train_study_photo_record, parent, false));
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        void update(TrainStudyPhotoRecordBean bean) {
            if (!isCompleted) {
                llPics = itemView.findViewById(R.id.ll_pics);
                ivStudyStatus = itemView.findViewById(R.id.iv_study_status);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvCompletedTime = itemView.findViewById(R.id.tv_complete_time);
                tvVerifyStatus = itemView.findViewById(R.id.tv_verify_status);
                btnGo = itemView.findViewById(R.id.btn_go);
                isCompleted = true;

                // Reads this.bean at click time, so the package id belongs to the item currently
                // bound.
                btnGo.setOnClickListener(v -> context.goChapter(this.bean.packageId));
            }

            int[] drawable = { R.drawable.train_record_completed, R.drawable.train_record_studying };
            // overStatus true picks index 0, the completed icon; false picks the studying icon.
            ivStudyStatus.setImageResource(drawable[bean.overStatus ? 0 : 1]);
            tvTitle.setText(bean.chapterName);
            tvCompletedTime.setText("完成时间：" + bean.lastTime);
            // picStatus must be 0, 1 or 2, since it indexes both this label array and the color
            // array below; for 2 the label is 审核不通过 in the red color and the button becomes
            // visible.
            String[] verifyStatus = {"审核中", "审核通过", "审核不通过"};
            tvVerifyStatus.setText("审核状态：" + verifyStatus[bean.picStatus]);
            int[] colors = {R.color.state_ing, R.color.state_lan, R.color.state_red};
            tvVerifyStatus.setTextColor(context.getResources().getColor(colors[bean.picStatus]));
            btnGo.setVisibility(bean.picStatus == 2 ? View.VISIBLE : View.GONE);

            // Photos of the previous item are removed first, because a recycled row would
            // otherwise keep them and add more.
            llPics.removeAllViews();
            if (bean.picUrls != null && bean.picUrls.length > 0) {
                for (String url : bean.picUrls) {
                    // Each URL gets its own inflated ImageView attached to llPics; three URLs give
                    // three images, and a null or empty array leaves the strip empty.
                    ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_train_study_photo_pic, llPics, false);
                    llPics.addView(imageView);
                    // Glide loads the image asynchronously and shows ic_launcher if the load
                    // fails.
                    Glide.with(context).load(url).error(R.drawable.ic_launcher).into(imageView);
                }
            }
            this.bean = bean;
        }
    }
}
