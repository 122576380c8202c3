/*
 * Shows a three-column grid of photos where an item with an empty path becomes an "add" tile and
 * every other item loads from a URL or a local file. getView recycles rows through a ViewHolder
 * tag and gives every tile the same square size, computed once in the constructor. The delete icon
 * is set to GONE on every bind, in both branches, so this grid only displays images.
 */
package com.ralnevel.tools.widgets.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.ralnevel.tools.R;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.io.File;
import java.util.List;

public class ImageDefaultGridAdapter extends ArrayAdapter<PhotoItem> {

    /**
     * Tile edge in pixels: screen width minus 40dp, split over three columns with integer
     * division; on a 1080px screen where 40dp comes to 120px, (1080 - 120) / 3 = 320.
     */
    private int width = 0;

    private Picasso picasso = Picasso.get();

    public ImageDefaultGridAdapter(Context context, List<PhotoItem> photos) {
        super(context,0, photos);
        this.width = (DeviceAttribute.getScreenWidth(getContext()) -DeviceAttribute.dip2px(getContext(),40))/3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.image_item_layout,null);
            holder = new ViewHolder();
            holder.image_pic = convertView.findViewById(R.id.image_pic);
            holder.image_delete = convertView.findViewById(R.id.image_delete);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        String path = getItem(position).getPath();

        // Hiding the icon before the branch means a recycled row never keeps a delete icon shown
        // by an earlier bind.
        holder.image_delete.setVisibility(View.GONE);

        if (TextUtils.isEmpty(path)){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            holder.image_pic.setLayoutParams(params);
            // Cancels any Picasso load still pending on a recycled view, so a late result cannot
            // replace the add icon set next.
            picasso.cancelRequest(holder.image_pic);
            holder.image_pic.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.add));
            holder.image_delete.setVisibility(View.GONE);
        }else {
            holder.image_delete.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            holder.image_pic.setLayoutParams(params);
            // Any path containing "http", which includes https, goes to Picasso as a URL string;
            // everything else is opened as a file path.
            if (path.contains("http")){
                picasso.load(path)
                        .placeholder(R.mipmap.image_default)
                        .resize(width, width)
                        .centerCrop()
                        .error(R.mipmap.image_default)
                        .into(holder.image_pic);
            } else {
                picasso.load(new File(path))
                        .placeholder(R.mipmap.image_default)
                        .resize(width, width)
                        .centerCrop()
                        .error(R.mipmap.image_default)
                        .into(holder.image_pic);
            }
        }
        return convertView;
    }

    /**
     * Holds the tile's image and delete icon so a recycled row skips the view lookups.
     */
    static class ViewHolder {
        public ImageView image_pic;
        public ImageView image_delete;
    }

}
