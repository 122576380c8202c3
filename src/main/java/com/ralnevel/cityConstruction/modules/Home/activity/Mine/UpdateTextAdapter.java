/*
 * RecyclerView adapter that shows each string of the caller's list as one row. Each row inflates
 * item_update_layout and writes the string into its tv_title view.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;

import java.util.ArrayList;
import java.util.List;

public class UpdateTextAdapter extends RecyclerView.Adapter<UpdateTextAdapter.MyscreenHolder> {
    private List<String> list = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so later changes to it show once the caller notifies the
     * adapter. A null list would make getItemCount throw.
     */
    public UpdateTextAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        MyscreenHolder holder = new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyscreenHolder holder, final int position) {

        holder.tv_dynamic.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up tv_title once for each inflated row, so binding only sets the text.
     */
    public class MyscreenHolder extends RecyclerView.ViewHolder {

        private final TextView tv_dynamic;

        public MyscreenHolder(View itemView) {
            super(itemView);
            tv_dynamic = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
