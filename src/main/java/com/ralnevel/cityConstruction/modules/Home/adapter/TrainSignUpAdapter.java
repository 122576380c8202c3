/*
 * Lists the user's training sign-ups in a RecyclerView, one row per TrainSignUpBean, and opens the
 * sign-up detail screen when a row's button is pressed. setData replaces the adapter's own list
 * and addData appends to it, each ending in a full refresh. Holders bind their views once and keep
 * the last bound bean, so the button refers to the row as currently shown.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainSignUpDetailActivity;
import com.ralnevel.cityConstruction.modules.bean.train.TrainSignUpBean;

import java.util.ArrayList;

public class TrainSignUpAdapter extends RecyclerView.Adapter<TrainSignUpAdapter.CustomViewHolder> {

    private Context context;
    private ArrayList<TrainSignUpBean> beans = new ArrayList<>();

    public TrainSignUpAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加一组数据
     * @param data
     */
    public void addData(ArrayList<TrainSignUpBean> data) {
        // Items go after the existing ones; notifyDataSetChanged redraws every visible row.
        beans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(ArrayList<TrainSignUpBean> data) {
        beans.clear();
        addData(data);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomViewHolder(context, parent);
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

        private TextView tvTitle, tvType, tvTime;
        private Button btnGo;
        /**
         * Replaced at the end of each update and read by the button's listener at click time.
         */
        private TrainSignUpBean bean;
        private boolean isCompleted;

        public CustomViewHolder(Context context, ViewGroup parent) {
            super((LayoutInflater.from(context)).inflate(R.layout.item_train_sign_up, parent, false));
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        void update(TrainSignUpBean bean) {
            if (!isCompleted) {
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvType = itemView.findViewById(R.id.tv_type);
                tvTime = itemView.findViewById(R.id.tv_time);
                btnGo = itemView.findViewById(R.id.btn_go);
                isCompleted = true;

                // Set once per holder; it reads this.bean when tapped, so after recycling it
                // passes the sign-up id of the new item under key_base_signup_id.
                btnGo.setOnClickListener(v -> {
                    Intent intent = new Intent(context, TrainSignUpDetailActivity.class);
                    intent.putExtra("key_base_signup_id", this.bean.baseSignUpId);
                    context.startActivity(intent);
                });
            }

            tvTitle.setText(bean.packageName);
            // Labels are prefixed in code; a null type or time prints as the text null through
            // string concatenation.
            tvType.setText("专业类型：" + bean.workTypeName);
            tvTime.setText("报名时间：" + bean.signUpTime);
            this.bean = bean;
        }
    }
}
