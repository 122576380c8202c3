/*
 * Shows KnowledgeListBean entries in a RecyclerView using two row layouts chosen by whether the
 * entry has a question picture. getItemViewType picks the type, onCreateViewHolder maps it to
 * TitleViewHolder (no picture) or ComViewHolder (picture), and onBindViewHolder branches on the
 * holder's class to fill it. Tapping a row's details area starts knowledgeActivity with the
 * entry's id under the "knowledgeId" extra. addDatas appends to the held list and addNewData
 * replaces its contents in place, and both refresh the whole list.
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
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.KnowledgeListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.ArticleListViewHolder> {
    /**
     * These two values serve only as view-type keys; getItemViewType never returns anything else.
     */
    private static final int ITEM_TYPE_MULTI_IMAGE = 1004;
    private static final int ITEM_TYPE_SINGLE_IMAGE = 1003;
    private List<KnowledgeListBean> newsList;
    private Picasso picasso;
    private int width = 0;
    private Context mcontext;

    public KnowledgeListAdapter(Context mcontext, List<KnowledgeListBean> newsList) {
        this.newsList = newsList;
        this.picasso = Picasso.get();
        this.mcontext = mcontext;
        this.mcontext = mcontext;
        this.width = DeviceAttribute.getScreenWidth(mcontext);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Null or empty questionPic gives ITEM_TYPE_SINGLE_IMAGE (plain layout), e.g. "" gives
        // 1003, while any non-empty picture URL gives 1004.
        if (newsList.get(position).getQuestionPic() == null || TextUtils.isEmpty(newsList.get(position).getQuestionPic())) {
            viewType = ITEM_TYPE_SINGLE_IMAGE;
        } else {
            viewType = ITEM_TYPE_MULTI_IMAGE;
        }
        return viewType;
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never produces.
        ArticleListViewHolder holder = null;
        if (viewType == ITEM_TYPE_SINGLE_IMAGE) {
            holder = new TitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.knowledge_item_layout, parent, false));
        } else if (viewType == ITEM_TYPE_MULTI_IMAGE) {
            holder = new ComViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.knowledge_item_1_layout, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder holder, final int position) {
        // Branching on the holder class matches the view type because onCreateViewHolder pairs
        // each type with one holder class.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            holder1.tv_question.setText(newsList.get(position).getQuestionTitle());
            holder1.tv_admin.setText(newsList.get(position).getDeptName());
            holder1.tv_time.setText(newsList.get(position).getCreateTime());
            // The listener reads newsList at the bound position when tapped, so it relies on rows
            // being rebound after list changes; every mutator here calls notifyDataSetChanged.
            holder1.rl_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, knowledgeActivity.class);
                    intent.putExtra("knowledgeId", newsList.get(position).getKnowledgeId());
                    mcontext.startActivity(intent);
                }
            });
        } else {
            ComViewHolder holder1 = (ComViewHolder) holder;
            holder1.tv_question.setText(newsList.get(position).getQuestionTitle());
            holder1.tv_admin.setText(newsList.get(position).getDeptName());
            holder1.tv_time.setText(newsList.get(position).getCreateTime());
            TextUtils.isEmpty(newsList.get(position).getAnswersContent());
            // Visibility is set on every bind because ComViewHolders are reused between positions.
            if (!TextUtils.isEmpty(newsList.get(position).getQuestionPic())) {
                holder1.im_photo.setVisibility(View.VISIBLE);
                Glide.with(mcontext).load(newsList.get(position).getQuestionPic()).error(R.drawable.ic_launcher).centerCrop().into(holder1.im_photo);
            } else {
                holder1.im_photo.setVisibility(View.GONE);
            }
            holder1.rl_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, knowledgeActivity.class);
                    intent.putExtra("knowledgeId", newsList.get(position).getKnowledgeId());
                    mcontext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Appends after the existing entries; the list given to the constructor must be modifiable.
     */
    public void addDatas(List<KnowledgeListBean> mNewsList) {
        newsList.addAll(mNewsList);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object rather than swapping references, so the
     * constructor's caller sees the new contents too.
     */
    public void addNewData(List<KnowledgeListBean> mNewsList) {
        newsList.clear();
        newsList.addAll(mNewsList);
        notifyDataSetChanged();
    }

    /**
     * Common base type that lets the adapter declare one holder type for both layouts.
     */
    class ArticleListViewHolder extends RecyclerView.ViewHolder {

        public ArticleListViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TitleViewHolder extends ArticleListViewHolder {
        public TextView tv_question;
        private RelativeLayout rl_details;
        public TextView tv_admin;
        public TextView tv_time;

        /**
         * Views are looked up once here and reused on every later bind of this holder.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            rl_details = (RelativeLayout) itemView.findViewById(R.id.rl_details);
            tv_admin = (TextView) itemView.findViewById(R.id.tv_admin);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    class ComViewHolder extends ArticleListViewHolder {
        public TextView tv_question;
        public TextView tv_admin;
        public TextView tv_time;
        private RelativeLayout rl_details;
        private ImageView im_photo;

        /**
         * Same lookups as TitleViewHolder plus the picture view used only by this layout.
         */
        public ComViewHolder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            tv_admin = (TextView) itemView.findViewById(R.id.tv_admin);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rl_details = (RelativeLayout) itemView.findViewById(R.id.rl_details);
            im_photo = (ImageView) itemView.findViewById(R.id.im_photo);
        }
    }
}
