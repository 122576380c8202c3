/*
 * Shows a grid of enrolled study packages and opens the study screen when one is tapped. Each bind
 * fills four text fields from a MyHomeClassBean, loads the cover picture with Glide and picks a
 * progress badge from the completion type. The adapter keeps the caller's list and reads it by
 * position, so addAll grows that same list and redraws every row. Each row's click listener
 * captures that row's bean and passes its package identifiers to StudyVideoActivity as intent
 * extras.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

/**
 * 分类展示的图标适配器
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyscreenHolder>{
    /**
     * Backing list, shared with the caller; getItemCount and onBindViewHolder read it directly, so
     * its size sets the row count.
     */
    private List<MyHomeClassBean> homeCatesBean;
    private Picasso picasso;
    private Context mcontext;
    private int width = 0;


    public CategoryListAdapter(Context context,List<MyHomeClassBean> homeCatesBean){
        this.homeCatesBean = homeCatesBean;
        this.mcontext = context;
        // Calls size() on the passed list, so a null list throws here instead of at first bind.
        Log.d("CategoryListAdapter", "datas:" + homeCatesBean.size());

    }
    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the item layout's RecyclerView layout
        // params without adding the view twice.
        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyscreenHolder holder, final int position) {
        picasso = Picasso.get();
        width = DeviceAttribute.getScreenWidth(mcontext);
        final MyHomeClassBean info = homeCatesBean.get(position);

        holder.tv_deptName.setText(info.getDeptName());
        holder.tv_packageName.setText(info.getPackageName());
        holder.tv_score.setText(info.getScore());
        holder.tv_totalClassHours.setText(info.getTotalClassHours());
        Log.d("CategoryListAdapter", "onBindViewHolder,tv_deptName:" + info.getPackageName());

        // A missing or failed cover URL falls back to the launcher icon, and centerCrop fills the
        // image view.
        Glide.with(mcontext).load(info.getCoverPic()).error(R.drawable.ic_launcher).centerCrop().into(holder.iv_coverPic);

        // Compares with the string literal first, so a null completion type falls through to the
        // default badge: "2" gives study_1, "3" gives study_2, anything else gives study_3.
        if("2".equals(info.getCompletedType())){
            holder.iv_study.setBackgroundResource(R.drawable.study_1);
        }else if("3".equals(info.getCompletedType())){
            holder.iv_study.setBackgroundResource(R.drawable.study_2);
        }else {
            holder.iv_study.setBackgroundResource(R.drawable.study_3);
        }

        // The listener is set again on every bind, so a recycled holder always opens the bean now
        // shown instead of the one it showed before.
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ll_details", "ll_details:" + info.getPackageName() + ",showVideo:" + info.getShowVideo());
                //跳转到学习中心
                Intent intent = new Intent(mcontext, StudyVideoActivity.class);
                intent.putExtra("baseSignUpId", info.getBaseSignUpId());
                intent.putExtra("packageId",info.getPackageId());
                intent.putExtra("packageName",info.getPackageName());
                intent.putExtra("packageContent",info.getPackageContent());
                intent.putExtra("showVideo",info.getShowVideo());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeCatesBean.size();
    }

    /**
     * Appends to the shared backing list, so the caller's list grows too, and then rebinds every
     * visible row.
     */
    public void addAll(List<MyHomeClassBean> list) {
        homeCatesBean.addAll(list);
        notifyDataSetChanged();
    }

    public class MyscreenHolder extends RecyclerView.ViewHolder {
        public  TextView    tv_deptName,
                tv_totalClassHours,
                tv_packageName,
                tv_score;
        private ImageView   iv_study,
                iv_coverPic;
        private LinearLayout ll_details;

        public MyscreenHolder(View view) {
            super(view);
            iv_study        = (ImageView) view.findViewById(R.id.iv_study);
            iv_coverPic     = (ImageView) view.findViewById(R.id.iv_coverPic);

            tv_deptName        = (TextView) view.findViewById(R.id.tv_deptName);
            tv_totalClassHours  = (TextView) view.findViewById(R.id.tv_totalClassHours);
            tv_packageName     = (TextView) view.findViewById(R.id.tv_packageName);
            tv_score       = (TextView) view.findViewById(R.id.tv_score);

            ll_details      = (LinearLayout) view.findViewById(R.id.ll_details);

        }
    }

}
