/*
 * Shows second-level categories as selectable chips and notifies a listener when one is tapped. A
 * tap calls check, which leaves exactly one item flagged and redraws the list, then passes the
 * category id and position to the listener. Selection lives only in the beans' check flags. In
 * horizontal mode the constructor computes one gap from the screen width and item count.
 * onBindViewHolder then sets that gap as a left margin on every item after the first and fixes
 * each chip's width.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

/**
 * 课程或讲座的二级分类
 */
public class ClaifyTwoAdapter extends RecyclerView.Adapter<ClaifyTwoAdapter.MyhomePageTimeLimitholder> {
    private List<ChildrenListBean> datas;
    private Context mcontxt;
    private Picasso picasso;
    private int width = 0;
    /**
     * Stays 0 unless the horizontal constructor computes it. At 0 or below, the margin and width
     * code in onBindViewHolder is skipped.
     */
    private int itemGap;


    public interface addTaskListener {
        void onListChanged(String categoryId,int position);
    }

    public ClaifyTwoAdapter(Context context, List<ChildrenListBean> list) {
        // Delegates with isHor false, so no gap is computed.
        this(context, list, false);
    }

    public ClaifyTwoAdapter(Context mcontxt, List<ChildrenListBean> datas, boolean isHor) {
        this.datas = datas;
        this.mcontxt = mcontxt;
        picasso = Picasso.get();
        // Each chip is 60 dp wide. For example, on a 1080 px screen at density 3, with 45 dp = 135
        // px and 4 items of 180 px, the gap is (1080 − 135 − 720) / 3 = 75 px. If the items are
        // wider than the screen, the gap comes out negative and no margins are applied.
        width = DeviceAttribute.dip2px(mcontxt,60);
        // Spread items evenly across the screen width; a gap needs at least two items
        if (isHor && datas.size() > 1)
            itemGap = (mcontxt.getResources().getDisplayMetrics().widthPixels - DeviceAttribute.dip2px(mcontxt,45) - width * datas.size()) / (datas.size() - 1);

    }

    public  addTaskListener dataChangedListener;
    public void setDataChangedListener(addTaskListener dataChangedListener){
        this.dataChangedListener=dataChangedListener;

    }

    @Override
    public MyhomePageTimeLimitholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyhomePageTimeLimitholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_page_flowlayout_tv_two, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyhomePageTimeLimitholder limitholder, final int position) {
        final ChildrenListBean info = datas.get(position);

        // Checked items get the highlighted background and state_lv text. All others get the
        // unselected background and dark grey text.
        if(info.isCheck()){
            limitholder.ll_details.setBackgroundResource(R.drawable.shape_my_seach_page_true_bg);
            limitholder.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.state_lv));

        }else {
            limitholder.ll_details.setBackgroundResource(R.drawable.shape_my_seach_page_false_bg);
            limitholder.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.g333333));
        }
        // The arrow shows only when the category has children. A null children list would throw
        // here.
        if(info.getChildrenList().size() == 0){
            limitholder.iv_right.setVisibility(View.GONE);
        }else{
            limitholder.iv_right.setVisibility(View.VISIBLE);
        }

        limitholder.tv_new_title.setText(info.getCategoryName());

        limitholder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the selection and redraws before the listener runs, so the listener sees
                // the new check flags.
                check(position);

                if (dataChangedListener != null) {
                    dataChangedListener.onListChanged(info.getCategoryId(),position);
                }

            }
        });


        if (itemGap > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) limitholder.itemView.getLayoutParams();
            // The first item gets no left margin, so with n items there are n − 1 gaps, matching
            // the divisor used in the constructor.
            params.leftMargin = position > 0 ? itemGap : 0;
        }
        if (itemGap > 0) {
            limitholder.ll_details.getLayoutParams().width = width;
        }
    }

    private void reset() {
        check(0);
    }

    /**
     * Clears all flags, then sets the one at i. An index outside the list throws
     * IndexOutOfBoundsException. Every row is redrawn afterwards.
     */
    public void check(int i) {
        for (int j = 0; j < datas.size(); j++) {
            datas.get(j).setCheck(false);
        }
        datas.get(i).setCheck(true);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list instead of appending to it. itemGap keeps the value computed for the old
     * item count.
     */
    public void addAll(List<ChildrenListBean> list) {
        datas = list;
        notifyDataSetChanged();
    }
    public class MyhomePageTimeLimitholder extends RecyclerView.ViewHolder {

        private final TextView tv_new_title;
        private LinearLayout ll_details;
        private ImageView iv_right;

        public MyhomePageTimeLimitholder(View view) {
            super(view);

            tv_new_title = (TextView) view.findViewById(R.id.flowlayout_tv);
            ll_details = (LinearLayout) view.findViewById(R.id.ll_details);
            iv_right = (ImageView) view.findViewById(R.id.iv_right);
        }

    }

}
