/*
 * Shows a list of practice items in a RecyclerView, one row per TrainPracticeBean, and passes a
 * tap on a row's go button to an OnDataListener set by the caller. The adapter owns its list:
 * setData replaces the contents, addData appends, and both end in a full refresh. Each holder
 * finds its views on its first bind, then only rewrites text, and keeps the bean it last showed
 * for the click handler.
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
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainAndTestActivity;
import com.ralnevel.cityConstruction.modules.bean.train.TrainPracticeBean;

import java.util.ArrayList;

public class TrainExerciseListAdapter extends RecyclerView.Adapter<TrainExerciseListAdapter.CustomViewHolder> {

    private Context context;
    private ArrayList<TrainPracticeBean> beans = new ArrayList<>();
    /**
     * Optional; it is read at click time, so it may be set or changed after rows already exist.
     */
    private OnDataListener onDataListener;

    public TrainExerciseListAdapter(Context context) {
        this.context = context;
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    /**
     * 添加一组数据
     * @param data
     */
    public void addData(ArrayList<TrainPracticeBean> data) {
        // Passing null throws from ArrayList.addAll; an empty list still triggers a full refresh.
        beans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(ArrayList<TrainPracticeBean> data) {
        // Clearing first and then reusing addData gives a single notifyDataSetChanged for the
        // whole replacement.
        beans.clear();
        addData(data);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainExerciseListAdapter.CustomViewHolder(context, parent, this);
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
        private TrainExerciseListAdapter adapter;

        private TextView tvName, tvSubName, tvGo;
        private TrainPracticeBean bean;
        /**
         * False until the first update call; guards the one-time view lookup and listener setup.
         */
        private boolean isCompleted;

        public CustomViewHolder(Context context, ViewGroup parent, TrainExerciseListAdapter adapter) {
            super((LayoutInflater.from(context)).inflate(R.layout.item_train_practice, parent, false));
            this.context = context;
            this.adapter = adapter;
        }

        @SuppressLint("SetTextI18n")
        void update(TrainPracticeBean bean) {
            if (!isCompleted) {
                tvName = itemView.findViewById(R.id.tv_name);
                tvSubName = itemView.findViewById(R.id.tv_sub_name);
                tvGo = itemView.findViewById(R.id.tv_go);
                isCompleted = true;

                // The listener reads the field this.bean, not the parameter, so a recycled holder
                // reports the item it shows now.
                tvGo.setOnClickListener(v -> {
                    if (adapter.onDataListener != null) adapter.onDataListener.onItemClick(this.bean);
                });

                // Checked only on a holder's first bind; when the channel is 2 the button reads
                // 去测试 instead of the layout's text.
                if (TrainAndTestActivity.Companion.getChannel() == 2)
                    tvGo.setText("去测试");
            }

            tvName.setText(bean.practiceName);
            tvSubName.setText("总题数：" + bean.totalSubjectNum);
            this.bean = bean;
        }
    }

    public interface OnDataListener {
        void onItemClick(TrainPracticeBean bean);
    }
}
