/*
 * Shows a knowledge-base screen with one tab per server category, each tab a KnowledgListagment
 * page in a ViewPager. Below the tabs, a horizontal strip lists second-level categories, and a
 * popup grid lists third-level ones. getList sends request 1, and its success handler rebuilds the
 * category list, pages, tab indicator and strip. The fields checkPos, checkTwoId, checkThree and
 * deptId hold the current selection and are packed into a TabUIEvent whenever a page is told to
 * reload. Picking an organisation (request 2) changes deptId and reloads everything through
 * getList.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.ralnevel.cityConstruction.modules.Home.activity.KnowledgListagment;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.SearchShopActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyThreeAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyTwoAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DirectListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 知识库社区
 */
public class knowledgeFragment extends LazyLoadFragment implements View.OnClickListener {

    private int pageNo = 1;
    private int pageSize = 10;
    private LinearLayout ll_not_data, ll_details;
    private RelativeLayout rl_search, rl_public_shop;
    private Gson gson;
    /**
     * 控件
     */
    private ViewPager mViewPager;
    private RecyclerView rv_activity;
    private MagicIndicator magic_indicator;

    /**
     * 数据
     */
    private CommonNavigator commonNavigator;
    private CommunityListViewPagerAdapter mViewPagerAdapter;
    private List<CategoryListBean> category = new ArrayList<>();
    private List<ChildrenListBean> childrenList = new ArrayList<>();
    /**
     * Index of the selected tab, used as the index into category and into the child fragment
     * manager's fragment list.
     */
    private int checkPos = 0;
    /**
     * Id of the chosen second-level entry; null or empty is sent as 0 in every TabUIEvent.
     */
    private String checkTwoId;
    private ClaifyTwoAdapter myNewActivitydapter;
    /**
     * Id of the chosen third-level entry, with the same null-or-empty-means-0 rule.
     */
    private String checkThree;
    /**
     * Position in the strip of the second-level entry whose popup is open, so a third-level pick
     * can mark that entry as checked.
     */
    private int checkTwoPos;
    /**
     * Third-level popup; its dismiss listener sets this back to null.
     */
    private PopupWindow popupWindow1;
    /**
     * Organisations from request 2; entry k appears at picker row k + 1 because row 0 is "全部组织".
     */
    private List<DirectListBean> directListBean = new ArrayList<>();
    private TextView tv_name;
    private OptionsPickerView pickerBuilder;
    /**
     * Picker labels rebuilt by choose on each request 2 result.
     */
    private ArrayList<String> date = new ArrayList<>();
    private LinearLayout ll_choose_knowlege;
    /**
     * 组织ID 默认0 全部
     */
    private int deptId = 0;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void initView() {
        mViewPager = bindId(R.id.vp_homepage_content);
        magic_indicator = bindId(R.id.magic_indicator);
        rv_activity = bindId(R.id.rv_activity);
        ll_details = bindId(R.id.ll_details);
        ll_not_data = bindId(R.id.ll_not_data);
        rl_search = bindId(R.id.rl_search);
        rl_public_shop = bindId(R.id.rl_public_shop);
        ll_choose_knowlege = bindId(R.id.ll_choose_knowlege);
        tv_name = bindId(R.id.tv_name);
    }

    @Override
    public void initData() {
        // Starts the category request; the pager, indicator and strip are only filled once its
        // response arrives in listener.
        getList();
        // The second-level strip scrolls sideways; its adapter is attached later by getshow.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_activity.setLayoutManager(mLinearLayoutManager);
        rl_search.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
        ll_choose_knowlege.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // Both branches of onSuccess parse with this instance, so it has to exist before any
        // response is handled.
        gson = new Gson();

    }


    public void getList() {
        // Request 1 asks for the category tree filtered by deptId, where 0 means all
        // organisations; its result goes to the id == 1 branch of listener.
        String data = "http://api.service.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode("1", deptId);
        netRequest.startBaseRequest(data, 1, "", 1, listener);
    }

    /**
     * 当前页面登录时刷新数据
     */
    @Override
    public void initLogin() {
        // Starts a new category request, then at once tells the current page to reload with the
        // selection as it stands, using the pages that exist before the new response arrives.
        super.initLogin();
        Log.d("initLogin", "initLogin2");
        getList();
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // Before the first category response there are no pages, so nothing is refreshed.
        if (checkPos >= fragmentList.size()) {
            return;
        }
        KnowledgListagment mFragmentContactPage = (KnowledgListagment) fragmentList.get(checkPos);
        if (!category.isEmpty()) {
            // Example: with a tab whose category id is "12", checkTwoId "0" and checkThree null,
            // the event carries 12, 0, 0 and deptId.
            TabUIEvent tabUIEvent = new TabUIEvent("refreshTwo", Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),
                    deptId);
            mFragmentContactPage.refreshList(tabUIEvent);

        } else {
            // Without categories the category id is sent as 0.
            TabUIEvent tabUIEvent = new TabUIEvent("refreshTwo", 0,
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),
                    deptId);
            mFragmentContactPage.refreshList(tabUIEvent);
        }
    }

    /**
     * Tells the page at checkPos to reload with the current selection; pageNo is handed on only
     * when categories are loaded, and the other branch uses the constructor without it.
     */
    public void refreshFragment(int pageNo) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        com.ralnevel.tools.set.Log.d(knowledgeFragment.class.getSimpleName(), "refreshFragment:" + pageNo + "," + checkPos + ",fragmentList:" + fragmentList.size());
        // The fragment list is read by index, so a checkPos past its end skips the refresh instead
        // of throwing.
        if (checkPos >= fragmentList.size()) {
            return;
        }
        KnowledgListagment mFragmentContactPage = (KnowledgListagment) fragmentList.get(checkPos);

        if (!category.isEmpty()) {
            TabUIEvent tabUIEvent = new TabUIEvent("refreshTwo", Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),
                    deptId, pageNo);
            mFragmentContactPage.refreshList(tabUIEvent);
        } else {
            TabUIEvent tabUIEvent = new TabUIEvent("refreshTwo", 0,
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),
                    deptId);
            mFragmentContactPage.refreshList(tabUIEvent);
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        com.ralnevel.tools.set.Log.d("knowledgeFragment,onUserVisibl", "onUserVisible");
        // Each time the tab is shown again, the current page reloads with pageNo 0.
        refreshFragment(0);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        com.ralnevel.tools.set.Log.d("knowledgeFragment,onFirstUserVisible", "onFirstUserVisible");
        refreshFragment(0);
    }

    @Override
    public void onClick(View view) {
        // The search bar and the public-shop entry both open SearchShopActivity with type "1" and
        // the current deptId, so the search stays inside the chosen organisation.
        if (view.getId() == R.id.rl_search) {
            Intent intent = new Intent(parentActivity, SearchShopActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("deptId", deptId);
            startActivity(intent);
        }
        if (view.getId() == R.id.rl_public_shop) {
            Intent intent = new Intent(parentActivity, SearchShopActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("deptId", deptId);
            startActivity(intent);
        }
        if (view.getId() == R.id.ll_choose_knowlege) {
            // Fetches the organisation list; the picker opens only if request 2 returns at least
            // one organisation.
            getChoose();
        }

    }

    /**
     * Handles both requests, told apart by id: 1 for categories, 2 for organisations. Each success
     * and each error first closes the loading dialog.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int id) {

        }

        @Override
        public void onSuccess(int id, String result, JSONObject dataObj) {
            disMissDialog();
            if (id == 1) {
                // A non-empty list means this is a reload after a login or organisation change,
                // not the first load. The flag must be read before the clear, and it decides
                // whether the visible page is refreshed at the end, because the first load leaves
                // that to onFirstUserVisible unless the tab is already on show.
                boolean needRefreshList = category.size() > 0;
                category.clear();
                // Selection returns to the first tab because all pages are rebuilt.
                checkPos = 0;
                String path = "parentCategory";
                // The "parentCategory" array is turned back into text so Gson can map it into a
                // new list of CategoryListBean, replacing the old list object.
                JSONArray jsonArray = dataObj.optJSONArray(path);
                String s = jsonArray.toString();
                category = gson.fromJson(s, new TypeToken<List<CategoryListBean>>() {
                }.getType());
                // An empty tree shows the no-data view and stops before the pages and indicator
                // are rebuilt.
                if (category.size() == 0) {
                    ll_not_data.setVisibility(View.VISIBLE);
                    ll_details.setVisibility(View.GONE);
                    return;
                } else {
                    ll_not_data.setVisibility(View.GONE);
                    ll_details.setVisibility(View.VISIBLE);
                }

                String totalCount = dataObj.optString("totalCount");
                // A synthetic first tab with id "0" stands for all categories; with totalCount
                // "37" its label is "全部(37)".
                category.add(0, new CategoryListBean("0", "全部(" + totalCount + ")"));

                //分类子分类全部
                ArrayList<Fragment> fragments = new ArrayList<>();
                switchPageChangeListener = null;
                // Every tab, the synthetic one included, gets a checked "全部" second-level entry
                // with id "0" at index 0. A tab without its own count borrows the overall
                // totalCount.
                for (int i = 0; i < category.size(); i++) {
                    String total = category.get(i).getTotalCount();
                    if (total == null || total.isEmpty()) {
                        total = totalCount;
                    }
                    category.get(i).getChildrenList().add(0, new ChildrenListBean("0", "全部(" + total + ")"));
                    category.get(i).getChildrenList().get(0).setCheck(true);
                    Log.d("ONSUCCESS", "category.get(i).getCategoryId():" + category.get(i).getCategoryId() + ",deptId:" + deptId);
                    // isAll is "true" only when deptId is 0, telling the page to list every
                    // organisation.
                    String isAll = "true";
                    if (deptId != 0) {
                        isAll = "false";
                    }
                    //根据组织查询：deptId（组织ID，默认0查所有）
                    KnowledgListagment knowledgListagment = KnowledgListagment.newInstance(category.get(i).getCategoryId(), isAll, String.valueOf(deptId));
                    fragments.add(knowledgListagment);
                }

                //二级分类全部
                getshow(0);

                // One page per category in the same order as category. The offscreen limit set
                // next keeps every page attached, rather than letting the pager destroy distant
                // ones.
                mViewPagerAdapter = new CommunityListViewPagerAdapter(getChildFragmentManager(), fragments);
                mViewPager.setAdapter(mViewPagerAdapter);
                //设置缓存的大小
                mViewPager.setOffscreenPageLimit(fragments.size());

                switchPageChangeListener = new SwitchPageChangeListener();
                // Removing earlier listeners drops those of a previous load, including the old
                // indicator binding. ViewPagerHelper.bind runs afterwards, so the new indicator
                // keeps its listener.
                mViewPager.clearOnPageChangeListeners();
                mViewPager.addOnPageChangeListener(switchPageChangeListener);

                commonNavigator = new CommonNavigator(mContext);
                //是否自适应
                commonNavigator.setAdjustMode(false);
                // Titles are read from category each time a view is built, so the list must not
                // change without the navigator being rebuilt.
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return category.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {

                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                        //未选中颜色
                        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                        //大小
                        colorTransitionPagerTitleView.setTextSize(16);
                        //选中颜色
                        colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.state_lv));
                        //标题
                        colorTransitionPagerTitleView.setText(category.get(index).getCategoryName());
                        //点击事件
                        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switching the page here also runs onPageSelected through the
                                // pager listener.
                                mViewPager.setCurrentItem(index);
                            }
                        });
                        return colorTransitionPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
                    }


                    //是否均分
                    public float getTitleWeight(Context context, int index) {

                        // Every title gets the same weight.
                        return 1.0f;
                    }
                });

                magic_indicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(magic_indicator, mViewPager);
                // On a reload the second- and third-level selection is cleared and the visible
                // page refreshes with pageNo 1. On a first load it is left to onFirstUserVisible
                // unless the tab is already showing.
                if (needRefreshList) {
                    checkPos = 0;
                    checkTwoId = "";
                    checkThree = "";
                    refreshFragment(1);
                } else if (getUserVisibleHint()) {
                    // The tab was shown before its pages existed, so its first refresh comes once
                    // the pager has made them.
                    mViewPager.post(() -> refreshFragment(0));
                }

            }
            if (id == 2) {
                String path = "deptList";
                JSONArray jsonArray = dataObj.optJSONArray(path);
                String s = jsonArray.toString();
                // The organisation list replaces the previous one; an empty list leaves the picker
                // closed.
                directListBean = gson.fromJson(s, new TypeToken<List<DirectListBean>>() {
                }.getType());
                if (directListBean.size() > 0) {
                    choose();
                }

            }
        }

        @Override
        public void onError(int code, int id, String msg) {
            disMissDialog();
            // The server's message is shown as a short toast.
            showShortToast(msg);
        }
    };

    /**
     * Clears the second- and third-level selection of the tab at checkPos and checks only index 0,
     * the "全部" entry added in onSuccess. checkPos must already point at the new tab.
     */
    private void getchange() {
        checkTwoId = "";
        checkThree = "";
        for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
            category.get(checkPos).getChildrenList().get(i).setCheck(false);
        }
        category.get(checkPos).getChildrenList().get(0).setCheck(true);
    }

    private void getshow(int checkPos) {
        // The parameter shadows the checkPos field. A new adapter is built over that tab's own
        // children list, so check flags set on those beans show in the strip.
        myNewActivitydapter = new ClaifyTwoAdapter(mContext, category.get(checkPos).getChildrenList());
        rv_activity.setAdapter(myNewActivitydapter);
        myNewActivitydapter.setDataChangedListener(taskListener);
    }

    /**
     * Runs when a second-level entry is tapped, with its id and position. An entry with
     * third-level children opens the popup, and marking and reloading wait for a third-level pick.
     * Otherwise only this entry is marked and the current page reloads at once with third level 0.
     */
    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {
        @Override
        public void onListChanged(String id, int position) {
            Log.i("onListChanged", checkPos + "8888");
            Log.i("onListChanged", position + "9999");
            checkTwoPos = position;
            checkTwoId = id;
            checkThree = "";
            if (category.get(checkPos).getChildrenList().get(position).getChildrenList().size() != 0) {
                sortPop(position);
            } else {
                for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                    category.get(checkPos).getChildrenList().get(i).setCheck(false);
                }
                category.get(checkPos).getChildrenList().get(position).setCheck(true);
                myNewActivitydapter.notifyDataSetChanged();
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                // The page reloaded is the adapter's current fragment rather than an entry looked
                // up by index.
                KnowledgListagment mFragmentContactPage = (KnowledgListagment) mViewPagerAdapter.currentFragment;
                //传入item的id 去查询
                TabUIEvent eventBus = new TabUIEvent("refreshTwo", Integer.parseInt(category.get(checkPos).getCategoryId()),
                        TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), 0, deptId);
                mFragmentContactPage.refreshList(eventBus);
            }
        }
    };

    /**
     * Runs when a third-level entry is tapped. It marks the second-level entry at checkTwoPos,
     * closes the popup, and reloads the current page with all three levels.
     */
    ClaifyThreeAdapter.addTaskListener taskListener1 = new ClaifyThreeAdapter.addTaskListener() {
        @Override
        public void onListChanged(String item, int i) {
            checkThree = item;
            for (int j = 0; j < category.get(checkPos).getChildrenList().size(); j++) {
                category.get(checkPos).getChildrenList().get(j).setCheck(false);
            }
            category.get(checkPos).getChildrenList().get(checkTwoPos).setCheck(true);
            myNewActivitydapter.notifyDataSetChanged();
            // Dismissing runs the dismiss listener, which nulls popupWindow1, so the field is not
            // touched again below.
            popupWindow1.dismiss();

            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            KnowledgListagment mFragmentContactPage = (KnowledgListagment) mViewPagerAdapter.currentFragment;
            //传入item 第三级id的值 去查询
            TabUIEvent eventBus = new TabUIEvent("refreshTwo", Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),
                    deptId);
            mFragmentContactPage.refreshList(eventBus);
        }
    };

    /**
     * 获取组织列表
     */
    private void getChoose() {
        // Request 2 fetches organisations; the id == 2 branch of listener then calls choose.
        String data = "http://api.service.example/v2/dept/v1/getDeptList?" + NetParams.getDeptList("1");
        netRequest.startBaseRequest(data, 1, "", 2, listener);
    }

    /**
     * 组织选择器
     */
    private void choose() {
        // Row 0 is "全部组织", followed by one row per organisation in list order.
        date.clear();
        date.add("全部组织");
        for (int i = 0; i < directListBean.size(); i++) {
            date.add(directListBean.get(i).getDeptName());
        }

        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_name.setText("" + date.get(options1));
                com.ralnevel.tools.set.Log.d("onOptionsSelect", "onOptionsSelect:" + options1 + ",options2:" + options2 + ",options3:" + options3);
                // Example: row 2 picks directListBean[1], and row 0 sets deptId back to 0. getList
                // then reloads. Since categories were already loaded, onSuccess treats it as a
                // reload and refreshes the visible page.
                if (options1 == 0) {
                    deptId = 0;
                } else {
                    deptId = Integer.parseInt(directListBean.get(options1 - 1).getDeptId());
                }
                getList();
            }
        }).setLineSpacingMultiplier(2f).setTitleText("请选择组织分类")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.red))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.red))
                .build();
        pickerBuilder.setPicker(date);// 添加数据源
        pickerBuilder.show();//调用show方法显示数据选择器

    }

    /**
     * 设置屏幕背景透明度
     *
     * @param alpha 透明度
     */
    public void backgroundAlpha(float alpha) {
        // Reads the window attributes through parentActivity and writes them back through
        // getActivity; alpha 1 is fully opaque.
        WindowManager.LayoutParams lp = parentActivity.getWindow().getAttributes();//获取当前页面窗口的属性
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shows the third-level entries of the current tab's second-level entry at position as a
     * two-column grid dropped below the strip; a tap goes to taskListener1.
     */
    private void sortPop(int position) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_store_sort_list, null);
        popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rv_shop = contentView.findViewById(R.id.rv_shop_list);
        // A local view from the popup layout that shadows the field; tapping it closes the popup.
        LinearLayout ll_details = contentView.findViewById(R.id.ll_details);

        rv_shop.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        ClaifyThreeAdapter futuePopAdapter = new ClaifyThreeAdapter(mContext, category.get(checkPos).getChildrenList().get(position).getChildrenList());
        rv_shop.setAdapter(futuePopAdapter);
        futuePopAdapter.setDataChangedListener(taskListener1);
        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
            }
        });
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // or the back key closes it.
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // Alpha is set to 1 both here and on dismiss, so the window stays fully opaque.
        backgroundAlpha(1);
        popupWindow1.setAnimationStyle(R.style.PopupAnimaFade);
        popupWindow1.showAsDropDown(rv_activity);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // null marks that no popup is showing.
                popupWindow1 = null;
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Set to null at the start of a rebuild and replaced once the new pager adapter is in place.
     */
    private SwitchPageChangeListener switchPageChangeListener = null;

    /**
     * Keeps the selection state, strip and page contents in step with the tab the user lands on.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d("PageChangeListener", "onPageSelected:" + position);
            // checkPos is set first because getchange reads the field to find which tab to reset.
            checkPos = position;
            getchange();
            getshow(position);

            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            com.ralnevel.tools.set.Log.d(knowledgeFragment.class.getSimpleName(), "onPageSelected," + checkPos + ",fragmentList:" + fragmentList.size());
            // The page is taken by index from the child fragment list now, even though its refresh
            // runs later.
            final KnowledgListagment mFragmentContactPage = (KnowledgListagment) fragmentList.get(checkPos);
            //传入刚刚选中的getCategoryId 去查询
            final Handler handler = new Handler();
            // The reload is posted 10 ms later. The runnable reads checkPos when it runs and sends
            // second and third level as 0, matching the reset done by getchange.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 延迟10毫秒刷新
                    TabUIEvent tabUIEvent = new TabUIEvent("refreshTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), 0, 0,deptId);
                    mFragmentContactPage.refreshList(tabUIEvent);
                }
            }, 10);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
