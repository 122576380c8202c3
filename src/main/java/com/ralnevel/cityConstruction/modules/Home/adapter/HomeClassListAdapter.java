/*
 * Binds MyHomeClassBean items to ListView rows through ArrayAdapter, reusing rows via a ViewHolder
 * kept in each row's tag. getView fills the department, package and class-hour texts, loads the
 * cover picture with Glide (launcher icon on error), picks a study badge from the completed type,
 * and shows the footer only on the first row. addAll appends to the same list the base adapter was
 * built on and then refreshes the ListView.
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

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

public class HomeClassListAdapter extends ArrayAdapter<MyHomeClassBean> {
    /**
     * Same list object handed to super, so items appended here are what getItem and getCount read.
     */
    private List<MyHomeClassBean> newsList;
    private Picasso picasso;
    private int width = 0;
    private Context context;

    public HomeClassListAdapter(Context context, List<MyHomeClassBean> newsList) {
        super(context, 0, newsList);
        this.newsList = newsList;
        this.picasso = Picasso.get();
        this.context = context;
        this.width = DeviceAttribute.getScreenWidth(getContext());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views looked up once; a recycled row gets its holder
        // back from the tag, so findViewById runs only on first creation.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.class_list_home_layout, null);
            holder = new ViewHolder();
            holder.iv_study = (ImageView) convertView.findViewById(R.id.iv_study);
            holder.iv_coverPic = (ImageView) convertView.findViewById(R.id.iv_coverPic);
            holder.tv_deptName = (TextView) convertView.findViewById(R.id.tv_deptName);
            holder.tv_completedClassHours = (TextView) convertView.findViewById(R.id.tv_completedClassHours);
            holder.tv_totalClassHours = (TextView) convertView.findViewById(R.id.tv_totalClassHours);
            holder.tv_packageName = (TextView) convertView.findViewById(R.id.tv_packageName);
            holder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyHomeClassBean bean = getItem(position);
        holder.tv_deptName.setText(bean.getDeptName());
        holder.tv_packageName.setText(bean.getPackageName());
        holder.tv_totalClassHours.setText(bean.getTotalClassHours());
        holder.tv_completedClassHours.setText(bean.getCompletedClassHours());
        // centerCrop fills the cover view, and error swaps in ic_launcher when the picture cannot
        // be loaded.
        Glide.with(context).load(bean.getCoverPic()).error(R.drawable.ic_launcher).centerCrop().into(holder.iv_coverPic);
        // Literal-first equals makes a null type fall to the last branch: "2" gives study_1, "3"
        // gives study_2, and anything else, null included, gives study_3.
        if ("2".equals(bean.getCompletedType())) {
            holder.iv_study.setBackgroundResource(R.drawable.study_1);
        } else if ("3".equals(bean.getCompletedType())) {
            holder.iv_study.setBackgroundResource(R.drawable.study_2);
        } else {
            holder.iv_study.setBackgroundResource(R.drawable.study_3);
        }

        // Both branches set visibility because rows are recycled; without the GONE branch, a row
        // reused from position 0 would keep the footer.
        if (position == 0) {
            holder.rl_foot.setVisibility(View.VISIBLE);
        } else {
            holder.rl_foot.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {
        private ImageView iv_coverPic;
        public TextView tv_deptName;
        public TextView tv_packageName;
        public TextView tv_totalClassHours;
        public TextView tv_completedClassHours;
        public RelativeLayout rl_foot;
        private ImageView iv_study;
    }

    /**
     * The caller's list must be modifiable; notifyDataSetChanged makes the ListView query count
     * and rows again.
     */
    public void addAll(List<MyHomeClassBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }
}
