/*
 * Provides a base RecyclerView adapter over an untyped list whose rows are ViewBinding holders.
 * Subclasses supply holders through createHolder, and each XHolder subclass renders an item in
 * update, which receives the item and its position. The list may be replaced, cleared or extended,
 * each followed by a full refresh.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class XRecyclerViewAdapter extends RecyclerView.Adapter<XRecyclerViewAdapter.XHolder> {

    private List dataList = new ArrayList<>();

    public XRecyclerViewAdapter() {
    }

    public XRecyclerViewAdapter(List data) {
        // The given list itself is kept, not copied, so clearData and addData change the caller's
        // list.
        dataList = data;
    }

    public void setData(List data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        // With a null list, clearing and adding do nothing.
        if (null != dataList) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(Object data) {
        if (null != dataList) {
            dataList.add(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List data) {
        if (null != dataList) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List getData() {
        return dataList;
    }

    @Override
    public XHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected abstract XHolder createHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(XHolder holder, int position) {
        holder.update(dataList.get(position), position);
    }

    @Override
    public final int getItemCount() {
        return dataList.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so an item's id shifts when earlier items are added or removed.
        return position;
    }

    public static abstract class XHolder<T, E extends ViewBinding> extends RecyclerView.ViewHolder {
        protected E binding;

        public XHolder(E binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public abstract void update(T data, int position);
    }
}
