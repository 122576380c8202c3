/*
 * Shows a list of image URL strings, one picture per cell of the super_item_layout item. When a
 * string is empty, the cell shows the ic_launcher drawable instead, so every bound cell gets an
 * image.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoitemAdapter extends RecyclerView.Adapter<MyPhotoitemAdapter.MyscreenHolder> {
   /**
    * The constructor replaces this empty list with the caller's list.
    */
   private List<String> list=new ArrayList<>();
   private Context mcontext;
   private Picasso picasso;
    private int width = 0;
    public MyPhotoitemAdapter(Context mcontext, List<String> lists) {
        this.list = lists;
        this.mcontext=mcontext;
        picasso = Picasso.get();
        // The value is one third of the screen width; for example, a 1080-pixel-wide screen gives
        // 360.
        width =  DeviceAttribute.getScreenWidth(mcontext)/3;
    }
    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.super_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", and either one sends the cell to the
        // placeholder branch.
        if (!TextUtils.isEmpty(list.get(position))){
            Glide.with(mcontext).load(list.get(position)).error(R.drawable.ic_launcher)
                    .centerCrop()
                    .into(holder.iv_super_im);
        }else {
            // The app icon resource is loaded through Glide, so any earlier request on this
            // recycled ImageView is replaced.
            Glide.with(mcontext).load(R.drawable.ic_launcher).error(R.drawable.ic_launcher)
                    .centerCrop()
                    .into(holder.iv_super_im);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyscreenHolder extends RecyclerView.ViewHolder{
        private final ImageView iv_super_im;

        public MyscreenHolder(View view) {
            super(view);
            iv_super_im = (ImageView) view.findViewById(R.id.iv_super_im);
        }
    }

}
