/*
 * Hosts three MyPracticeMistakesFragment pages, for types "1", "2" and "3", in a ViewPager with a
 * three-tab header. Tapping a tab both restyles the header through changeTab and moves the pager.
 * Swiping the pager restyles the header through the page listener, so the header and the page stay
 * in step whichever way the user switches. changeTab numbers tabs from 1 while the pager counts
 * from 0, and both paths convert between the two.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MistakesActivity extends BaseActivity implements View.OnClickListener{
    private ViewPager vp_homepage_content;

    private ImageView iv_back;

    private Gson gson;

    private RelativeLayout rl_house_rental,rl_house_sales,rl_house_text;

    private TextView tv_house_rental, tv_house_sales,tv_house_text;

    /**
     * The index in this list is the pager page index.
     */
    List<Fragment> mFragmentList = new ArrayList<>(3);

    @Override
    public void initView() {
        setContentView(R.layout.activity_calss);
        vp_homepage_content = (ViewPager) bindId(R.id.vp_homepage_content);
        iv_back = (ImageView) bindId(R.id.iv_back);
        rl_house_rental = (RelativeLayout) bindId(R.id.rl_house_rental);
        rl_house_sales = (RelativeLayout) bindId(R.id.rl_house_sales);
        tv_house_rental = (TextView) bindId(R.id.tv_house_rental);
        tv_house_sales = (TextView) bindId(R.id.tv_house_sales);
        rl_house_text=(RelativeLayout) bindId(R.id.rl_house_text);
        tv_house_text=(TextView) bindId(R.id.tv_house_text);
    }

    @Override
    public void initData() {
        gson=new Gson();
    }

    @Override
    public void initListener() {
        rl_house_rental.setOnClickListener(this);
        rl_house_sales.setOnClickListener(this);
        rl_house_text.setOnClickListener(this);
        // The back image closes the activity through onClick.
        iv_back.setOnClickListener(this);

        // List order fixes the page index: type "1" is page 0, type "2" is page 1 and type "3" is page 2.
        mFragmentList.add(MyPracticeMistakesFragment.newInstance("1"));
        mFragmentList.add(MyPracticeMistakesFragment.newInstance("2"));
        mFragmentList.add(MyPracticeMistakesFragment.newInstance("3"));
        CommunityListViewPagerAdapter adapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vp_homepage_content.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments attached, so switching tabs
        // does not recreate them.
        vp_homepage_content.setOffscreenPageLimit(mFragmentList.size());
        vp_homepage_content.addOnPageChangeListener(new MistakesActivity.SwitchPageChangeListener());

    }

    @Override
    public void onClick(View v) {

        // rl_house_rental maps to page 0, rl_house_text to page 1 and rl_house_sales to page 2.
        // changeTab takes the page plus one. When setCurrentItem changes the page, onPageSelected
        // calls changeTab again with the same value, which restyles the same way.
        if (v.getId() == R.id.rl_house_rental) {
            changeTab(1);
            vp_homepage_content.setCurrentItem(0);
        }

        if (v.getId() == R.id.rl_house_text) {
            changeTab(2);
            vp_homepage_content.setCurrentItem(1);
        }

        if (v.getId() == R.id.rl_house_sales) {
            changeTab(3);
            vp_homepage_content.setCurrentItem(2);
        }

        //返回
        if (v.getId() == R.id.iv_back) {
         // Ends the activity. The tab checks above do not match the back button's id.
         finish();
        }
    }

    /**
     * Takes a one-based tab number: 1 selects rl_house_rental, 2 rl_house_text and 3
     * rl_house_sales. The selected tab gets white text and the background used only for its
     * selected state; the other two get their other backgrounds and state_lv text. Any other value
     * changes nothing.
     */
    private void changeTab(int position) {
        if (position == 1) {
            rl_house_rental.setBackgroundResource(R.drawable.shape_my_home_title_half_left);
            tv_house_rental.setTextColor(getResources().getColor(R.color.white));
            rl_house_text.setBackgroundResource(R.drawable.shape_my_title_half_zhong_white_bg);
            tv_house_text.setTextColor(getResources().getColor(R.color.state_lv));
            rl_house_sales.setBackgroundResource(R.drawable.shape_my_home_titie_bg_right);
            tv_house_sales.setTextColor(getResources().getColor(R.color.state_lv));
        }
        if (position==2){
            rl_house_rental.setBackgroundResource(R.drawable.shape_my_home_titie_bg_left);
            tv_house_rental.setTextColor(getResources().getColor(R.color.state_lv));
            rl_house_text.setBackgroundResource(R.drawable.shape_my_title_half_zhong_shap_lv);
            tv_house_text.setTextColor(getResources().getColor(R.color.white));
            rl_house_sales.setBackgroundResource(R.drawable.shape_my_home_titie_bg_right);
            tv_house_sales.setTextColor(getResources().getColor(R.color.state_lv));
        }
        if (position==3){
            rl_house_rental.setBackgroundResource(R.drawable.shape_my_home_titie_bg_left);
            tv_house_rental.setTextColor(getResources().getColor(R.color.state_lv));
            rl_house_text.setBackgroundResource(R.drawable.shape_my_title_half_zhong_white_bg);
            tv_house_text.setTextColor(getResources().getColor(R.color.state_lv));
            rl_house_sales.setBackgroundResource(R.drawable.shape_my_home_title_half_right);
            tv_house_sales.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The pager index is zero-based, so swiping to page 2 calls changeTab(3) and selects
            // the rl_house_sales tab.
            changeTab(i + 1);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
