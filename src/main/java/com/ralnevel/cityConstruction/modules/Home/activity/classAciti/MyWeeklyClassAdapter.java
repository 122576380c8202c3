/*
 * Binds weekly-class entries into RecyclerView rows that show a cover image, a title, a time and a
 * collected or not-collected state. Each row has two click paths. The collect area hands an id and
 * the current collect flag to the registered DeleteListener. The other two areas open
 * VideoWeeklyActivity with the video id, the cover and an optional courseware URL, and when the
 * context is a BaseActivity they also send a click-count request. The adapter keeps the caller's
 * list reference, so addDatas appends to that same list.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.WeeklyClassBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Explain:周课大赛
 */
public class MyWeeklyClassAdapter extends RecyclerView.Adapter<MyWeeklyClassAdapter.MyscreenHolder> {
    /**
     * Receives collect-area clicks; while it is null, those clicks do nothing.
     */
    public DeleteListener dataChangedListener;

    public void setDataChangedListener(DeleteListener dataChangedListener) {
        this.dataChangedListener=dataChangedListener;
    }

    /**
     * The constructor overwrites this with the caller's list, so the adapter reads and appends to
     * that same list object.
     */
    private List<WeeklyClassBean> list = new ArrayList<WeeklyClassBean>();
    private Context mcontext;
    private Picasso picasso;
    private int width = 0;

    public MyWeeklyClassAdapter(Context context, List<WeeklyClassBean> mData) {
        list = mData;
        this.mcontext = context;
        picasso = Picasso.get();
        width = DeviceAttribute.getScreenWidth(this.mcontext);
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, final int position) {
        // A null or empty cover URL still loads the launcher icon, so a recycled holder never
        // keeps the previous row's image.
        if (!TextUtils.isEmpty(list.get(position).getOnliveCoverPic())) {
            picasso.load(list.get(position).getOnliveCoverPic()).error(R.drawable.ic_launcher).into(holder.iv_img);
        } else {
            picasso.load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.iv_img);
        }
        holder.tv_title.setText(list.get(position).getOnliveTitle());
        holder.tv_time.setText(list.get(position).getOnliveTime());
        // Both branches set the icon and the label, so a recycled holder's old collect state is
        // always overwritten.
        if (list.get(position).isCollectStatus()){
            holder.iv_iscollect.setBackgroundResource(R.drawable.is_collcet);//收藏按钮
            holder.tv_is_collect.setText("已收藏");
        }else {
            holder.iv_iscollect.setBackgroundResource(R.drawable.not_collcet);//收藏按钮
            holder.tv_is_collect.setText("未收藏");
        }
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id sent depends on the current flag. A collected item passes its collect id
                // and an uncollected one passes its week id, and the flag goes with it so the
                // listener can tell the cases apart. For example, collectStatus true with
                // collectId "c1" gives onListChanged("c1", true).
                if (list.get(position).isCollectStatus()) {
                    if (dataChangedListener != null) {
                        dataChangedListener.onListChanged( list.get(position).getCollectId(),list.get(position).isCollectStatus());
                    }
                } else {
                    if (dataChangedListener != null) {
                        dataChangedListener.onListChanged( list.get(position).getWeekId(),list.get(position).isCollectStatus());
                    }
                }

            }
        });
        //进入视频播放界面
        View.OnClickListener listener = v -> {
            // One listener is shared by ll_detail and ll_weekly, so both areas open the player and
            // send the same click count.
            Intent intent = new Intent(mcontext, VideoWeeklyActivity.class);
            intent.putExtra("vid", list.get(position).getVideoVid());
            intent.putExtra("pic", list.get(position).getOnliveCoverPic());
            // The courseware extra is set only when the PDF list is non-null and non-empty. Only
            // the first file's URL is used, appended as the query string of the bundled pdf.html
            // asset page.
            if (list.get(position).getWeekPdf() != null) {
                if (!list.get(position).getWeekPdf().isEmpty()) {
                    intent.putExtra("KEY_HTML_URL",
                            "file:///android_asset/pdf.html?" + list.get(position).getWeekPdf().get(0).getFileUrl());//课件网址
                }
            }
            mcontext.startActivity(intent);
            // The click count goes through the BaseActivity's netRequest. Any other context still
            // opens the video but sends no request.
            if (mcontext instanceof BaseActivity){
                //人气
                ((BaseActivity) mcontext).netRequest.startBaseRequest("http://api.example/v2/week/v4/click?"
                                + NetParams.weekClick(String.valueOf(list.get(position).getWeekId())),
                        1, "", 0, new JsonRequestListener() {
                            // The request's callbacks are all empty, so its result, including any
                            // error, has no effect on the UI.
                            @Override
                            public void onError(int requestCode, int code, String message) {

                            }

                            @Override
                            public void onStart(int requestCode) {

                            }

                            @Override
                            public void onSuccess(int requestCode, String s, JSONObject object) {

                            }
                        });
            }

        };
        holder.ll_detail.setOnClickListener(listener);
        holder.ll_weekly.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends to the shared list and redraws every row; the caller's list reference also sees the
     * new items.
     */
    public void addDatas(List<WeeklyClassBean> mData) {
        list.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding only sets their content.
     */
    public class MyscreenHolder extends RecyclerView.ViewHolder {
        private final CustomRoundAngleImage4AllView iv_img;
        private TextView tv_title, tv_time,tv_is_collect;
        private ImageView iv_iscollect;
        private LinearLayout ll_details,ll_weekly,ll_detail;

        public MyscreenHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_is_collect = itemView.findViewById(R.id.tv_is_collect);
            iv_iscollect = itemView.findViewById(R.id.iv_iscollect);
            ll_details = itemView.findViewById(R.id.ll_details);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            ll_weekly = itemView.findViewById(R.id.ll_weekly);
        }
    }
    /**
     * The id is a collect id when the flag is true and a week id when it is false.
     */
    public interface DeleteListener {
        void onListChanged(String id,boolean iscolctstatus);
    }
}
