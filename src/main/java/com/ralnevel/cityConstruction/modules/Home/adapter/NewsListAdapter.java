/*
 * Shows industry news items in a RecyclerView, every one bound through the same ComViewHolder
 * built from knowledge_item_1_layout. Each item shows a title, a department name, a creation time
 * and a picture loaded with Glide. Tapping the details area opens NewsPdfDetailsActivity with that
 * item's news id. addDatas appends items and refreshes the whole list.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.NewsPdfDetailsActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.NewsListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ArticleListViewHolder> {
    private Picasso picasso;
    /**
     * getItemViewType returns only ITEM_TYPE_MULTI_IMAGE, and onCreateViewHolder ignores the view
     * type.
     */
    private final static int ITEM_TYPE_SINGLE_IMAGE = 1003;
    private final static int ITEM_TYPE_MULTI_IMAGE = 1004;
    private int width = 0;
    private List<NewsListBean> newsList;
    private Context mcontext;

    /**
     * The caller's list is kept as given, and addDatas appends to it.
     */
    public NewsListAdapter(Context mcontext, List<NewsListBean> newsList) {
        this.newsList = newsList;
        this.mcontext=mcontext;
        picasso = Picasso.get();
        this.mcontext=mcontext;
        width =  DeviceAttribute.getScreenWidth(mcontext);
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder created here is a ComViewHolder, which is what lets onBindViewHolder cast
        // without checking.
        return new ComViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_item_1_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder never returns any other holder type.
        bindView((ComViewHolder) holder, position);
    }

    private void bindView(ComViewHolder holder, final int position) {
        holder.tv_question.setText(newsList.get(position).getIndustryNewsTitle());
        holder.tv_admin.setText(newsList.get(position).getDeptName());
        holder.tv_time.setText(newsList.get(position).getCreateTime());
        // A non-empty URL makes the picture visible before loading it; a null or empty URL is
        // still given to Glide with ic_launcher as the error image, and the picture's visibility
        // is left as it was.
        if (!TextUtils.isEmpty(newsList.get(position).getIndustryNewsPicUrl())){
            holder.im_photo.setVisibility(View.VISIBLE);
            Glide.with(mcontext).load(newsList.get(position).getIndustryNewsPicUrl()).error(R.drawable.ic_launcher)
                    .centerCrop()
                    .into(holder.im_photo);
        }else {
            Glide.with(mcontext).load(newsList.get(position).getIndustryNewsPicUrl()).error(R.drawable.ic_launcher)
                    .centerCrop()
                    .into(holder.im_photo);
        }
        // The listener captures the position from this bind and reads the news id from the list
        // when the tap happens.
        holder.rl_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                    intent=new Intent(mcontext,NewsPdfDetailsActivity.class);
                    // The item's news id is passed to the details screen as the directNewsId
                    // extra.
                    intent.putExtra("directNewsId",newsList.get(position).getIndustryNewsId());
                mcontext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void addDatas(List<NewsListBean> newList) {
        // The new items are appended to the end of the current list, and every row is rebound.
        newsList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type, every item shares one pool of recycled holders.
        return ITEM_TYPE_MULTI_IMAGE;
    }


    /**
     * 图文
     */
    class ComViewHolder extends ArticleListViewHolder {
        /**
         * These text views hold the title, the department name and the creation time.
         */
        public TextView tv_question;
        public TextView tv_admin;
        public TextView tv_time;

        private RelativeLayout rl_details;
        private ImageView im_photo;

        public ComViewHolder(View view) {
            super(view);
            tv_question = (TextView) view.findViewById(R.id.tv_question);
            tv_admin = (TextView) view.findViewById(R.id.tv_admin);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            rl_details = (RelativeLayout) view.findViewById(R.id.rl_details);
            im_photo = (ImageView) view.findViewById(R.id.im_photo);
        }
    }

    /**
     * This is the base holder type the adapter is declared with; ComViewHolder extends it with the
     * item's views.
     */
    class ArticleListViewHolder extends RecyclerView.ViewHolder {
        public ArticleListViewHolder(View itemView) {
            super(itemView);
        }
    }

}
