/*
 * Shows a course screen with a tab for each top-level category and a horizontal row of
 * second-level categories for the current tab. Third-level categories appear in a popup grid. A
 * request with code 1 loads the categories and rebuilds the ViewPager, the MagicIndicator and the
 * second-level adapter together. A request with code 2 loads organizations into a picker, and
 * picking one reloads the categories. Each change of selection posts a "refreshCouresTwo"
 * TabUIEvent on EventBus with the category, second-level, third-level and organization ids, where
 * 0 means none. The callbacks share the fields category, checkPos, checkTwoId, checkThree and
 * checkTwoPos.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.SearchShopActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.CouresLiveListagment;
import com.ralnevel.cityConstruction.modules.Home.adapter.CategoryListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyThreeAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyTwoAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DirectListBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.MagicIndicatorUtils;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.Log;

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
import org.json.JSONObject;

/**
 * Acts as the click listener for the organization chooser and the two search areas, which are
 * registered in initData.
 */
public class CouresLiveFragment extends LazyLoadFragment implements View.OnClickListener {

    private TextView tv_name;
    private ViewPager vp_homepage_content;
    private MagicIndicator magic_indicator;
    private RecyclerView rv_activity;
    //列表
    private ClaifyTwoAdapter myNewActivitydapter;
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    private LinearLayout ll_details, ll_not_data;
    private RelativeLayout rl_search, rl_public_shop;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds one list page per entry of category, in the same order, so ViewPager page i shows
     * category i; it is rebuilt on every successful category load.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String secondTypeId;
    private Gson gson;
    /**
     * Each load replaces this list with a new parsed list. After a non-empty load, index 0 is an
     * added "全部" entry with id "0", and every entry's child list starts with its own "全部" child,
     * also with id "0".
     */
    private List<CategoryListBean> category = new ArrayList<>();
    private List<ChildrenListBean> childrenList = new ArrayList<>();
    private CategoryListAdapter categoryListAdapter;
    private String categoryName;
    /**
     * Index into category of the selected tab; it is reset to 0 after each reload and set by
     * onPageSelected.
     */
    private int checkPos = 0;
    private boolean isRefresh;
    private LinearLayout ll_choose_knowlege;
    private OptionsPickerView pickerBuilder;
    private ArrayList<String> date = new ArrayList<>();//数据
    /**
     * Static, so every instance of this class shares one organization id; 0 stands for all
     * organizations and is sent with each category request and each event.
     */
    public static int deptId;//用户的组织
    /**
     * Picker row i for i of 1 or more maps to element i-1 here, because row 0 of the picker is the
     * added "全部组织" entry.
     */
    private List<DirectListBean> directListBean = new ArrayList<>();
    private PopupWindow popupWindow1;
    /**
     * Selected second-level and third-level ids as strings; an empty string is sent as 0, and a
     * non-empty value must parse as an int.
     */
    private String checkTwoId, checkThree;
    private String courseFirstTypeId;
    /**
     * Position in the second-level list whose popup is open; taskListener1 checks this item once a
     * third-level item is picked.
     */
    private int checkTwoPos;

    @Override
    public void initView() {
        tv_name = bindId(R.id.tv_name);
        vp_homepage_content = bindId(R.id.vp_homepage_content);
        magic_indicator = bindId(R.id.magic_indicator);
        rv_activity = bindId(R.id.rv_activity);
        ll_details = bindId(R.id.ll_details);
        ll_not_data = bindId(R.id.ll_not_data);
        rl_search = bindId(R.id.rl_search);
        rl_public_shop = bindId(R.id.rl_public_shop);
        ll_choose_knowlege = bindId(R.id.ll_choose_knowlege);
    }

    @Override
    public void initData() {
        deptId = 0;//默认为0
        ll_choose_knowlege.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // The Gson instance is created before getList so that it exists when the first response is
        // parsed.
        gson = new Gson();
        getList();
        // Only the layout manager is set here; rv_activity gets its adapter on the first
        // successful category load.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_activity.setLayoutManager(linearLayoutManager);
        rl_search.setOnClickListener(this);
        // Page changes drive the swap of the second-level list and the event post in
        // SwitchPageChangeListener.
        vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_couresc_live;
    }

    /**
     * Re-posts the current selection each time the fragment becomes visible again, so the list
     * pages refresh with the same filter.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        Log.d("onUserVisibl", "onUserVisible");
        refreshFragment();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        Log.d("knowledgeFragment,onFirstUserVisible", "onFirstUserVisible");
        refreshFragment();
    }

    /**
     * getList only starts an asynchronous request, so the event below is built from the category
     * list that exists before the reload; with no categories yet, it sends 0 as the category id.
     */
    @Override
    public void initLogin() {
        super.initLogin();
        android.util.Log.d("initLogin", "initLogin3");
        getList();
        if (!category.isEmpty()) {
            EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        } else {
            EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", 0, TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        }
    }

    /***
     * 刷新数据
     */
    public void refreshFragment() {
        // Category ids must be numeric strings because they go through Integer.parseInt. Example:
        // checkPos 2 with id "7", checkTwoId "15" and an empty checkThree posts (7, 15, 0,
        // deptId).
        if (!category.isEmpty()) {
            EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        } else {
            EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", 0, TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        }
    }

    /**
     * 获取课程集团分类
     */
    public void getList() {
        // Builds the query from type code "2" and the current organization; the fourth argument,
        // 1, routes the response to the category branch of onSuccess.
        String param = NetParams.typeCode("2", deptId);
        netRequest.startBaseRequest("http://api.example/v1/common/v2/getCommonCategory?" + param, 1, "", 1, listener);
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs, but the view ids are distinct, so one click runs
        // only one branch.
        if (v.getId() == R.id.ll_choose_knowlege) {
            getChoose();//来到选择组织
        }
        // Both search areas open the same search screen with type "2" and the current
        // organization.
        if (v.getId() == R.id.rl_search) {
            Intent intent = new Intent(parentActivity, SearchShopActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("deptId", deptId);
            startActivity(intent);
        }
        if (v.getId() == R.id.rl_public_shop) {
            Intent intent = new Intent(parentActivity, SearchShopActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("deptId", deptId);
            startActivity(intent);
        }
    }

    /**
     * Hands the selected tab's second-level list to the adapter; index must be valid in category.
     */
    private void getshow(int position) { // 显示当前分类的二级分类
        myNewActivitydapter.addAll(category.get(position).getChildrenList());
    }

    /**
     * Clears the lower-level selections and checks only index 0, the "全部" child that onSuccess
     * inserts into every child list, so index 0 always exists after a load.
     */
    private void getchange() { // 使变成默认的状态
        checkTwoId = "";
        checkThree = "";
        for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
            category.get(checkPos).getChildrenList().get(i).setCheck(false);
        }
        category.get(checkPos).getChildrenList().get(0).setCheck(true);
    }

    private void getChoose() {  //获取组织列表
        // This local variable hides the static deptId, so the organization list is always
        // requested with "3", whatever organization is selected; the response returns with code 2.
        String deptId = "3";
        String param = NetParams.getDeptList(deptId);
        netRequest.startBaseRequest("http://api.example/v2/dept/v1/getDeptList?" + param, 1, "", 2, listener);
    }

    /***
     * 选择组织
     */
    private void choose() {
        // date is cleared before it is refilled, so repeated openings do not pile up duplicate
        // rows.
        date.clear();
        date.add("全部组织");
        for (int i = 0; i < directListBean.size(); i++) {
            date.add(directListBean.get(i).getDeptName());
        }
        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d("onOptionsSelect", "onOptionsSelect:" + options1 + "options2:" + options2
                        + "options3:" + options3);
                tv_name.setText("" + date.get(options1));
                // Example: with organizations [A, B], row 2 sets deptId to B's id and row 0 sets
                // 0; the categories are then reloaded for that organization.
                if (options1 == 0) {
                    deptId = 0;
                } else {
                    deptId = Integer.parseInt(directListBean.get(options1 - 1).getDeptId());
                }
                getList();

            }
        }).setLineSpacingMultiplier(2).setTitleText("请选择组织分类").setSubmitColor(ContextCompat.getColor(mContext, R.color.red)).setCancelColor
                (ContextCompat.getColor(mContext, R.color.red))
                .build();
        pickerBuilder.setPicker(date);
        pickerBuilder.show();
    }

    /**
     * Sets the alpha of the host window; sortPop passes 1f both when showing and when dismissing
     * the popup, so the window stays fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = parentActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int index) {
            // checkPos must be updated first, because getchange and the event both read it; the
            // event then sends zeros because the lower-level selections were just cleared.
            checkPos = index;
            getchange();
            getshow(index);
            EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), 0, 0, deptId));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSuccess(int what, String responseString, JSONObject response) {
            disMissDialog();
            if (what == 1) {
                // Read before the list is replaced: only a reload after the first load re-posts.
                // The very first load posts nothing from here.
                boolean isRefreshFragment = category.size() > 0;
                // isRefreshFragment has already been read, so clearing the list here does not
                // change whether the post at the end happens.
                category.clear();
                // The response must contain a "parentCategory" array; optJSONArray returns null
                // when that key is missing.
                category = gson.fromJson(response.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                }.getType());
                if (category.size() != 0) {
                    ll_not_data.setVisibility(View.GONE);
                    ll_details.setVisibility(View.VISIBLE);
                    fragmentList.clear();

                    String totalCount = response.optString("totalCount");
                    // Adds the "全部" tab at index 0 with id "0". For example, a totalCount of "12"
                    // gives the title "全部(12)".
                    category.add(0, new CategoryListBean("0", "全部(" + totalCount + ")"));
                    //城砖头部的选择状态
                    for (int i = 0; i < category.size(); i++) {
                        String totalCountc = category.get(i).getTotalCount();
                        // A category without its own count shows the overall count in its "全部"
                        // child.
                        if (totalCountc == null || totalCountc.isEmpty()) {
                            totalCountc = totalCount;
                        }
                        List<ChildrenListBean> data = category.get(i).getChildrenList();
                        // Every tab, including the added one, gets a checked "全部" child with id
                        // "0" at index 0; getchange and the adapters rely on this.
                        data.add(0, new ChildrenListBean("0", "全部(" + totalCountc + ")"));
                        category.get(i).getChildrenList().get(0).setCheck(true);
                        fragmentList.add(CouresLiveListagment.newInstance(category.get(i).getCategoryId(), ""));
                    }
                    // Starts with tab 0's children, which matches the checkPos reset to 0 below.
                    myNewActivitydapter = new ClaifyTwoAdapter(mContext, category.get(0).getChildrenList());
                    rv_activity.setAdapter(myNewActivitydapter);
                    myNewActivitydapter.setDataChangedListener(taskListener);
                    CommunityListViewPagerAdapter hmClassViewPagerAdapter = new CommunityListViewPagerAdapter(getChildFragmentManager(), fragmentList);
                    vp_homepage_content.setAdapter(hmClassViewPagerAdapter);
                    //ViewPager联动
                    CommonNavigator commonNavigator = new CommonNavigator(mContext);
                    commonNavigator.setAdjustMode(false);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Reads the field on each call, so the navigator sees the list
                            // assigned by the latest load.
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
                                    // Tapping a title only moves the ViewPager; selection state is
                                    // then updated by onPageSelected.
                                    vp_homepage_content.setCurrentItem(index);
                                }
                            });
                            return colorTransitionPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            IPagerIndicator indicator = MagicIndicatorUtils.createHomePagePagerIndicator(CouresLiveFragment.this.mContext);
                            return indicator;
                        }

                        @Override
                        public float getTitleWeight(Context context, int index) {
                            float weight = 1f;
                            return weight;
                        }

                    });
                    magic_indicator.setNavigator(commonNavigator);
                    // Binds the indicator to page scrolls so that the highlighted title follows
                    // swipes.
                    ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                    // Resets the selection to tab 0 with no lower-level choice, matching the
                    // adapter that was just built.
                    checkPos = 0;
                    checkTwoId = "";
                    checkThree = "";
                    // Only a reload posts from here; the first load leaves the first post to the
                    // visibility callbacks.
                    if (isRefreshFragment) {
                        refreshFragment();
                    }
                } else {
                    // An empty category list shows the no-data view and leaves the old pager and
                    // adapter in place.
                    ll_not_data.setVisibility(View.VISIBLE);
                    ll_details.setVisibility(View.GONE);
                }
            }
            if (what == 2) {
                directListBean = gson.fromJson(response.optJSONArray("deptList").toString(), new TypeToken<List<DirectListBean>>() {
                }.getType());
                // An empty organization list opens no picker and gives no feedback.
                if (directListBean.size() > 0) {
                    choose();
                }
            }
        }

        @Override
        public void onError(int what, int responseCode, String responseString) {
            // Both request codes share this path and show the server's response text as a toast.
            disMissDialog();
            showShortToast(responseString);
        }
    };
    /**
     * Handles a second-level pick. If the item has third-level children, the popup opens and the
     * checks stay as they are until a third-level item is picked. Otherwise only this item is
     * checked and the event is sent with a third-level id of 0. Example: position 2 with id "15"
     * and no children posts (tab id, 15, 0, deptId).
     */
    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {
        @Override
        public void onListChanged(String id, int pos) {
            checkTwoId = id;
            checkThree = "";
            checkTwoPos = pos;
            if (category.get(checkPos).getChildrenList().get(pos).getChildrenList().size() != 0) {
                sortPop(pos);
            } else {
                for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                    category.get(checkPos).getChildrenList().get(i).setCheck(false);
                }
                category.get(checkPos).getChildrenList().get(pos).setCheck(true);
                myNewActivitydapter.notifyDataSetChanged();
                EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), 0, deptId));
            }
        }
    };
    /**
     * Handles a third-level pick. It checks the second-level item at checkTwoPos, closes the popup
     * and posts all three ids. popupWindow1 must still be set here, because onDismiss sets it to
     * null.
     */
    ClaifyThreeAdapter.addTaskListener taskListener1 = new ClaifyThreeAdapter.addTaskListener() {
        @Override
        public void onListChanged(String id, int pos) {
            checkThree = id;
            for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                category.get(checkPos).getChildrenList().get(i).setCheck(false);
            }
            category.get(checkPos).getChildrenList().get(checkTwoPos).setCheck(true);
            myNewActivitydapter.notifyDataSetChanged();
            popupWindow1.dismiss();
            EventBus.getDefault().post(new TabUIEvent("refreshCouresTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        }
    };

    /**
     * Builds a new popup on each call and stores it in popupWindow1, so that taskListener1 can
     * close it. Its grid shows the picked item's third-level children in two columns.
     */
    private void sortPop(int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_store_sort_list, null);
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_shop_list = view.findViewById(R.id.rv_shop_list);
        // This is the popup's own ll_details, which hides the fragment field; tapping it closes
        // the popup.
        LinearLayout ll_details = view.findViewById(R.id.ll_details);
        rv_shop_list.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        ClaifyThreeAdapter storeThreeAdapter = new ClaifyThreeAdapter(mContext, category.get(checkPos).getChildrenList().get(pos).getChildrenList());
        rv_shop_list.setAdapter(storeThreeAdapter);
        storeThreeAdapter.setDataChangedListener(taskListener1);
        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        // A background drawable lets the popup close on outside touches, together with
        // setOutsideTouchable.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);
        popupWindow1.setAnimationStyle(R.style.PopupAnimaFade);
        // The popup drops down below the second-level row.
        popupWindow1.showAsDropDown(rv_activity);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow1 = null;
                backgroundAlpha(1f);
            }
        });
    }
}
