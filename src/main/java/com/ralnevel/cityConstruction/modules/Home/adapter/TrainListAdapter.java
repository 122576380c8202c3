/*
 * Fills a ListView-style list of training packages from MyHomeClassBean items, using ArrayAdapter
 * and the convertView/tag holder pattern. getView inflates train_layout only when no row is
 * offered for reuse, stores the looked-up views in a ViewHolder kept as the row's tag, then writes
 * hours, credits, last study time and a status icon, and wires the photo-record link. The adapter
 * keeps the same list it passed to ArrayAdapter, so addAll and cleanAll change that list directly
 * and then refresh.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.MyLookTrainPhotoActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;

import java.util.List;

public class TrainListAdapter extends ArrayAdapter<MyHomeClassBean> {
    /**
     * Same reference as the objects given to super, so changes here are what getItem and getCount
     * see.
     */
    private List<MyHomeClassBean> newsList;
    private Context mcontext;
    public TrainListAdapter(Context context, List<MyHomeClassBean> objects) {
        super(context, 0, objects);
        this.newsList = objects;
        mcontext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        try {
            // A new row is built only when there is none to recycle; otherwise the holder saved in
            // the tag is reused and no lookups are repeated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.train_layout, null);
                holder = new ViewHolder();
                holder.iv_study=convertView.findViewById(R.id.iv_study);
                holder.tv_packageName=convertView.findViewById(R.id.tv_packageName);
                // The view with id tv_name is the one that opens the photo record screen.
                holder.tv_photo=convertView.findViewById(R.id.tv_name);
                holder.tv_totalClassHours=convertView.findViewById(R.id.tv_totalClassHours);
                holder.tv_completedClassHours=convertView.findViewById(R.id.tv_completedClassHours);
                holder.tv_totalScore=convertView.findViewById(R.id.tv_totalScore);
                holder.rl_foot = convertView.findViewById(R.id.rl_foot);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyHomeClassBean item =getItem(position);
            holder.tv_packageName.setText(item.getPackageName());
            // Both counts share one line, separated by spaces; for total 40 and completed 12 it
            // reads 总学时：40 followed by 已完成学时：12.
            holder.tv_totalClassHours.setText("总学时："+item.getTotalClassHours()+"      "+"已完成学时："+item.getCompletedClassHours());
            holder.tv_totalScore.setText("总学分："+item.getTotalScore()+"      "+"已获得学分："+item.getScore());
            // When lastTime is null the text is cleared, so a reused row does not keep the time it
            // last showed.
            if(item.getLastTime()!=null){
                holder.tv_completedClassHours.setText("学习时间："+item.getLastTime());
            }else {
                holder.tv_completedClassHours.setText("");
            }
            // The completed type is compared as a string, so null is handled: 2, 3 and 1 each pick
            // a different icon, and any other value sets no background, leaving the one the view
            // already had.
            if(("2").equals(item.getCompletedType())){
                holder.iv_study.setBackgroundResource(R.drawable.studyde_1);
            }else if(("3").equals(item.getCompletedType())){
                holder.iv_study.setBackgroundResource(R.drawable.studyde_2);
            }else if(("1").equals(item.getCompletedType())){
                holder.iv_study.setBackgroundResource(R.drawable.studyde_3);
            }

            // Only the first row shows the footer; the GONE branch resets rows recycled from
            // position 0.
            if (position == 0) {
                holder.rl_foot.setVisibility(View.VISIBLE);
            }else {
                holder.rl_foot.setVisibility(View.GONE);
            }

            /**
             * 查看拍照记录点击事件
             */
            holder.tv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent=new Intent(mcontext, MyLookTrainPhotoActivity.class);
                    mIntent.putExtra("baseSignUpId",item.getBaseSignUpId());
                    mIntent.putExtra("packageId",item.getPackageId());
                    mcontext.startActivity(mIntent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }
    public void addAll(List<MyHomeClassBean> items) {
        newsList.addAll(items);
        this.notifyDataSetChanged();// 通知视图去更新
    }
    public void cleanAll(){
        newsList.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private ImageView iv_study;
        public TextView tv_packageName;
        public TextView tv_completedClassHours;
        public TextView tv_totalClassHours;//总学时
        public TextView tv_totalScore;//总学分
        public TextView tv_photo;// 拍照记录
        public RelativeLayout rl_foot;
    }
}
