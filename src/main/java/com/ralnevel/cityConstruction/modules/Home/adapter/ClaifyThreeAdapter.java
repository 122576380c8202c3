/*
 * Shows third-level category names in a RecyclerView and passes taps to an optional listener. Each
 * bind sets the row text and a click handler that reports the row's category id and position. The
 * adapter keeps no selection state, so any highlighting is up to the listener.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenTheraListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

public class ClaifyThreeAdapter extends RecyclerView.Adapter<ClaifyThreeAdapter.MyhomePageTimeLimitholder> {
    /**
     * Caller's list, read by position on each bind and for the item count.
     */
    private List<ChildrenTheraListBean> datas;
    private Context mcontxt;
    private Picasso picasso;
    private int width = 0;


    /**
     * Callback the owner sets to receive the tapped category's id and adapter position.
     */
    public interface addTaskListener {
        void onListChanged(String categoryId,int position);
    }


    public ClaifyThreeAdapter(Context mcontxt, List<ChildrenTheraListBean> datas) {
        this.datas = datas;
        this.mcontxt = mcontxt;
        picasso = Picasso.get();
        // Converts 50 dp to pixels for the current screen density.
        width = DeviceAttribute.dip2px(mcontxt,50);
    }

    /**
     * May stay null. Taps are then ignored.
     */
    public  addTaskListener dataChangedListener;
    public void setDataChangedListener(addTaskListener dataChangedListener){
        this.dataChangedListener=dataChangedListener;

    }

    @Override
    public MyhomePageTimeLimitholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyhomePageTimeLimitholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_page_flowlayout_tv_three, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyhomePageTimeLimitholder limitholder, final int position) {
        final ChildrenTheraListBean info = datas.get(position);

        limitholder.tv_new_title.setText(info.getCategoryName());

        // The listener captures this bind's bean and position. Because it is set again on every
        // bind, a recycled row reports the item it now shows.
        limitholder.tv_new_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dataChangedListener != null) {
                    dataChangedListener.onListChanged(info.getCategoryId(),position);
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyhomePageTimeLimitholder extends RecyclerView.ViewHolder {

        private final TextView tv_new_title;


        public MyhomePageTimeLimitholder(View view) {
            super(view);

            tv_new_title = (TextView) view.findViewById(R.id.flowlayout_tv);

        }

    }

}
