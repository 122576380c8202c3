/*
 * Fills grid menu cells from maps, showing the drawable in "icon" and the label in "text".
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;

import java.util.HashMap;
import java.util.List;

public class ForumMenuAdapter extends ListViewBaseAdapter<HashMap<String, Object>> {

	public ForumMenuAdapter(Activity mContext, List<HashMap<String, Object>> data) {
		super(mContext, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		convertView = getItemView(convertView, R.layout.griditem_home_menu, parent);

		ImageView imageView = (ImageView) getView(convertView, R.id.iv_icon);
		TextView textView = (TextView) getView(convertView, R.id.tv_text);

		HashMap<String, Object> map = (HashMap<String, Object>) getItem(position);
		// The value under "icon" must be an Integer resource id: a missing key makes the unboxing
		// throw NullPointerException, and another type throws ClassCastException.
		int resid = (Integer) map.get("icon");
		String name = (String) map.get("text");
		imageView.setImageResource(resid);

		textView.setText(name);

		return convertView;
	}
}
