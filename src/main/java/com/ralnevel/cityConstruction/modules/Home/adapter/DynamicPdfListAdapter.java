/*
 * Binds DynamicBean news items into a RecyclerView with a text-only layout or a picture layout,
 * chosen per item by whether its picture URL is non-empty. Binding fills title, department and
 * time, loads a picture with Glide, and sets a tap that starts DynamicPdfDetailsActivity with the
 * item's id. A category id is stored at construction and is read only when a picture row is
 * tapped, to write it to the debug log. The caller's list is kept by reference and extended in
 * place by addDatas.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DynamicPdfDetailsActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

import java.util.List;

public class DynamicPdfListAdapter extends RecyclerView.Adapter<DynamicPdfListAdapter.ArticleListViewHolder> {

    /**
     * Single source for getItemCount, binding and tap handlers; positions index straight into this
     * list.
     */
    private List<DynamicBean> newsList;

    private int width = 0;
    private Picasso picasso;
    private Context mcontext;

    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; changing one side without the
     * other stops a holder from being built.
     */
    private static final int ITEM_TYPE_SINGLE_IMAGE = 1003;
    private static final int ITEM_TYPE_MULTI_IMAGE = 1004;
    /**
     * Held from the constructor and used only in the picture-row tap log; it is not put into the
     * launched intent.
     */
    private String categoryId ;


    public DynamicPdfListAdapter(Context context, List<DynamicBean> newsBeans,String categoryId) {
        this.newsList = newsBeans;
        picasso = Picasso.get();
        this.mcontext = context;
        width = DeviceAttribute.getScreenWidth(context);
        this.categoryId = categoryId;
    }

    @Override
    public int getItemViewType(int position) {

        // A non-empty URL picks the picture layout: "a.jpg" gives ITEM_TYPE_MULTI_IMAGE, while
        // null or "" gives ITEM_TYPE_SINGLE_IMAGE.
        if(newsList.get(position).getDirectNewsPicUrl() != null && !TextUtils.isEmpty(newsList.get(position).getDirectNewsPicUrl())){
            return ITEM_TYPE_MULTI_IMAGE;
        }

        return ITEM_TYPE_SINGLE_IMAGE;
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout into its own holder, and onBindViewHolder
        // branches on the holder class, so both methods must change together.
        if(viewType == ITEM_TYPE_SINGLE_IMAGE){
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.dynamic_item_layout, parent, false));
        }else if(viewType == ITEM_TYPE_MULTI_IMAGE){
            return new ComViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.dynamic_item_1_layout, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder holder, final int position) {
        // Text-only rows carry no image view; only text and the tap are bound.
        if (holder instanceof TitleViewHolder) {

            ((TitleViewHolder) holder).tv_question.setText(newsList.get(position).getDirectNewsTitle());
            ((TitleViewHolder) holder).tv_admin.setText(newsList.get(position).getDeptName());
            ((TitleViewHolder) holder).tv_time.setText(newsList.get(position).getCreateTime());

            ((TitleViewHolder) holder).rl_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the details screen with the id of the item at this bind's position
                    // under the extra key "directNewsId".
                    Intent dynamicIntent = new Intent(mcontext, DynamicPdfDetailsActivity.class);
                    dynamicIntent.putExtra("directNewsId", newsList.get(position).getDirectNewId());
                    mcontext.startActivity(dynamicIntent);
                }
            });


        } else {

            ((ComViewHolder) holder).tv_question.setText(newsList.get(position).getDirectNewsTitle());
            ((ComViewHolder) holder).tv_admin.setText(newsList.get(position).getDeptName());
            ((ComViewHolder) holder).tv_time.setText(newsList.get(position).getCreateTime());
            // Visibility is set explicitly on both paths because a recycled holder keeps the state
            // left by its previous item.
            if(!TextUtils.isEmpty(newsList.get(position).getDirectNewsPicUrl())){
                ((ComViewHolder)holder).im_photo.setVisibility(View.VISIBLE);
                // several URLs are comma-separated; only the first one is shown
                if(newsList.get(position).getDirectNewsPicUrl().contains(",")){
                    // Only the part before the first comma is loaded: "a.jpg,b.jpg" has its comma
                    // at index 5, so substring(0, 5) gives "a.jpg". ic_launcher is shown if
                    // loading fails.
                    Glide.with(mcontext).load(newsList.get(position).getDirectNewsPicUrl().substring(0,newsList.get(position).getDirectNewsPicUrl().indexOf(",")))
                            .error(R.drawable.ic_launcher)       //加载失败显示图片
                            .centerCrop()
                            .into(((ComViewHolder)holder).im_photo);
                }else{
                    // A URL with no comma is passed to Glide unchanged.
                    Glide.with(mcontext).load(newsList.get(position).getDirectNewsPicUrl())
                            .error(R.drawable.ic_launcher)       //加载失败显示图片
                            .centerCrop()
                            .into(((ComViewHolder)holder).im_photo);
                }

            }else{
                ((ComViewHolder)holder).im_photo.setVisibility(View.GONE);
            }

            ((ComViewHolder) holder).rl_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
            // Picture-row taps log the stored category id before navigating; text-row taps skip
            // this log.
            Log.d("DynamicPdfListAdapter","DynamicPdfListAdapter:"+categoryId);
                    Intent dynamicIntent = new Intent(mcontext, DynamicPdfDetailsActivity.class);
                    dynamicIntent.putExtra("directNewsId", newsList.get(position).getDirectNewId());
                    mcontext.startActivity(dynamicIntent);
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        // Row count is the live size of the backing list.
        return newsList.size();
    }

    /**
     * Adds to the same list object the caller passed in and refreshes all rows; duplicates are
     * kept as separate rows.
     */
    public void addDatas(List<DynamicBean> newsList) {
        this.newsList.addAll(newsList);
        notifyDataSetChanged();
    }

    class ArticleListViewHolder extends RecyclerView.ViewHolder {

        public ArticleListViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Holder for dynamic_item_layout, with its views found once and reused across rebinds.
     */
    class TitleViewHolder extends ArticleListViewHolder {

        public TextView tv_answer, tv_question, tv_admin, tv_time;
        private RelativeLayout rl_details;

        public TitleViewHolder(View view) {
            super(view);
            tv_question = (TextView) view.findViewById(R.id.tv_question);
            rl_details = (RelativeLayout) view.findViewById(R.id.rl_details);
            tv_admin = (TextView) view.findViewById(R.id.tv_admin);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holder for dynamic_item_1_layout, which adds the rounded image view that Glide loads into.
     */
    class ComViewHolder extends ArticleListViewHolder {

        public TextView tv_answer, tv_question, tv_admin, tv_time;
        private RelativeLayout rl_details;
        private CustomRoundAngleImage4AllView im_photo;

        public ComViewHolder(View view) {
            super(view);
            tv_question = (TextView) view.findViewById(R.id.tv_question);
            rl_details = (RelativeLayout) view.findViewById(R.id.rl_details);
            im_photo = (CustomRoundAngleImage4AllView) view.findViewById(R.id.im_photo);
            tv_admin = (TextView) view.findViewById(R.id.tv_admin);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }


}
