package com.ralnevel.cityConstruction.modules.Home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages over a fixed list of fragments; the same pager adapter as CommunityListViewPagerAdapter.
 */
public class neighborAdapter extends CommunityListViewPagerAdapter {
    public neighborAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
