/*
 * Shows a category-tabbed feed of dynamics, filtered by an organization chosen from a picker.
 * getList requests the categories for the current deptId, and that response (request code 1)
 * rebuilds one DynamicListagment page per category plus a leading all-categories page. It then
 * binds the tab strip to the pager and refreshes the page at checkPos. Tapping the organization
 * area requests the department list (request code 2), whose response opens a picker; a choice
 * updates deptId and calls getList again. Page changes and EventBus TabUIEvent messages move or
 * refresh the current page through checkPos and refreshFragment.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DirectListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.receiver.MagicIndicatorUtils;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 直属动态列表
 */
public class DirectDynActivity extends BaseActivity implements View.OnClickListener
{

    private ImageView iv_back;
    private ViewPager vp_homepage_content;
    private MagicIndicator magic_indicator;
    private CommunityListViewPagerAdapter mViewPagerAdapter;
    private LinearLayout ll_choose_knowlege;
    private TextView tv_name;
    /**
     * rl_search and rl_public_shop both open the same search screen in onClick.
     */
    private RelativeLayout rl_search,rl_public_shop;
    /**
     * Departments from the last department-list response; entry i here is picker row i + 1,
     * because row 0 of date is the all-organizations choice.
     */
    private List<DirectListBean>directListBean=new ArrayList<>();
    /**
     * 数据源对象
     */
    private List<CategoryListBean> category = new ArrayList<>();
    /**
     * One fragment per entry of category, in the same order, so a pager position indexes both
     * lists.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OptionsPickerView pickerBuilder;
    /**
     * Picker labels rebuilt by choose: index 0 is the all-organizations label, then each
     * department name in directListBean order.
     */
    private ArrayList<String> date = new ArrayList<>();
    private Gson gson;
    /**
     * Selected department id sent with every category and list request; "0" is what choose sets
     * for the all-organizations row. It must stay numeric, since getList and refreshFragment parse
     * it as an int and a non-numeric value throws there.
     */
    private String deptId="0";
    /**
     * Picker row last chosen, stored by the listener built in choose.
     */
    private int options = 0;
    /**
     * Pager position of the page being shown, set by onPageSelected and reset to 0 after each
     * reload; refreshFragment uses it both for the fragment tag and for the category id.
     */
    private int checkPos=0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_direct_dyn);

    }

    /**
     * Binds the views; initListener sets listeners on several of them, so these fields must be
     * assigned before that runs.
     */
    @Override
    public void initData() {
        iv_back = (ImageView) bindId(R.id.iv_back);
        magic_indicator = (MagicIndicator) bindId(R.id.magic_indicator);
        vp_homepage_content = (ViewPager) bindId(R.id.vp_homepage_content);
        ll_choose_knowlege = (LinearLayout) bindId(R.id.ll_choose_knowlege);
        tv_name = (TextView) bindId(R.id.tv_name);
        rl_search = (RelativeLayout) bindId(R.id.rl_search);
        rl_public_shop = (RelativeLayout) bindId(R.id.rl_public_shop);
    }

    /**
     * gson is created before the first request starts because the response handler parses with it;
     * the EventBus registration here is undone in onDestroy.
     */
    @Override
    public void initListener() {
        gson=new Gson();
        EventBus.getDefault().register(this);
        getList();
        ll_choose_knowlege.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests categories with type code "5" for the current deptId, using request code 1 so the
     * listener takes the category branch. Called on start and again after every organization
     * choice.
     */
    private void getList() {
        String url = "http://api.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode("5",Integer.valueOf(deptId).intValue());
        netRequest.startBaseRequest(url, 1, "", 1, listener);


    }

    /**
     * Shared handler for both requests; the what value passed to startBaseRequest selects the
     * branch, 1 for categories and 2 for departments.
     */
    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onSuccess(int what, String success, JSONObject response) {
            disMissDialog();
            if (what == 1) {
                //动态分类
                // The old list is replaced, not merged. If the server returns no categories, the
                // pager, tabs and fragments keep whatever the previous load built.
                List<CategoryListBean> newCategory = gson.fromJson(response.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                }.getType());
                // On a non-empty result the server list gets an extra first tab with id "0"
                // labelled with totalCount; for example 3 server categories and totalCount 12 give
                // 4 tabs, the first reading 全部(12) and marked checked.
                if (newCategory.size() != 0) {
                    category.clear();
                    category = newCategory;
                    String totalCount = response.optString("totalCount");
                    category.add(0, new CategoryListBean("0", "全部(" + totalCount + ")"));

                    category.get(0).setCheck(true);

                    //fragment
                    fragmentList.clear();
                    // Builds a fresh fragment for each tab, passing its category id and the
                    // current deptId, so a new organization choice yields new pages.
                    for (int i = 0; i < category.size(); i++) {
                        fragmentList.add(DynamicListagment.newInstance(category.get(i).getCategoryId(),deptId));
                    }

                    // A new adapter is built on every reload instead of updating the old one.
                    mViewPagerAdapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                    //adapter
                    vp_homepage_content.setAdapter(mViewPagerAdapter);

                    // Keeping every page alive means refreshFragment can find any page by its tag,
                    // whichever tab is selected.
                    vp_homepage_content.setOffscreenPageLimit(fragmentList.size());
                    // Removes the listener from an earlier load, so each reload leaves one
                    // SwitchPageChangeListener and one refresh per page change.
                    vp_homepage_content.clearOnPageChangeListeners();

                    vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());

                    CommonNavigator commonNavigator = new CommonNavigator(mContext);
                    // Tabs keep their own width rather than being stretched to fill the bar, so a
                    // long list scrolls.
                    commonNavigator.setAdjustMode(false);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Read from the category field each time the navigator asks, so it
                            // follows the list assigned above.
                            return category.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                            simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                            simplePagerTitleView.setTextSize(16);
                            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.state_lv));
                            simplePagerTitleView.setText(category.get(index).getCategoryName());
                            // A tap on a title only moves the pager; the page change then triggers
                            // the refresh through SwitchPageChangeListener.
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    vp_homepage_content.setCurrentItem(index);
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            return MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
                        }

                        @Override
                        public float getTitleWeight(Context context, int index) {
                            return 1f;
                        }
                    });
                    magic_indicator.setNavigator(commonNavigator);
                    // Links indicator and pager so the indicator follows swipes and scroll
                    // offsets.
                    ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                    // The new pager starts on page 0, so checkPos is reset to match it before the
                    // refresh below.
                    checkPos=0;
                    // A new adapter starts on page 0 without calling onPageSelected, so the first
                    // page is refreshed explicitly, once the pager has laid out its pages.
                    vp_homepage_content.post(() -> refreshFragment(1));





                }
            }
            // Department list response; the picker opens only when at least one department came
            // back, otherwise the tap shows nothing.
            if (what == 2)
            {
                directListBean = gson.fromJson(response.optJSONArray("deptList").toString(), new TypeToken<List<DirectListBean>>() {
                }.getType());
                if (directListBean.size()>0){
                    choose();
                }
            }

        }

        // Both requests share this error path: the loading dialog is dismissed and the server's
        // text shown as a toast.
        @Override
        public void onError(int what, int responseCode, String response) {
            disMissDialog();
            showShortToast(response);
        }

        @Override
        public void onStart(int what) {

        }
    };

    /**
     * Unregisters the EventBus subscription made in initListener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * For a TabUIEvent with message "Mydynamiclist", selects the tab whose name contains the
     * event's id. Matching is by substring over all tabs and the last match wins: an id of "1"
     * matches 全部(12) as well as any category name containing 1, and the pager ends on the last
     * such tab.
     */
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        if ("Mydynamiclist".equals(event.getMsg())) {
            String id = event.getId();
            for (int i = 0; i < category.size(); i++) {
                if (category.get(i).getCategoryName().contains(id)) {
                    vp_homepage_content.setCurrentItem(i);
                }
            }
        }

    }
    /**
     * Finds the fragment at checkPos under the tag form "android:switcher:<pager id>:<position>"
     * used by FragmentPagerAdapter, and asks it to reload with the current deptId, that tab's
     * category id and refreshPos. Any exception, such as no fragment yet under that tag or a
     * non-numeric id, is printed and the refresh is skipped.
     */
    public void refreshFragment(int refreshPos) {
        try {

                DynamicListagment dynamicListFragment = (DynamicListagment) getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.vp_homepage_content + ":" + checkPos);
                Log.d(DynamicListagment.class.getSimpleName(), "refreshFragment:" + refreshPos + ","
                        + "" + checkPos + ","
                        + "fragmentList:" + fragmentList.size());
                    dynamicListFragment.refreshList(new TabUIEvent("onOptionsSelect",
                            Integer.parseInt(deptId),
                            Integer.parseInt(category.get(checkPos).getCategoryId()),
                            refreshPos));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps checkPos in step with the visible page and refreshes each page as it is selected;
     * scroll callbacks do nothing.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            checkPos = position;
            refreshFragment(1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Routes the three clickable areas; the back arrow has its own listener set in initListener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_choose_knowlege){
            getChoose();
        }
        if (v.getId() == R.id.rl_search){
            startActivity(new Intent(mContext,SearchDirectDynClassActivity.class));
        }
        if (v.getId() == R.id.rl_public_shop){
            startActivity(new Intent(mContext,SearchDirectDynClassActivity.class));
        }
    }

    /**
     * Requests departments with parameter "2" under request code 2, so the response lands in the
     * branch that calls choose.
     */
    private void getChoose() {
        //获取所有组织
        String url = "http://api.example/v2/dept/v1/getDeptList?" + NetParams.getDeptList("2");
        netRequest.startBaseRequest(url, 1, "", 2, listener);
    }

    /**
     * Builds and shows a new single-column picker on each call. Row 0 clears the filter by setting
     * deptId to "0"; row n uses department n - 1, e.g. row 2 takes directListBean.get(1). Either
     * way the label goes into tv_name and getList reloads the tabs for that organization.
     */
    private void choose() {
        date.clear();
        //组装组织列表
        date.add("全部组织");
        for (int j = 0; j < directListBean.size(); j++) {
            date.add(directListBean.get(j).getDeptName());
        }

        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_name.setText("" + date.get(options1));
                options = options1;
                if (options1 == 0) {
                    deptId = "0";
                } else {
                    deptId = directListBean.get(options - 1).getDeptId();
                }
                getList();
            }
        }).setLineSpacingMultiplier(2F).setTitleText("请选择组织分类").setSubmitColor(mContext.getResources().getColor(R.color.red)).setCancelColor(mContext.getResources().getColor(R.color.red)).build();
        pickerBuilder.setPicker(date);//一级选择器
        pickerBuilder.show();
    }
}
