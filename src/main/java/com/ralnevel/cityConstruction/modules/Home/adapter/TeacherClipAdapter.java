/*
 * Supplies a ViewPager with one TeacherTeamFragment per teacher entry, so the page count follows
 * the list size.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnevel.cityConstruction.modules.Home.activity.TeacherTeamFragment;
import com.ralnevel.cityConstruction.modules.bean.Home.TeacherListBean;

import java.util.List;

public class TeacherClipAdapter extends FragmentPagerAdapter {
    private List<TeacherListBean> list;

    public TeacherClipAdapter(FragmentManager fm, List<TeacherListBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives the whole list plus its page index, leaving the fragment to pick
        // its own entry.
        return TeacherTeamFragment.newInstance(position,list);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
