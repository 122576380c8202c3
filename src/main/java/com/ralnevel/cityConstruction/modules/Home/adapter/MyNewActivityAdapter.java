/*
 * Binds a list of HomeStudyBean records into the my_new_activity row layout, and each row takes
 * one of three looks: certificate photo, verification passed, or verification failed.
 * onBindViewHolder picks the look from the bean's title and pass flag, then loads the picture with
 * Glide. A tap on the iv_not_photo_1 icon is passed out through the optional CheckListener along
 * with the row position. setData swaps in a new list and redraws every row.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.HomeStudyBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

public class MyNewActivityAdapter extends RecyclerView.Adapter<MyNewActivityAdapter.MyhomePageTimeLimitholder> {
   /**
    * This is the list that getItemCount and onBindViewHolder read; the constructor and setData
    * replace the reference rather than copying entries.
    */
   private List<HomeStudyBean> datas;
   private Context mcontxt;
   private Picasso picasso;
    private int width = 0;
   //设置监听接口
    public CheckListener dataChangedListener;
    public void  setDataChangedListener(CheckListener dataChangedListener){
        this.dataChangedListener=dataChangedListener;

    }
    public MyNewActivityAdapter(Context mcontxt, List<HomeStudyBean> datas) {
        this.datas = datas;
        this.mcontxt=mcontxt;
        picasso = Picasso.get();
        // The screen width is read once here from the context passed in.
        width =  DeviceAttribute.getScreenWidth(mcontxt);
    }
    @Override
    public MyhomePageTimeLimitholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new MyhomePageTimeLimitholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_new_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(MyhomePageTimeLimitholder model, final int position) {
        HomeStudyBean fileBean = datas.get(position);
        // Only an exact title of "证件照片" (certificate photo) takes this branch, whatever the pass
        // flag is; the row then shows the picture with no verification icon and no retake icon.
        if ("证件照片".equals(fileBean.getTitlename())) {
            model.tv_new_title.setText("证件照片");
            model.iv_yanz.setVisibility(View.GONE);
            model.iv_not_photo_1.setVisibility(View.GONE);
            model.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.text_input));
            model.iv_img.setVisibility(View.VISIBLE);
            // Glide loads the bean's picture URL, center-crops it, and shows ic_launcher if the
            // load fails.
            Glide.with(mcontxt).load(fileBean.getPicUrl()).error(R.drawable.ic_launcher)
                    .centerCrop()
                    .into(model.iv_img);
        } else {
            // Every branch sets the title, its color and all three image views, so a recycled
            // holder never keeps the look of the row it showed before.
            if (fileBean.isIsPass()) {
                // If the title is null or empty, the row reads "验证通过" (verification passed);
                // otherwise it keeps the bean's own title.
                if (TextUtils.isEmpty(fileBean.getTitlename())) {
                    model.tv_new_title.setText("验证通过");
                }else {
                    model.tv_new_title.setText(fileBean.getTitlename());
                }
                model.iv_yanz.setBackgroundResource(R.drawable.true_right);
                model.iv_yanz.setVisibility(View.VISIBLE);
                model.iv_not_photo_1.setVisibility(View.GONE);
                model.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.state_lv));
                model.iv_img.setVisibility(View.VISIBLE);
                Glide.with(mcontxt).load(fileBean.getPicUrl()).error(R.drawable.ic_launcher)
                        .centerCrop()
                        .into(model.iv_img);
            }else {
                // A failed row always shows the retake icon, and shows the picture only when a URL
                // exists; for example, picUrl "" hides iv_img completely.
                if (TextUtils.isEmpty(fileBean.getPicUrl())) {
                    model.iv_not_photo_1.setVisibility(View.VISIBLE);
                    model.iv_img.setVisibility(View.GONE);
                }else {
                    model.iv_not_photo_1.setVisibility(View.VISIBLE);
                    model.iv_img.setVisibility(View.VISIBLE);
                    Glide.with(mcontxt).load(fileBean.getPicUrl()).error(R.drawable.ic_launcher)
                            .centerCrop()
                            .into(model.iv_img);
                }
                // Failed rows always read "验证失败" (verification failed), whatever title the bean
                // has.
                model.tv_new_title.setText("验证失败");
                model.tv_new_title.setTextColor(mcontxt.getResources().getColor(R.color.state_fen));
                model.iv_yanz.setBackgroundResource(R.drawable.true_false);
                model.iv_yanz.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set again on every bind, so a reused holder reports the position from
        // its latest bind.
        model.iv_not_photo_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataChangedListener !=null){
                    dataChangedListener.onListChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    public void setData(List<HomeStudyBean> homeStudyBeanList) {
        // The new list replaces the old one, and notifyDataSetChanged rebinds every visible row
        // from it.
        datas=homeStudyBeanList;
        notifyDataSetChanged();
    }
    /**
     * Holds the four child views found once at creation, so binding does not search the layout
     * again.
     */
    public class MyhomePageTimeLimitholder extends RecyclerView.ViewHolder{
        private final TextView tv_new_title;
        private ImageView iv_yanz,iv_img,iv_not_photo_1;
        public MyhomePageTimeLimitholder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            iv_not_photo_1 = (ImageView) view.findViewById(R.id.iv_not_photo_1);
            iv_yanz = (ImageView) view.findViewById(R.id.iv_yanz);
            tv_new_title = (TextView) view.findViewById(R.id.tv_new_title);
        }
    }
    //回调接口
    public interface CheckListener{
        /**
         * Receives the position of the row whose retake icon was tapped.
         */
        void onListChanged(int position);
    }
}
