/*
 * Feeds a ViewPager with MyExamFragment pages taken from a caller-supplied list.
 * FragmentStatePagerAdapter creates, saves and destroys them as pages move off screen.
 * setPrimaryItem records whichever page the pager marks as current, so currentFragment returns the
 * page on screen.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnevel.cityConstruction.modules.Home.activity.MyExamFragment;

import java.util.List;

public class MyExamViewPagerAdapter extends FragmentStatePagerAdapter {

    List<MyExamFragment> mFragmentList;
    private Fragment mCurrentView;
    public MyExamViewPagerAdapter(FragmentManager fm, List<MyExamFragment> mFragmentList) {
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
        // The field stays null until the pager first reports a primary page, so currentFragment
        // can return null right after setup.
        mCurrentView = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    // 获取当前显示的对象
    public Fragment currentFragment() {
        return mCurrentView;
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer keeps existing pages in place when the data set changes, so replacing
        // a fragment in the list does not rebuild a page that was already created.
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int arg0) {
        return mFragmentList.get(arg0);
    }

    @Override
    public int getCount() {
        // The page count follows the list, so the list must not change size without a call to
        // notifyDataSetChanged.
        return mFragmentList.size();
    }
}
