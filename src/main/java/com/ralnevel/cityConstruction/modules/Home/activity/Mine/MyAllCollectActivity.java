/*
 * Shows a tabbed screen of five collection pages: a ViewPager holds the fragments and a
 * MagicIndicator tab strip takes its titles from the parallel category list. initData binds the
 * views and the back button, and initListener then builds the pages through getList, so getList
 * relies on those views already being bound. The index of the selected page is kept in type, and
 * both search areas pass it to SearchCollectActivity as the "type" extra.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.receiver.MagicIndicatorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyAllCollectActivity extends BaseActivity {

    private LinearLayout ll_search;
    private ViewPager vp_homepage_content;
    /**
     * fragmentList and category are index-aligned: the title at position i in category labels the
     * page at position i in fragmentList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CategoryListBean> category = new ArrayList<>();
    private RelativeLayout rl_public_shop;
    private MagicIndicator magic_indicator;
    /**
     * Index of the selected tab. It starts at 0 to match the first page the ViewPager shows, and
     * it changes only in SwitchPageChangeListener.onPageSelected.
     */
    private int type = 0;
    private ImageView image_common_title_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_collect);
    }

    @Override
    public void initData() {
        magic_indicator = bindId(R.id.magic_indicator);
        vp_homepage_content = bindId(R.id.vp_homepage_content);
        ll_search = bindId(R.id.ll_search);
        rl_public_shop = bindId(R.id.rl_public_shop);
        image_common_title_back = bindId(R.id.image_common_title_back);
        // The back icon closes this screen.
        image_common_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });
    }

    @Override
    public void initListener() {
        // Runs before the click listeners are attached and dereferences vp_homepage_content and
        // magic_indicator, which are set in initData.
        getList();

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the current tab index, so after swiping to the third tab (index 2) the
                // search screen opens with type 2.
                Intent intent = new Intent(mContext, SearchCollectActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);

            }
        });
        // Opens the same search screen with the same tab index as ll_search does.
        rl_public_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchCollectActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });


    }

    /**
     * Fills titles and pages in matching order, then connects the ViewPager adapter, the page
     * listener, the tab navigator and the indicator-to-pager binding.
     */
    private void getList() {
        category.clear();
        category.add(new CategoryListBean("每周一课"));
        category.add(new CategoryListBean("知识库"));
        category.add(new CategoryListBean("课程中心"));
        category.add(new CategoryListBean("直营动态"));
        category.add(new CategoryListBean("问答社区"));
        // Page order must follow the title order above. For example, index 4 ("问答社区") maps to
        // QAClassFragment, the only page built with its constructor instead of newInstance("1").
        fragmentList.add(WeekClassFragment.newInstance("1"));
        fragmentList.add(knowClassFragment.newInstance("1"));
        fragmentList.add(CouresClassFragment.newInstance("1"));
        fragmentList.add(DynaClassFragment.newInstance("1"));
        fragmentList.add(new QAClassFragment());
        CommunityListViewPagerAdapter adapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_homepage_content.setAdapter(adapter);
        // Keeps type in sync for both swipes and tab taps, because a tab tap calls setCurrentItem
        // and that also fires onPageSelected.
        vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());


        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, the titles keep their own width instead of being stretched to fill
        // the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from category, so it must equal fragmentList.size() for
                // every tab to reach a page.
                return category.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setTextSize(16);
                // The title is gray when unselected and uses the state_lv color resource when
                // selected; this view blends between the two colors while a swipe is in progress.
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
                // The indicator shape comes from MagicIndicatorUtils and is built with the
                // activity context, not the context passed in.
                return MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and selection events to the indicator so the highlight
        // follows swipes; the navigator has to be set first.
        ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
    }

    /**
     * Only onPageSelected does anything; scroll progress and state changes are ignored.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            type = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
