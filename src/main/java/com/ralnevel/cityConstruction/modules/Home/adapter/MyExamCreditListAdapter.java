/*
 * Builds the rows of a ranking list from GetTopListBean items, inflating one my_exam_credit_layout
 * row per entry and reusing rows through a ViewHolder kept as the view tag. Ranks "1" to "3"
 * replace the plain rank number with a medal icon and a highlighted background. Every row loads
 * the staff photo into a circular image with Picasso. addAll appends to the same list the base
 * ArrayAdapter reads, then asks the list view to redraw.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.GetTopListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CircleImageView;

import java.util.List;

public class MyExamCreditListAdapter extends ArrayAdapter<GetTopListBean> {
    private List<GetTopListBean> newsList;
    private Context mContext;
    private int width=0;
    private Picasso picasso;
    public MyExamCreditListAdapter(Context context, List<GetTopListBean> newsList) {
        // The base class never uses layout id 0 because getView below inflates its own layout. The
        // list reference is also kept in newsList, so addAll and the base adapter work on one list
        // object.
        super(context, 0, newsList);
        this.newsList=newsList;
        this.mContext = context;
        picasso = Picasso.get();
        width = DeviceAttribute.dip2px(getContext(), 42.0F);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyExamCreditListAdapter.ViewHolder holder;
        // A new row is inflated and has its child views looked up only once. A recycled row gets
        // its holder back from the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_exam_credit_layout, null);
            holder = new MyExamCreditListAdapter.ViewHolder();
            holder.tv_ranking = (TextView) convertView.findViewById(R.id.tv_ranking);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_img_icon = (ImageView) convertView.findViewById(R.id.iv_img_icon);
            holder.iv_cl_suff = convertView.findViewById(R.id.iv_cl_suff);
            holder.tv_totalScore = (TextView) convertView.findViewById(R.id.tv_totalScore);
            holder.iv_rl_bg = (ImageView) convertView.findViewById(R.id.iv_rl_bg);
            convertView.setTag(holder);
        } else {
            holder = (MyExamCreditListAdapter.ViewHolder) convertView.getTag();
        }
        GetTopListBean item = this.getItem(position);
        // The rank arrives as a string and is compared literally, so "1" matches but "01" or "1 "
        // falls through to the plain-number branch. Each branch sets the visibility of the rank
        // text, the medal icon and the background, because a recycled row may still show the state
        // of an earlier top-three entry.
        if ("1".equals(item.getRanking())){
            holder.tv_ranking.setVisibility(View.GONE);
            holder.iv_img_icon.setBackgroundResource(R.drawable.ranking_1);
            holder.iv_img_icon.setVisibility(View.VISIBLE);
            holder.iv_rl_bg.setVisibility(View.VISIBLE);
            holder.iv_rl_bg.setBackgroundResource(R.drawable.top_1);
        } else if ("2".equals(item.getRanking())){
            holder.tv_ranking.setVisibility(View.GONE);
            holder.iv_img_icon.setBackgroundResource(R.drawable.ranking_2);
            holder.iv_img_icon.setVisibility(View.VISIBLE);
            holder.iv_rl_bg.setVisibility(View.VISIBLE);
            holder.iv_rl_bg.setBackgroundResource(R.drawable.top_2);
        }else if ("3".equals(item.getRanking())){
            holder.tv_ranking.setVisibility(View.GONE);
            holder.iv_img_icon.setBackgroundResource(R.drawable.ranking_3);
            holder.iv_img_icon.setVisibility(View.VISIBLE);
            holder.iv_rl_bg.setVisibility(View.VISIBLE);
            holder.iv_rl_bg.setBackgroundResource(R.drawable.top_3);
        }else {
            holder.iv_rl_bg.setVisibility(View.GONE);
            holder.tv_ranking.setVisibility(View.VISIBLE);
            holder.iv_img_icon.setVisibility(View.GONE);
        }
        holder.tv_ranking.setText(item.getRanking());
        holder.tv_name.setText(item.getStaffName());
        holder.tv_totalScore.setText(item.getTotalScore());
        // With a non-empty photo URL the image is fetched and center-cropped into a square whose
        // side is dip2px of 42. It shows ic_launcher while loading and ic_face_border if loading
        // fails. A null or empty URL loads the ic_launcher drawable with the same sizing, so a
        // recycled row never keeps the previous person's photo.
        if (!TextUtils.isEmpty(item.getStaffPic())){
            picasso.load(item.getStaffPic()).placeholder(R.drawable.ic_launcher).resize(DeviceAttribute.dip2px(mContext, 42.0F), DeviceAttribute.dip2px(mContext, 42.0F)).centerCrop().error(R.drawable.ic_face_border).into(holder.iv_cl_suff);
        }else {
            picasso.load(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).resize(DeviceAttribute.dip2px(mContext, 42.0F), DeviceAttribute.dip2px(mContext, 42.0F)).centerCrop().error(R.drawable.ic_launcher).into(holder.iv_cl_suff);
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView tv_ranking;
        public TextView tv_name;
        private ImageView iv_img_icon;
        private CircleImageView iv_cl_suff;
        public TextView tv_totalScore;
        private ImageView iv_rl_bg;

    }

    /**
     * Appends to the same list object passed to the base adapter, so getCount and getItem see the
     * new entries, and notifyDataSetChanged makes the list view bind them.
     */
    public void addAll(List<GetTopListBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }
}
