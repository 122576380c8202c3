/*
 * Shows a four-column photo-picker grid in one of two modes chosen by type: 0 shows thumbnails
 * only, and any other value adds a checkbox showing whether the item is in the selection list.
 * That list is the one passed to the constructor and is held by reference, so editSelectedItem and
 * clearSelectedItems change the caller's list and getSelectedItems returns that same object. Both
 * mutators call notifyDataSetChanged so getView redraws the checkboxes from the list. Items with
 * an empty path show the paishe drawable and never a checkbox.
 */
package com.ralnevel.tools.widgets.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ralnevel.tools.R;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends ArrayAdapter<PhotoItem> {
    private int width = 0;

    /**
     * Mode flag: 0 hides every checkbox; any other value enables selection display.
     */
    private int type = 0;

    /**
     * Replaced by the constructor argument, so the initial empty list is only used if construction
     * never reaches that assignment.
     */
    private ArrayList<PhotoItem> selectedPhotoList = new ArrayList<>();

    private Picasso picasso = Picasso.get();

    public PhotoAdapter(Context context, ArrayList<PhotoItem> photos,ArrayList<PhotoItem> selectedPhotoList,int type) {
        super(context,0, photos);
        // Tile edge: screen width minus 20dp over four columns; on a 1080px screen where 20dp is
        // 60px, (1080 - 60) / 4 = 255.
        this.width = (DeviceAttribute.getScreenWidth(getContext()) -DeviceAttribute.dip2px(getContext(),20))/4;
        this.type = type;
        this.selectedPhotoList = selectedPhotoList;
    }

    /**
     * Toggles membership, matched through PhotoItem's equals: a selected item is removed, an
     * unselected one is added only while fewer than six are selected. With six selected, tapping a
     * selected photo drops the count to 5, and tapping an unselected one only shows the toast, so
     * the count stays at 6.
     */
    public void editSelectedItem(PhotoItem selectedItem) {
        if (selectedPhotoList.contains(selectedItem)) {
            selectedPhotoList.remove(selectedItem);
        } else if (selectedPhotoList.size() >= 6) {
            Toast.makeText(getContext(), "最多允许选择6张照片", Toast.LENGTH_SHORT).show();
        } else {
            selectedPhotoList.add(selectedItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so later toggles show up in whatever the caller holds.
     */
    public ArrayList<PhotoItem> getSelectedItems() {
        return selectedPhotoList;
    }

    /**
     * Empties the shared list in place and redraws so every checkbox clears.
     */
    public void clearSelectedItems() {
        selectedPhotoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_photo_item_layout,null);
            holder = new ViewHolder();
            holder.item_image = convertView.findViewById(R.id.item_image);
            holder.item_check = convertView.findViewById(R.id.item_check);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        PhotoItem item = getItem(i);
        String path = item.getPath();

        // In type 0 the checkbox is hidden for every item, whatever its path.
        if (type == 0){
            holder.item_check.setVisibility(View.GONE);
            if (TextUtils.isEmpty(path)){
                picasso.cancelRequest(holder.item_image);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
                holder.item_image.setLayoutParams(params);
                holder.item_image.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.paishe));
            }else {
                // This branch does not set layout params, so the image keeps those from inflation
                // or from an earlier bind of the recycled view.
                picasso.load(new File(path))
                        .placeholder(R.mipmap.photo_moren)
                        .resize(width, width)
                        .centerCrop()
                        .error(R.mipmap.photo_moren)
                        .into(holder.item_image);
            }
        } else {
            if (TextUtils.isEmpty(path)){
                holder.item_check.setVisibility(View.GONE);
                picasso.cancelRequest(holder.item_image);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
                holder.item_image.setLayoutParams(params);
                holder.item_image.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.paishe));
            }else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
                holder.item_image.setLayoutParams(params);
                picasso.load(new File(path))
                        .placeholder(R.mipmap.photo_moren)
                        .resize(width, width)
                        .centerCrop()
                        .error(R.mipmap.photo_moren)
                        .into(holder.item_image);
                // The checked state is set both ways because a recycled CheckBox keeps whatever
                // state it had from its previous item.
                holder.item_check.setVisibility(View.VISIBLE);
                if (selectedPhotoList.contains(item)){
                    holder.item_check.setChecked(true);
                }else {
                    holder.item_check.setChecked(false);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the thumbnail and checkbox so a recycled row skips the view lookups.
     */
    static class ViewHolder {
        public ImageView item_image;
        public CheckBox item_check;
    }
}
