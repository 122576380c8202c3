/*
 * Generic BaseAdapter over a List<T> that subclasses extend by writing getView. It answers count,
 * item and id from the list, offers a row-inflation helper and a per-row view cache kept in the
 * row's tag, and adds list mutators that each end with notifyDataSetChanged. The list is held by
 * reference, so changes made here and by the caller are visible to each other. getFilter returns
 * null.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.List;

/**
 * 通用适配器
 *
 */
@SuppressWarnings("unchecked")
public abstract class ListViewBaseAdapter<T> extends BaseAdapter implements Filterable {

    protected Activity activity;
    /**
     * Held by reference; setData may swap it for another list object.
     */
    private List<T> list;
    /**
     * Free-form value for callers; separate from any row view's tag.
     */
    private Object tag;

    public ListViewBaseAdapter(Activity activity, List<T> dataSource) {

        super();
        this.activity = activity;
        this.list = dataSource;
    }

    @Override
    public synchronized void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public T getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id equals the position, so an item's id changes whenever items before it are added,
        // removed or moved.
        return position;
    }

    /**
     * Inflates only when there is no row to recycle; otherwise the passed row comes back
     * unchanged.
     */
    protected View getItemView(View convertView, int layout, ViewGroup parent) {

        if (null == convertView) {
            convertView = this.activity.getLayoutInflater().inflate(layout, null);
        }
        return convertView;
    }

    /**
     * Caches looked-up child views in a SparseArray stored as the row's tag: the first lookup per
     * id uses findViewById, later ones hit the cache. Rows given here must not carry any other
     * object in their tag, or the cast fails.
     */
    protected <V extends View> V getView(View parent, int id) {
        SparseArray<V> cache = (SparseArray<V>) parent.getTag();
        if (cache == null) {
            cache = new SparseArray<V>();
            parent.setTag(cache);
        }
        V result = cache.get(id);
        if (result == null) {
            result = (V) parent.findViewById(id);
            cache.put(id, result);
        }
        return result;
    }

    public <T> void transport(T... obj) {

    }

    /**
     * 获取数据集
     */
    public List<T> getList() {

        return list;
    }

    /**
     * 在数据集列表中添加新的数据集合
     *
     * @param newData 待添加数据集合
     */
    public void addNewData(List<T> newData) {

        if (newData != null) {
            // Inserts at the front keeping newData's order, e.g. [c] plus [a, b] gives [a, b, c];
            // a null argument changes nothing.
            this.list.addAll(0, newData);
            notifyDataSetChanged();
        }
    }

    /**
     * 在数据集列表末端追加数据集合
     *
     * @param newData 待追加数据集合
     */
    public void addMoreData(List<T> newData) {

        if (newData != null) {
            this.list.addAll(this.list.size(), newData);
            notifyDataSetChanged();
        }
    }

    /**
     * 指定数据集
     */
    public void setData(List<T> newdata) {
        // A non-null list replaces the held reference without copying; null clears the current
        // list instead.
        if (newdata != null) {
            this.list = newdata;
        } else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    public void clear() {

        this.list.clear();
        this.notifyDataSetChanged();
    }

    public void removeItem(int index) {
        this.list.remove(index);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        this.list.remove(item);
        notifyDataSetChanged();
    }

    public void addItem(int index, T item) {
        this.list.add(index, item);
        notifyDataSetChanged();
    }

    public void addFirstItem(T item) {
        this.addItem(0, item);
    }

    public void addLastItem(T item) {
        this.addItem(this.list.size(), item);
    }

    public void setItem(int index, T item) {
        this.list.set(index, item);
        notifyDataSetChanged();
    }

    public void setItem(T oldItem, T newItem) {
        // indexOf gives -1 when oldItem is absent, and setting index -1 then throws
        // IndexOutOfBoundsException.
        this.setItem(this.list.indexOf(oldItem), newItem);
    }

    public void moveItem(int formIndex, int toIndex) {
        // Removal happens before insertion, so toIndex counts in the shortened list, e.g. [a, b,
        // c] moving 0 to 2 gives [b, c, a].
        this.list.add(toIndex, list.remove(formIndex));
        notifyDataSetChanged();
    }

    public T getFirstItem() {
        // Returns null for an empty list instead of throwing.
        return getCount() > 0 ? getItem(0) : null;
    }

    public T getLastItem() {
        return getCount() > 0 ? getItem(getCount() - 1) : null;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Filterable#getFilter()
     */
    @Override
    public Filter getFilter() {
        return null;
    }
}
