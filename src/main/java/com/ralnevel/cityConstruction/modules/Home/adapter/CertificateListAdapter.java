/*
 * Lists certificates in a ListView as practice name, exam score and send time. getView reuses
 * recycled rows through a ViewHolder kept in the view tag. addAll appends to the list the adapter
 * was built with, then refreshes it.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.CertificateListBean;

import java.util.List;

/**
 * 我的证书适配器
 */
public class CertificateListAdapter extends ArrayAdapter<CertificateListBean> {

    static class ViewHolder {
        public TextView tvScore;
        public TextView tvPackageName;
        public TextView tvTime;
        public LinearLayout llPhoto;

    }

    /**
     * The list that ArrayAdapter was built with, kept so addAll can append to it directly.
     */
    private List<CertificateListBean> newsList ;

    public CertificateListAdapter(Context context, List<CertificateListBean> newsList) {
        // The resource id 0 is unused because getView inflates its own layout.
        super(context, 0, newsList);
        this.newsList = newsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       final ViewHolder holder;
        // Inflates and looks up child views only for a new row. Recycled rows get their holder
        // back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cert_layout, null);
            holder = new ViewHolder();

            holder.tvScore      = (TextView)convertView.findViewById(R.id.tv_score);

            holder.tvPackageName        = (TextView) convertView.findViewById(R.id.tv_packageName);

            holder.tvTime             = (TextView)convertView.findViewById(R.id.tv_time);
            holder.llPhoto             = (LinearLayout)convertView.findViewById(R.id.ll_photo);

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }

        // getItem reads from the list given to the constructor, so additions made by addAll show
        // up here.
        final CertificateListBean item = getItem(position);
        holder.tvPackageName.setText(item.getPracticeName());
        holder.tvScore.setText("考试分数：" + item.getTotalScore());
        holder.tvTime.setText("发送时间：" + item.getCreateTime());

        return convertView;
    }



    /**
     * Appends to the same list that getItem reads, then refreshes the ListView.
     */
    public void addAll(List<CertificateListBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }
}
