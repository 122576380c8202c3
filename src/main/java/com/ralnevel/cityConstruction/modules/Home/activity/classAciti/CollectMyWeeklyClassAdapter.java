/*
 * Binds saved weekly-class items to list rows: cover image, video title and play time. Tapping a
 * row's detail area only passes its collectId to an optional DeleteListener, which the caller uses
 * to remove the entry. Tapping the main area branches on the item's video id: without one, the
 * poster picture opens in a full-screen image preview whose image tap opens the onlive URL in
 * HtmlUI; with one, VideoWeeklyActivity starts with the video id and cover URL. addDatas appends
 * to the list and redraws every row.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.MyCollectWeekBean;
import com.ralnevel.cityConstruction.modules.web.HtmlUI;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

import java.util.ArrayList;
import java.util.List;

//收藏之在线微课
public class CollectMyWeeklyClassAdapter extends RecyclerView.Adapter<CollectMyWeeklyClassAdapter.MyscreenHolder> {
    /**
     * Holds the caller's list by reference, so addDatas also grows the list the caller passed in.
     */
    private List<MyCollectWeekBean> list = new ArrayList<>();
    private Context mcontext;
    private Picasso picasso;
    private int width = 0;

    public CollectMyWeeklyClassAdapter(Context context, List<MyCollectWeekBean> listData) {
        list = listData;
        mcontext = context;
        picasso = Picasso.get();
        width = DeviceAttribute.getScreenWidth(mcontext);
    }

    /**
     * When no listener is set, taps on ll_details do nothing.
     */
    public DeleteListener dataChangedListener;//删除改变列表监听

    public void setDataChangedListener(DeleteListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @NonNull
    @Override
    public MyscreenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_weekly_class_item, parent, false);
        return new MyscreenHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyscreenHolder holder, int position) {
        // A null or empty cover URL loads the launcher icon instead, and so does a failed
        // download.
        if (!TextUtils.isEmpty(list.get(position).getWeekPicUrl())) {
            picasso.load(list.get(position).getWeekPicUrl()).error(R.drawable.ic_launcher).into(holder.iv_img);
        } else {
            picasso.load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.iv_img);
        }

        holder.tv_title.setText(list.get(position).getVideoTitle());
        holder.tv_time.setText(list.get(position).getPlayTime());
        // The listener reads the list at the position captured when the row was bound, not the
        // holder's current position.
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataChangedListener != null) {
                    dataChangedListener.onListChanged(list.get(position).getCollectId());
                }
            }
        });

        holder.ll_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position) != null) {
                    Log.d("ll_weekly","ll_weekly:"+list.get(position).getVideoVid());
                    // A null or empty video id means the entry is a picture, so the preview opens
                    // instead of the player.
                    if (list.get(position).getVideoVid() == null || list.get(position).getVideoVid().isEmpty()) {
                        //图片
                        List<String> strings = new ArrayList<>();
                        // The poster URL is added even when it is null, so the list always holds
                        // exactly one entry at index 0.
                        strings.add(list.get(position).getPosterPic());
                        if (!strings.isEmpty()) {
                            ImagePreview.getInstance()
                                    .setContext(mcontext)
                                    .setEnableDragClose(true)
                                    .setShowDownButton(false)
                                    .setScaleLevel(1, 3, 8)
                                    .setImageList(strings)
                                    .setIndex(0)
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        @Override
                                        public void onClick(View view, int index) {
                                            // Tapping the enlarged picture opens the entry's
                                            // onlive URL in HtmlUI, with "附件详情" as the page title.
                                            HtmlUI.openHtml(mcontext, list.get(position).getOnliveUrl(), "附件详情");
                                        }
                                    })
                                    .start();
                        }
                    } else {
                        //视频
                        Intent intent = new Intent(mcontext, VideoWeeklyActivity.class);
                        intent.putExtra("vid", list.get(position).getVideoVid());
                        intent.putExtra("pic", list.get(position).getWeekPicUrl());
                        mcontext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, and the click listeners get fresh positions in the
     * process.
     */
    public void addDatas(List<MyCollectWeekBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public class MyscreenHolder extends RecyclerView.ViewHolder {
        private final CustomRoundAngleImage4AllView iv_img;
        private TextView tv_title;
        private TextView tv_time;
        private LinearLayout ll_details;
        private LinearLayout ll_weekly;

        public MyscreenHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_details = itemView.findViewById(R.id.ll_details);
            ll_weekly = itemView.findViewById(R.id.ll_weekly);
        }
    }

    public interface DeleteListener {
        void onListChanged(String collectId);
    }
}
