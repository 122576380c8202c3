/*
 * Pages through a fixed list of fragments with a FragmentPagerAdapter and remembers which fragment
 * is currently shown. getItem hands back the list's own instances by index. getItemId gives the id
 * FragmentPagerAdapter uses to find fragments it has already added.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommunityListViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList ;
    /**
     * Added to each position to form the item id. While it stays 0, every id equals its position.
     */
    private long baseId = 0;
    public Fragment currentFragment;

    public CommunityListViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }
    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Set on every setPrimaryItem call, so currentFragment always points to the page the pager
        // last made primary.
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }
    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

}
