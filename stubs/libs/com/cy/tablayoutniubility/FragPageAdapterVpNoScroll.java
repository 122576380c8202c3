/* Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility): only what this app calls. */
package com.cy.tablayoutniubility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of the pager, one fragment per item; it also says how each item's tab looks. */
public abstract class FragPageAdapterVpNoScroll<T> extends FragmentPagerAdapter {

    private final List<T> mItems = new ArrayList<>();

    public FragPageAdapterVpNoScroll(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract Fragment createFragment(T bean, int position);

    public abstract int getTabLayoutID(int position, T bean);

    public abstract void bindDataToTab(TabNoScrollViewHolder holder, int position, T bean, boolean isSelected);

    public void add(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(mItems.get(position), position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
