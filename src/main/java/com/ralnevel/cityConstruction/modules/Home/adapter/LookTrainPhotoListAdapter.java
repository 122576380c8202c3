/*
 * Builds one ListView row per TrainPicBean: chapter name, completion time, audit status with its
 * colour, a completion badge, and a three-column grid of the bean's pictures. Rows reuse a
 * ViewHolder kept in the tag, and each bind attaches a new MyPhotoitemAdapter to the row's nested
 * RecyclerView. Only the first row shows the footer. addAll appends to the list shared with
 * ArrayAdapter and refreshes.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.TrainPicBean;

import java.util.List;

public class LookTrainPhotoListAdapter extends ArrayAdapter<TrainPicBean> {
    private Context mcontext;
    private List<TrainPicBean> newsList;

    public LookTrainPhotoListAdapter(Context mcontext, List<TrainPicBean> newsList) {
        super(mcontext, 0, newsList);
        this.newsList = newsList;
        this.mcontext = mcontext;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen only for new rows; recycled rows take their holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.look_train_layout, null);
            holder = new ViewHolder();
            holder.rv_supermark = (RecyclerView) convertView.findViewById(R.id.rv_supermark);
            holder.iv_overStatus = (ImageView) convertView.findViewById(R.id.iv_overStatus);
            holder.tv_packageName = (TextView) convertView.findViewById(R.id.tv_packageName);
            holder.tv_lastTime = (TextView) convertView.findViewById(R.id.tv_lastTime);
            holder.tv_auditStatus = (TextView) convertView.findViewById(R.id.tv_auditStatus);
            holder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TrainPicBean bean = getItem(position);
        holder.tv_packageName.setText(bean.getChapterName());
        holder.tv_lastTime.setText("完成时间：" + bean.getLastTime());
        // Both branches set text and colour so a recycled row never keeps the other status: true
        // shows "合格" in state_lv, false shows "审核中" in state_lan.
        if (bean.isAuditStatus()) {
            holder.tv_auditStatus.setText("审核状态：合格");
            holder.tv_auditStatus.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
        } else {
            holder.tv_auditStatus.setText("审核状态：审核中");
            holder.tv_auditStatus.setTextColor(mcontext.getResources().getColor(R.color.state_lan));
        }


        // Finished rows get studyde_3, unfinished ones studyde_2.
        if (bean.isOverStatus()) {
            holder.iv_overStatus.setBackgroundResource(R.drawable.studyde_3);
        } else {
            holder.iv_overStatus.setBackgroundResource(R.drawable.studyde_2);
        }

        // A new layout manager and adapter replace the previous ones on every bind, recycled rows
        // included; three pictures per grid line, so seven pictures take three lines.
        GridLayoutManager supermarketgl = new GridLayoutManager(mcontext, 3);
        holder.rv_supermark.setLayoutManager(supermarketgl);
        MyPhotoitemAdapter supermarketItemAdapter = new MyPhotoitemAdapter(mcontext, bean.getPicUrls());
        holder.rv_supermark.setAdapter(supermarketItemAdapter);

        // Visibility is reset for all other positions because a recycled first row would otherwise
        // keep its footer.
        if (position == 0) {
            holder.rl_foot.setVisibility(View.VISIBLE);
        } else {
            holder.rl_foot.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {
        private ImageView iv_overStatus;
        public RelativeLayout rl_foot;
        private TextView tv_packageName;
        private TextView tv_lastTime;
        private TextView tv_auditStatus;
        private RecyclerView rv_supermark;
    }

    /**
     * Appends to the list passed to the constructor, which must be modifiable, then redraws the
     * rows.
     */
    public void addAll(List<TrainPicBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }
}
