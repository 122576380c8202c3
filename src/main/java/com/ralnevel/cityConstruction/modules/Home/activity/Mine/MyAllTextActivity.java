/*
 * Shows the exam-record screen as four tabs over four fragments, with a MagicIndicator tab strip
 * linked to a ViewPager in the same way as the collection screen. Unlike that screen, it binds its
 * views in initListener right before building the pages and does not track which tab is selected.
 * TextClassFragment backs two of the tabs, and its argument ("2" or "3") is what separates them.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.receiver.MagicIndicatorUtils;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyAllTextActivity extends BaseActivity {

    private ViewPager vp_homepage_content;
    private MagicIndicator magic_indicator;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index-aligned with fragmentList: each title labels the page at the same position.
     */
    private List<CategoryListBean> category = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_text);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "考试记录", true, null, null);

    }

    @Override
    public void initListener() {
        // The views are bound here, not in initData, and this has to happen before getList because
        // getList dereferences both of them.
        magic_indicator = bindId(R.id.magic_indicator);
        vp_homepage_content = bindId(R.id.vp_homepage_content);

        getList();
    }


    /**
     * Fills the four titles and pages in matching order, then connects the adapter, the navigator
     * and the indicator binding.
     */
    private void getList() {
        category.clear();
        category.add(new CategoryListBean("随机练习"));
        category.add(new CategoryListBean("题库练习"));
        category.add(new CategoryListBean("正式考试"));
        category.add(new CategoryListBean("即时考试"));
        // The page order matches the titles. ExerciseLibFragment takes no argument, and the last
        // two tabs are both TextClassFragment, created with "2" and "3".
        fragmentList.add(ExerciseClassFragment.newInstance("1"));
        fragmentList.add(ExerciseLibFragment.newInstance());
        fragmentList.add(TextClassFragment.newInstance("2"));
        fragmentList.add(TextClassFragment.newInstance("3"));

        CommunityListViewPagerAdapter adapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // No page-change listener is added because nothing here depends on the current tab.
        vp_homepage_content.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from category and must stay equal to fragmentList.size().
                return category.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.state_lv));
                colorTransitionPagerTitleView.setText(category.get(index).getCategoryName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_homepage_content.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator comes from the same MagicIndicatorUtils factory the collection
                // screen uses, so both strips look alike.
                return MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scrolling after the navigator has been set.
        ViewPagerHelper.bind(magic_indicator, vp_homepage_content);

    }
}
