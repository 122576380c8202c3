/* Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility): only what this app calls. */
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Ties a TabLayoutNoScroll to a ViewPager: a tab per item, a tap on a tab shows its page, the page marks its tab. */
public class TabMediatorVpNoScroll<T> {

    private final TabLayoutNoScroll mTabLayout;
    private final ViewPager mViewPager;
    private final List<T> mItems = new ArrayList<>();
    private final List<TabNoScrollViewHolder> mHolders = new ArrayList<>();
    private FragPageAdapterVpNoScroll<T> mAdapter;

    public TabMediatorVpNoScroll(TabLayoutNoScroll tabLayout, ViewPager viewPager) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
    }

    public TabMediatorVpNoScroll<T> setAdapter(FragPageAdapterVpNoScroll<T> adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bindAll();
            }
        });
        return this;
    }

    public void add(List<T> items) {
        LayoutInflater inflater = LayoutInflater.from(mTabLayout.getContext());
        for (T item : items) {
            final int position = mItems.size();
            mItems.add(item);
            View tab = inflater.inflate(mAdapter.getTabLayoutID(position, item), mTabLayout, false);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mHolders.add(new TabNoScrollViewHolder(tab));
        }
        bindAll();
    }

    private void bindAll() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mHolders.size(); i++) {
            mAdapter.bindDataToTab(mHolders.get(i), i, mItems.get(i), i == current);
        }
    }
}
