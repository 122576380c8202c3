/* Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility): only what this app calls. */
package com.cy.tablayoutniubility;

import android.util.SparseArray;
import android.view.View;

/** The view of one tab, with its child views looked up by id. */
public class TabNoScrollViewHolder {

    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public TabNoScrollViewHolder(View itemView) {
        mItemView = itemView;
    }

    public View getItemView() {
        return mItemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
