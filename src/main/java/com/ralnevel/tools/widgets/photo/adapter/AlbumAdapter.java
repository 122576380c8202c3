/*
 * Binds each album to a row showing a square cover thumbnail, the album title and a photo count.
 * getView reuses recycled rows through a ViewHolder stored as the view tag. It takes the cover
 * from the album's second photo entry and loads that file through the shared Picasso instance,
 * resized to a square edge computed once in the constructor.
 */
package com.ralnevel.tools.widgets.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralnevel.tools.R;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.photo.bean.AlbumBean;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.io.File;
import java.util.List;

public class AlbumAdapter extends ArrayAdapter<AlbumBean>{

    /**
     * Cover edge in pixels, fixed at construction from 80dp so every cover is decoded at the same
     * square size.
     */
    private int width = 0;

    private Picasso picasso = Picasso.get();

    private List<AlbumBean> albumList;

    public AlbumAdapter(Context context,List<AlbumBean> albumList) {
        super(context,0, albumList);
        this.width = DeviceAttribute.dip2px(getContext(),80);
        this.albumList = albumList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.album_item_layout,null);
            holder = new ViewHolder();
            holder.image_item = convertView.findViewById(R.id.image_item);
            holder.text_title = convertView.findViewById(R.id.text_title);
            holder.text_num = convertView.findViewById(R.id.text_num);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The same list is handed to the superclass, so positions here match what the adapter
        // reports as its items; the album must hold at least two photo entries, since the cover is
        // read from index 1 and a shorter list makes get throw.
        AlbumBean albumBean = albumList.get(position);
        Log.out("albumBean.getTitle()",albumBean.getTitle());
        Log.out("albumBean.getPhotos().size()",albumBean.getPhotos().size()+"");
        // the first entry of an album is not a real photo, so the cover and count skip it
        String photo = ((PhotoItem) albumBean.getPhotos().get(1)).getPath();
        // The count leaves out the skipped first entry, so an album with 5 entries shows 4.
        holder.text_num.setText((albumBean.getPhotos().size() -1 )+"张");

        // The placeholder shows while decoding and the error drawable replaces it if the file
        // cannot be read; centerCrop fills the square after the resize.
        picasso.load(new File(photo))
                .placeholder(R.mipmap.image_default)
                .resize(width, width)
                .centerCrop()
                .error(R.mipmap.image_default)
                .into(holder.image_item);

        String title = albumBean.getTitle();
        holder.text_title.setText(title);
        return convertView;
    }


    /**
     * Caches the three child views per row so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        public ImageView image_item;
        public TextView text_title;
        public TextView text_num;
    }

}
