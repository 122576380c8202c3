/*
 * Renders a ranking list of staff credit scores through an ArrayAdapter, reusing row views via a
 * holder stored in each view's tag. Rows ranked 1 to 3 replace the rank number with a medal icon
 * and a decorated background; all other rows show the plain rank text. Each row also shows the
 * name, total score and job position, plus an avatar that Picasso loads into a circular image
 * view.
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

public class MyCreditListAdapter extends ArrayAdapter<GetTopListBean> {
	private int width = 0;
	private Picasso picasso;
	private List<GetTopListBean> newsList;
	private Context mContext;

	public MyCreditListAdapter(Context context, List<GetTopListBean> newsList) {
		// Resource id 0 is never used for inflation, because getView inflates my_credit_layout
		// itself.
		super(context, 0, newsList);
		this.newsList = newsList;
		this.mContext = context;
		picasso = Picasso.get();
		width = DeviceAttribute.dip2px(getContext(), 42); // 列表图片大小
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ViewHolder holder;
		// Only fresh rows are inflated and have their child views looked up; recycled rows get
		// their holder back from the tag.
		if (null == view) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.my_credit_layout, null);
			holder = new ViewHolder();
			holder.tv_ranking = view.findViewById(R.id.tv_ranking);
			holder.tv_name = view.findViewById(R.id.tv_name);
			holder.iv_img_icon = view.findViewById(R.id.iv_img_icon);
			holder.iv_cl_suff = view.findViewById(R.id.iv_cl_suff);
			holder.tv_deptName = view.findViewById(R.id.tv_deptName);
			holder.tv_totalScore = view.findViewById(R.id.tv_totalScore);
			holder.iv_rl_bg = view.findViewById(R.id.iv_rl_bg);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		GetTopListBean info = getItem(i);

		// Ranking is compared as a string, so only the exact values 1, 2 and 3 get medals; a value
		// such as 01 falls through to the plain-number branch.
		if ("1".equals(info.getRanking())) {
			holder.tv_ranking.setVisibility(View.GONE);
			holder.iv_img_icon.setBackgroundResource(R.drawable.ranking_1);
			holder.iv_img_icon.setVisibility(View.VISIBLE);
			holder.iv_rl_bg.setVisibility(View.VISIBLE);
			holder.iv_rl_bg.setBackgroundResource(R.drawable.top_1);
		}else if ("2".equals(info.getRanking())){
			holder.tv_ranking.setVisibility(View.GONE);
			holder.iv_img_icon.setBackgroundResource(R.drawable.ranking_2);
			holder.iv_img_icon.setVisibility(View.VISIBLE);
			holder.iv_rl_bg.setVisibility(View.VISIBLE);
			holder.iv_rl_bg.setBackgroundResource(R.drawable.top_2);
		}else if ("3".equals(info.getRanking())){

			holder.tv_ranking.setVisibility(View.GONE);
			holder.iv_img_icon.setBackgroundResource(R.drawable.ranking_3);
			holder.iv_img_icon.setVisibility(View.VISIBLE);
			holder.iv_rl_bg.setVisibility(View.VISIBLE);
			holder.iv_rl_bg.setBackgroundResource(R.drawable.top_3);
		}else {

			// Each branch sets the visibility of all three rank views, because a recycled row may
			// still carry the medal state of a top-three row.
			holder.iv_rl_bg.setVisibility(View.GONE);
			holder.tv_ranking.setVisibility(View.VISIBLE);
			holder.iv_img_icon.setVisibility(View.GONE);
		}
		// The rank text is set on every row, even on the top three where it is hidden.
		holder.tv_ranking.setText(info.getRanking());
		holder.tv_name.setText(info.getStaffName());
		holder.tv_totalScore.setText(info.getTotalScore());
		// The prefix 岗位 labels the value as the staff member's job position.
		holder.tv_deptName.setText("岗位:"+info.getPosition());
		// A non-empty photo URL is loaded at 42dp square and center-cropped, with the launcher
		// icon while loading and ic_face_border on failure. A null or empty URL loads the launcher
		// icon instead, which also replaces any avatar left over from a recycled row.
		if (!TextUtils.isEmpty(info.getStaffPic())) {
			picasso.load(info.getStaffPic())
					.placeholder(R.drawable.ic_launcher).resize(DeviceAttribute.dip2px(mContext, 42), DeviceAttribute.dip2px(mContext, 42)).centerCrop()
					.error(R.drawable.ic_face_border).into(holder.iv_cl_suff);
		} else {
			picasso.load(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).resize(DeviceAttribute.dip2px(mContext, 42), DeviceAttribute.dip2px(mContext, 42)).centerCrop()
					.error(R.drawable.ic_launcher).into(holder.iv_cl_suff);
		}

		return view;
	}

	/**
	 * Appends to the list handed to the constructor, then asks the list to redraw.
	 */
	public void addAll(List<GetTopListBean> newsList) {
		this.newsList.addAll(newsList);
		notifyDataSetChanged();
	}

	static class ViewHolder {
		public TextView tv_ranking;
		public TextView tv_name;
		private ImageView iv_img_icon;
		private ImageView iv_rl_bg;
		public TextView tv_deptName;
		public TextView tv_totalScore;
		private CircleImageView iv_cl_suff;
	}
}
