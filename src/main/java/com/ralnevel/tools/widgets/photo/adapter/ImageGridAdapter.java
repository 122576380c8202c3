/*
 * Shows a three-column grid of chosen photos in which an empty path renders an "add" tile and
 * every other item shows a delete icon. getView recycles rows through a ViewHolder tag and loads
 * remote or local images through the shared Picasso instance at a square size fixed in the
 * constructor. Taps on a delete icon go to the DeleteClick callback given at construction, along
 * with the row's position.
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

public class ImageGridAdapter extends ArrayAdapter<PhotoItem>{

    private int width = 0;

    private Picasso picasso = Picasso.get();

    private DeleteClick deleteClick;


    public ImageGridAdapter(Context context, List<PhotoItem> photos,DeleteClick deleteClick) {
        super(context,0, photos);
        // Tile edge: screen width minus 75dp over three columns, integer division; on a 1080px
        // screen where 75dp is 225px, (1080 - 225) / 3 = 285.
        this.width = (DeviceAttribute.getScreenWidth(getContext()) -DeviceAttribute.dip2px(getContext(),75))/3;
        this.deleteClick = deleteClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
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
        // The add tile cancels any pending load on the recycled view so it cannot overwrite the
        // add icon, and it hides the delete icon.
        if (TextUtils.isEmpty(path)){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            holder.image_pic.setLayoutParams(params);
            picasso.cancelRequest(holder.image_pic);
            holder.image_pic.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.add));
            holder.image_delete.setVisibility(View.GONE);
        }else {
            // Set explicitly on every bind because a recycled row may come from an add tile whose
            // icon was hidden.
            holder.image_delete.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            holder.image_pic.setLayoutParams(params);
            // Paths containing "http" load as URLs; all others load as local files.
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

        // The listener is replaced on every bind so a recycled row reports its current position
        // rather than the one it was first built for; it is attached even when the icon is hidden.
        holder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClick.onDelete(position);
            }
        });
        return convertView;
    }


    /**
     * Receives the position of the tile whose delete icon was tapped; this adapter does not remove
     * the item itself.
     */
    public interface DeleteClick {
        void onDelete(int position);
    }

    static class ViewHolder {
        public ImageView image_pic;
        public ImageView image_delete;
    }

}
