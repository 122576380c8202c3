/*
 * Shows a question-and-answer home screen: a row of category tabs drives a ViewPager of
 * QAListFragment pages, a horizontal row of second-level categories and a popup grid of
 * third-level ones, all filtered by an organisation picker. One JsonRequestListener handles both
 * requests: what 1 loads the category tree for deptId and rebuilds the tabs, pages and
 * second-level row, and what 2 loads the organisation list and opens the picker. The chosen tab,
 * the second- and third-level ids and deptId are kept in fields. Each change is broadcast over
 * EventBus as a "refreshTwos" TabUIEvent, with an empty level id sent as 0. The reset and
 * selection code indexes category by checkPos, so it needs a loaded category list.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @ClassMethod: 问答社区Home
 */
public class QAHomeActivity extends BaseActivity implements View.OnClickListener {
    private MagicIndicator magic_indicator;
    private ViewPager vp_homepage_content;
    private RecyclerView rv_activity;
    private ClaifyTwoAdapter myNewActivitydapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private LinearLayout ll_details, ll_not_data;

    private RelativeLayout rl_search, rl_public_shop;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab list; after a successful load, index 0 is a synthetic "全部" entry with id "0", so tab
     * positions and category indexes line up.
     */
    private List<CategoryListBean> category = new ArrayList();
    private List<ChildrenListBean> childrenList = new ArrayList();
    private Gson gson;
    /**
     * Index of the selected tab in category and the ViewPager. It is kept across reloads so the
     * pager can return to the same tab.
     */
    private int checkPos = 0;
    /**
     * Index of the chosen second-level item in the current tab's children. The third-level
     * listener uses it to mark that item once a third-level id is picked.
     */
    private int checkTwoPos;
    /**
     * Id of the chosen second-level item. Empty means none and is sent as 0; choosing the
     * prepended "全部" item gives "0", which is sent the same way.
     */
    private String checkTwoId;
    /**
     * Id of the chosen third-level item; empty means none and is sent as 0.
     */
    private String checkThree;

    private PopupWindow popupWindow1;
    private List<DirectListBean> directListBean = new ArrayList<>();
    /**
     * Picker labels: "全部组织" at index 0, then one name per entry of directListBean, so picker index
     * n maps to directListBean index n - 1.
     */
    private ArrayList<String> date = new ArrayList<>();

    /**
     * Organisation filter sent with every category request and event; 0 stands for all
     * organisations.
     */
    private int deptId = 0;
    private TextView tv_name;

    private LinearLayout ll_choose_knowlege;
    private OptionsPickerView pickerBuilder;
    private ImageView iv_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_qa_home);
        vp_homepage_content = (ViewPager) bindId(R.id.vp_homepage_content);
        magic_indicator = (MagicIndicator) bindId(R.id.magic_indicator);
        rv_activity = (RecyclerView) bindId(R.id.rv_activity);
        ll_details = (LinearLayout) bindId(R.id.ll_details);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        rl_search = (RelativeLayout) bindId(R.id.rl_search);
        rl_public_shop = (RelativeLayout) bindId(R.id.rl_public_shop);
        ll_choose_knowlege = (LinearLayout) bindId(R.id.ll_choose_knowlege);
        tv_name = (TextView) bindId(R.id.tv_name);
        iv_back = (ImageView) bindId(R.id.iv_back);

    }

    @Override
    public void initData() {
        // Starts the category request (what 1) and posts the current selection. While category is
        // still empty, refreshFragment sends the category id as 0.
        getList();
        refreshFragment();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The second-level row scrolls horizontally; getshow supplies its adapter once categories
        // arrive.
        rv_activity.setLayoutManager(linearLayoutManager);

        rl_search.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
        ll_choose_knowlege.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        bindId(R.id.tv_go).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any child that ends with RESULT_OK, including AskActivity started with request code
            // 17, reloads the categories and reposts the selection.
            initData();
        }
    }

    @Override
    public void initListener() {
        // onSuccess parses responses with this Gson, so it has to be assigned before a response is
        // handled.
        gson = new Gson();
        vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());
    }

    /**
     * 获取list
     */
    public void getList() {
        // Uses request id 1, so the shared listener treats the reply as the category tree for the
        // current deptId.
        netRequest.startBaseRequest("http://api.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode("7", deptId),
                1, "",
                1, listener);
    }

    /**
     * 刷新Fragment
     */
    public void refreshFragment() {
        // Category ids and level ids are parsed with Integer.parseInt, so they must be numeric
        // strings; a non-numeric id throws NumberFormatException.
        if (!category.isEmpty()) {
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));

        } else {
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", 0, TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        }

    }

    /**
     * viewPager页码的监听器
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Switching tabs clears both lower levels, checks the new tab's "全部" item and rebuilds
            // the second-level row for that tab. The event is then posted with both level ids as
            // 0.
            checkPos = position;
            getchange();
            getshow(position);
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", Integer.parseInt(category.get(checkPos).getCategoryId()), 0, 0, deptId));

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onSuccess(int what, String url, JSONObject jsonObject) {
            // Runs for both request ids; the what argument decides whether the tree (1) or the
            // organisation list (2) is handled.
            disMissDialog();
            if (what == 1) {
                // 1 .条目左侧+页面填充
                category.clear();
                if (category.size() == 0) {
                    //列表数据
                    category = gson.fromJson(jsonObject.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                    }.getType());

                    if (category.size() != 0) {

                        ll_not_data.setVisibility(View.GONE);
                        ll_details.setVisibility(View.VISIBLE);
                        //全部数量
                        String totalCount = jsonObject.optString("totalCount");
                        // Prepends the all-categories tab with id "0" and the server total. For
                        // example, totalCount "12" gives the label "全部(12)".
                        category.add(0, new CategoryListBean("0", "全部(" + totalCount + ")"));
                        // Old pages are dropped so each tab gets exactly one fresh QAListFragment.
                        fragmentList.clear();

                        // 2 .填充条目
                        for (int i = 0; i < category.size(); i++) {
                            String count = category.get(i).getTotalCount();
                            if (count == null || count.isEmpty()) {
                                // A category without its own count shows the overall total
                                // instead. With totalCount "12" and a null count, its first child
                                // reads "全部(12)".
                                count = totalCount;
                            }
                            // Each tab's second-level list starts with a checked "全部" item with id
                            // "0", so index 0 is always there for getchange and refers to no
                            // second-level filter. This needs each category's children list to be
                            // non-null.
                            category.get(i).getChildrenList().add(0, new ChildrenListBean("0", "全部(" + count + ")"));
                            category.get(i).getChildrenList().get(0).setCheck(true);

                            Log.d("ONSUCCESS", "category.get(i).getCategoryId():" + category.get(i).getCategoryId());
                            fragmentList.add(QAListFragment.newInstance(category.get(i).getCategoryId(), ""));
                        }

                        // 初始化第一页
                        getshow(0);

                        // 3 .fragment
                        CommunityListViewPagerAdapter pagerAdapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(),
                                fragmentList);
                        vp_homepage_content.setAdapter(pagerAdapter);

                        // 4 .索引栏
                        CommonNavigator commonNavigator = new CommonNavigator(mContext);
                        commonNavigator.setAdjustMode(false);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                            @Override
                            public int getCount() {
                                return category.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                colorTransitionPagerTitleView.setTextSize(16);
                                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.state_lv));
                                colorTransitionPagerTitleView.setText(category.get(index).getCategoryName());
                                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a title only moves the pager; the resets and the
                                        // event come from SwitchPageChangeListener.onPageSelected.
                                        vp_homepage_content.setCurrentItem(index);
                                    }
                                });
                                return colorTransitionPagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                return MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
                            }

                            @Override
                            public float getTitleWeight(Context context, int index) {
                                return 1;
                            }
                        });
                        magic_indicator.setNavigator(commonNavigator);
                        // Binding lets the indicator follow pager scrolls and page changes.
                        ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                        // A new adapter starts on page 0: back to the chosen tab (its listener resets the levels).
                        vp_homepage_content.setCurrentItem(checkPos);

                    } else {
                        // An empty tree hides the tabs and pages and shows the empty-state layout
                        // instead.
                        ll_not_data.setVisibility(View.VISIBLE);
                        ll_details.setVisibility(View.GONE);
                    }
                }
            }
            if (what == 2) {
                directListBean = gson.fromJson(jsonObject.optJSONArray("deptList").toString(), new TypeToken<List<DirectListBean>>() {
                }.getType());
                // An empty organisation list opens no picker.
                if (directListBean.size() > 0) {
                    choose();
                }
            }


        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onError(int what, int errorCode, String errorInfo) {
            disMissDialog();
            showShortToast(errorInfo);
        }
    };

    @Override
    public void onClick(View v) {
        // The search bar and the public-shop area both open SearchQAActivity with type "1" and the
        // current deptId.
        if (v.getId() == R.id.rl_search) {
            Intent intent = new Intent(this, SearchQAActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("deptId", deptId);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_public_shop) {
            Intent intent = new Intent(this, SearchQAActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("deptId", deptId);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_choose_knowlege) {
            getChoose();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_go) {
            // Request code 17 is not checked; onActivityResult reloads on any RESULT_OK.
            startActivityForResult(new Intent(this, AskActivity.class), 17);
        }
    }

    /**
     * 重置二级标题选中状态
     */
    private void getchange() {
        // Clears both lower-level ids, unchecks every second-level item of the current tab and
        // checks index 0, the prepended "全部" item.
        checkTwoId = "";
        checkThree = "";
        for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
            category.get(checkPos).getChildrenList().get(i).setCheck(false);
        }
        category.get(checkPos).getChildrenList().get(0).setCheck(true);
    }

    /**
     * 显示二级标题
     */
    private void getshow(int pos) {
        // Each call builds a new adapter over the children of tab pos and wires taskListener,
        // which reads checkPos. Callers therefore keep pos equal to checkPos, or use 0 on the
        // first load, when checkPos is still 0 until the pager returns to it.
        myNewActivitydapter = new ClaifyTwoAdapter(mContext, category.get(pos).getChildrenList());
        rv_activity.setAdapter(myNewActivitydapter);
        myNewActivitydapter.setDataChangedListener(taskListener);
    }

    /**
     * 二级标题选择框
     */
    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {
        @Override
        public void onListChanged(String pos, int pos1) {
            Log.i("onListChanged", checkPos + "8888");
            Log.i("onListChanged", pos1 + "9999");
            // The position and id are stored before branching, so a later third-level pick can
            // mark the second-level item at checkTwoPos.
            checkTwoPos = pos1;
            checkTwoId = pos;
            if (category.get(checkPos).getChildrenList().get(pos1).getChildrenList().size() != 0) {
                // An item with third-level children only opens the popup; the check marks and the
                // event wait until a third-level id is picked in taskListener1.
                sortPop(pos1);
            } else {
                // A leaf item ends the selection: any earlier third-level id is dropped, only pos1
                // is checked, and the event is posted with level three as 0.
                checkThree = "";
                for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                    category.get(checkPos).getChildrenList().get(i).setCheck(false);
                }
                category.get(checkPos).getChildrenList().get(pos1).setCheck(true);
                myNewActivitydapter.notifyDataSetChanged();

                EventBus.getDefault().post(new TabUIEvent("refreshTwos", Integer.parseInt(category.get(checkPos).getCategoryId()),
                        TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), 0, deptId));
            }
        }
    };

    /**
     * 三级标题选择框
     */
    ClaifyThreeAdapter.addTaskListener taskListener1 = new ClaifyThreeAdapter.addTaskListener() {
        @Override
        public void onListChanged(String pos, int pos1) {
            // The second-level item at checkTwoPos gets the check only now, when a third-level
            // choice completes the selection. The popup is then closed and all three levels are
            // posted.
            checkThree = pos;
            for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                category.get(checkPos).getChildrenList().get(i).setCheck(false);
            }
            category.get(checkPos).getChildrenList().get(checkTwoPos).setCheck(true);
            myNewActivitydapter.notifyDataSetChanged();
            popupWindow1.dismiss();
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));
        }
    };

    private void getChoose() {
        // Uses request id 2, so the shared listener parses deptList and opens the picker.
        netRequest.startBaseRequest("http://api.example/v2/dept/v1/getDeptList?" + NetParams.getDeptList("7"),
                1, "",
                2, listener);
    }

    /**
     * 展示选择
     */
    private void choose() {
        // The labels are rebuilt on each response so repeated opens don't pile up entries.
        date.clear();
        date.add("全部组织");
        for (int i = 0; i < directListBean.size(); i++) {
            date.add(directListBean.get(i).getDeptName());
        }
        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                tv_name.setText(date.get(option1) + "");
                com.ralnevel.tools.set.Log.d("onOptionsSelect", "onOptionsSelect:" + option1 + ",options2:" + option2 + ",options3:" + option3);
                if (option1 == 0) {
                    deptId = 0;
                } else {
                    // Skips the "全部组织" label. For example, option1 2 takes the deptId of
                    // directListBean index 1.
                    deptId = Integer.parseInt(directListBean.get(option1 - 1).getDeptId());
                }
                // Categories are reloaded for the new deptId, and the reload shows the tab's 全部, so
                // the levels are cleared before the tab is posted. With no categories loaded, the
                // category id is sent as 0.
                getList();
                checkTwoId = "";
                checkThree = "";
                if (!category.isEmpty()) {
                    getchange();
                }
                refreshFragment();
            }
        }).setLineSpacingMultiplier(2.0f).setTitleText("请选择组织分类").setSubmitColor(mContext.getResources().getColor(R.color.red)).setCancelColor(mContext.getResources().getColor(R.color.red)).build();
        pickerBuilder.setPicker(date);
        pickerBuilder.show();
    }

    /**
     * Sets the whole window's alpha; this class calls it only with 1f, when the popup opens and
     * when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 显示三级标题
     */
    private void sortPop(final int position) {
        // Builds a full-width popup with a two-column grid of the third-level items under
        // second-level item position of the current tab. It opens below the second-level row.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pop_store_sort_list, null);
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_shop_list = (RecyclerView) view.findViewById(R.id.rv_shop_list);
        // A local view that shadows the field of the same name. A tap on it closes the popup
        // without changing the selection.
        final LinearLayout ll_details = (LinearLayout) view.findViewById(R.id.ll_details);
        rv_shop_list.setLayoutManager(new GridLayoutManager(this, 2));
        ClaifyThreeAdapter myNewActivitydapter1 = new ClaifyThreeAdapter(mContext, category.get(checkPos).getChildrenList().get(position).getChildrenList());
        rv_shop_list.setAdapter(myNewActivitydapter1);
        myNewActivitydapter1.setDataChangedListener(taskListener1);
        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);
        //设置弹出窗体动画效果
        popupWindow1.setAnimationStyle(R.style.PopupAnimaFade);
        popupWindow1.showAsDropDown(rv_activity);
        //popWindow消失监听方法
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Clears the field once the popup closes; taskListener1 calls dismiss on it, so
                // the field must point at the open popup while the grid is showing.
                popupWindow1 = null;
                backgroundAlpha(1f);
            }
        });
    }
}
