/*
 * Serves MyExamErrorFragment pages from a caller-supplied list to a ViewPager, with
 * FragmentStatePagerAdapter saving and restoring them as they leave and reenter the screen. The
 * page the pager last reported through setPrimaryItem is remembered and returned by
 * currentFragment.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnevel.cityConstruction.modules.Home.activity.MyExamErrorFragment;

import java.util.List;

public class MyExamViewPagerErrorAdapter extends FragmentStatePagerAdapter {

    List<MyExamErrorFragment> mFragmentList;
    private Fragment mCurrentView;
    public MyExamViewPagerErrorAdapter(FragmentManager fm, List<MyExamErrorFragment> mFragmentList) {
        super(fm);
        this.mFragmentList=mFragmentList;
    }

    /**
     * 记录当前显示的 Fragment
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Cast to Fragment so any page type works; this stays null until the pager picks its first
        // primary page.
        mCurrentView = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    // 获取当前显示的对象
    public Fragment currentFragment() {
        return mCurrentView;
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result treats every page as unchanged, so notifyDataSetChanged does not
        // recreate pages already built.
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int arg0) {
        // An index outside the list throws IndexOutOfBoundsException, so getCount and the list
        // must stay in step.
        return mFragmentList.get(arg0);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
