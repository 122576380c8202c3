/*
 * Drives an exam home screen. The selected mode (static currentChoose, 1 to 6) and the
 * organization (deptId) decide which category tree getList requests. The shared listener turns
 * each response into tabs, a sub-filter row, an organization picker or an exam launch. Category
 * tabs page through a ViewPager of Exerciseragment pages tied to a MagicIndicator, a horizontal
 * RecyclerView shows the current tab's second level, and a popup grid shows a third level. Each
 * change of mode, tab, filter or organization is posted on EventBus as a "refreshExamTwo"
 * TabUIEvent. A "QRCODE" event starts a chain of permission requests, scan, exam check and exam
 * details that ends in TextExamActivity.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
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
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.ktx.ToastKtKt;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.SearchExamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TextExamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyThreeAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyTwoAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DirectListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.MagicIndicatorUtils;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.cityConstruction.modules.utils.NoScrollViewPager;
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
 * One onClick serves the mode buttons, the organization chooser, search, the shop entry and the
 * scan entry. The fragment is registered on EventBus in initListener and unregistered in
 * onDestroyView.
 */
public class ExamFragment extends LazyLoadFragment implements View.OnClickListener {
    private NoScrollViewPager vp_homepage_content;
    private MagicIndicator magic_indicator;
    private RecyclerView rv_activity;
    private LinearLayout ll_details, ll_not_data, ll_random_exercise, ll_order_exercise, ll_simulate_test,
            ll_official_test, ll_scan, ll_errors, ll_choose_knowlege;
    private TextView tv_text_1, tv_text_2, tv_text_3, tv_text_4, tv_text_5, tv_text_6, tv_name;
    private ClaifyTwoAdapter myNewActivitydapter;
    private PopupWindow popupWindow1;

    private int pageNo = 1;
    private int pageSize = 10;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Top-level categories from the last status 1 response, with a synthetic "全部" entry of id "0"
     * at index 0. Indexes line up with the fragmentList pages and the indicator tabs.
     */
    private List<CategoryListBean> category = new ArrayList<>();
    private List<ChildrenListBean> childrenList = new ArrayList<>();
    /**
     * Index into category for the page shown; checkTwoPos indexes that category's children list
     * for the last second-level pick.
     */
    private int checkPos = 0;
    private int checkTwoPos;
    /**
     * Ids of the chosen second- and third-level items, as strings. Empty means none and is sent as
     * 0; any other value must parse as an int, because Integer.parseInt is applied to it.
     */
    private String checkTwoId, checkThree;
    private OptionsPickerView pickerBuilder;
    /**
     * Picker labels: index 0 is "全部组织" and index n is the name of directListBean entry n-1.
     */
    private ArrayList<String> date = new ArrayList<>();
    private List<DirectListBean> directListBean = new ArrayList<>();
    /**
     * Organization filter sent with getList and with every refresh event. It is 0 when picker row
     * 0 is chosen.
     */
    private int deptId = 0;

    /**
     * Binds every view that initListener and choose later use, so it has to run before them.
     * Search, shop, scan and the organization chooser get their clicks here; the mode buttons get
     * theirs in initListener.
     */
    @Override
    public void initView() {
        vp_homepage_content = (NoScrollViewPager) bindId(R.id.vp_homepage_content);
        magic_indicator = (MagicIndicator) bindId(R.id.magic_indicator);
        rv_activity = (RecyclerView) bindId(R.id.rv_activity);
        ll_details = (LinearLayout) bindId(R.id.ll_details);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        ll_random_exercise = (LinearLayout) bindId(R.id.ll_random_exercise);
        ll_order_exercise = (LinearLayout) bindId(R.id.ll_order_exercise);
        ll_simulate_test = (LinearLayout) bindId(R.id.ll_simulate_test);
        ll_official_test = (LinearLayout) bindId(R.id.ll_official_test);
        ll_scan = (LinearLayout) bindId(R.id.ll_scan);
        ll_errors = (LinearLayout) bindId(R.id.ll_errors);
        tv_text_1 = (TextView) bindId(R.id.tv_text_1);
        tv_text_2 = (TextView) bindId(R.id.tv_text_2);
        tv_text_3 = (TextView) bindId(R.id.tv_text_3);
        tv_text_4 = (TextView) bindId(R.id.tv_text_4);
        tv_text_5 = (TextView) bindId(R.id.tv_text_5);
        tv_text_6 = (TextView) bindId(R.id.tv_text_6);
        rl_search = (RelativeLayout) bindId(R.id.rl_search);
        rl_public_shop = (RelativeLayout) bindId(R.id.rl_public_shop);
        ll_choose_knowlege = (LinearLayout) bindId(R.id.ll_choose_knowlege);
        tv_name = (TextView) bindId(R.id.tv_name);
        ll_choose_knowlege.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
        ll_scan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Starts the category request for the current mode and deptId. The layout manager below
        // makes the second-level row scroll horizontally.
        getList();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_activity.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initListener() {
        // Paired with unregister in onDestroyView, so one register and one unregister happen per
        // view lifetime.
        EventBus.getDefault().register(this);
        // gson has to exist before onSuccess parses the first response with it.
        gson = new Gson();
        ll_random_exercise.setOnClickListener(this);
        ll_order_exercise.setOnClickListener(this);
        ll_simulate_test.setOnClickListener(this);
        ll_official_test.setOnClickListener(this);
        ll_errors.setOnClickListener(this);
        vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());
        choose(currentChoose, false); // currentChoose is static: a new view shows the mode it keeps
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_exam;
    }

    /**
     * Reloads categories, then posts the current selection. getList only starts a request, so the
     * event below still carries the old tab and filter ids; the new list resets them when it
     * arrives.
     */
    @Override
    public void initLogin() {
        super.initLogin();
        Log.d("initLogin", "initLogin4");
        getList();
        if (!category.isEmpty()) {
            // The tab position checkPos is turned into its category id, and blank sub-filter ids
            // become 0. Example: tab id "7", checkTwoId "12" and checkThree "" post (7, 12, 0,
            // currentChoose, deptId).
            EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), currentChoose, deptId));        //通知练习记录刷新
        } else {
            // With no categories loaded, the category id is sent as 0.
            EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", 0, TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), currentChoose, deptId));        //通知练习记录刷新

        }
    }

    /**
     * Posts the current selection without reloading, using the same id rules as initLogin. It is
     * called on visibility, on tab change and after a category reload.
     */
    public void refreshFragment() {
        if (!category.isEmpty()) {
            EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), currentChoose, deptId));        //通知练习记录刷新
        } else {
            EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", 0, TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), currentChoose, deptId));        //通知练习记录刷新
        }
    }

    /**
     * Each time the fragment becomes visible, subscribers to refreshExamTwo receive the current
     * selection again.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        refreshFragment();
    }

    /**
     * Mode 1 to 6, matching tv_text_1 to tv_text_6 and the random, order, simulate, official,
     * errors and scan buttons. Because the field is static, all instances share it and it outlives
     * the view.
     */
    public static int currentChoose = 2;//当前选择

    private Gson gson;
    /**
     * Maps the mode to query values. Modes up to 2 use categoryType "3" and the rest use "4".
     * objectType is "1" for modes 1 and 3, "3" for mode 2, "2" for mode 4 and "1" otherwise.
     * Example: mode 4 with deptId 0 sends typeCode("4", "2", "0") under request code 1.
     */
    private void getList() {
        String categoryType;
        String objectType;
        if (currentChoose <= 2) {
            categoryType = "3";
        } else {
            categoryType = "4";
        }
        switch (currentChoose) {
            case 1:
                objectType = "1";
                break;
            case 2:
                objectType = "3";
                break;
            case 3:
                objectType = "1";
                break;
            case 4:
                objectType = "2";
                break;
            default:
                objectType = "1";
                break;
        }
        netRequest.startBaseRequest("http://exam-api.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode(categoryType, objectType, deptId + ""), 1, "", 1, listener);
    }

    /**
     * Shared by the four requests of this class, which pass codes 1 to 4 (category list,
     * departments, exam check, exam details). onStart and onSuccess branch on those same values.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int i) {
            // Only the exam check shows a progress dialog.
            if (i == 3) {
                showDialg();
            }
        }

        @Override
        public void onError(int i, int i1, String s) {
            // Any failure closes the dialog and shows the server's message.
            disMissDialog();
            showShortToast(s);
        }

        @Override
        public void onSuccess(int status, String msg, JSONObject object) {
            disMissDialog();
            // A response can arrive after the fragment is detached. Stopping here keeps it from
            // touching views or the child fragment manager.
            if (!isAdded()) return;
            if (status == 1) {
                // Taken before the list is replaced. It is true on every reload after the first,
                // and only then is a refresh posted (see below).
                boolean notFrist = category.size() > 0;
                category.clear();
                category = gson.fromJson(object.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                }.getType());
                if (category.size() != 0) {
                    ll_not_data.setVisibility(View.GONE);
                    ll_details.setVisibility(View.VISIBLE);
                    // Pages are rebuilt from scratch so that fragmentList stays index-aligned with
                    // category.
                    fragmentList.clear();
                    String totalCount = object.optString("totalCount");
                    // A synthetic first tab with id "0" covers all categories and is labelled with
                    // the overall totalCount.
                    category.add(0, new CategoryListBean("0", "全部(" + totalCount + ")"));
                    for (int i = 0; i < category.size(); i++) {
                        String count = category.get(i).getTotalCount();
                        if (count == null || count.isEmpty())
                            count = totalCount;
                        // Each category, the synthetic one included, gets a checked "全部" child of
                        // id "0" at its head, and getchange relies on it sitting at index 0.
                        // Example: with totalCount "12", category A with totalCount "5" gets
                        // "全部(5)", and category B with none gets "全部(12)".
                        category.get(i).getChildrenList().add(0, new ChildrenListBean("0", "全部(" + count + ")"));
                        category.get(i).getChildrenList().get(0).setCheck(true);
                        // One page per category, built from its id, in the same order as the tabs.
                        fragmentList.add(Exerciseragment.newInstance(category.get(i).getCategoryId(), ""));
                    }
                    // The second-level row starts with tab 0's children, matching the reset of
                    // checkPos below.
                    getshow(0);

                    // A new adapter on the child fragment manager replaces the pages of any
                    // earlier load.
                    CommunityListViewPagerAdapter adapter = new CommunityListViewPagerAdapter(getChildFragmentManager(), fragmentList);
                    vp_homepage_content.setAdapter(adapter);
                    /*设置指示器*/
                    CommonNavigator commonNavigator = new CommonNavigator(mContext);
                    // With adjust mode off, tabs keep their own text width instead of sharing the
                    // bar's width.
                    commonNavigator.setAdjustMode(false);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Reads category live, so the tab count follows the latest list.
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
                                    Log.d("ColorTransitionPagerTitleView", "点击了," + index);
                                    // Tapping a title moves the pager; onPageSelected then updates
                                    // checkPos and the filters.
                                    vp_homepage_content.setCurrentItem(index);
                                }
                            });
                            return colorTransitionPagerTitleView;
                        }

                        @Override
                        public float getTitleWeight(Context context, int index) {
                            return 1;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            return MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
                        }
                    });
                    magic_indicator.setNavigator(commonNavigator);
                    // Keeps the indicator position and the pager scrolling in step.
                    ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                    // The ids from the old list no longer apply, so the selection returns to tab 0
                    // with no sub-filters. On a reload the event goes out for it.
                    checkPos = 0;
                    checkTwoId = "";
                    checkThree = "";
                    if (notFrist) {
                        refreshFragment();
                    }
                } else {
                    ll_not_data.setVisibility(View.VISIBLE);
                    ll_details.setVisibility(View.GONE);
                }
            }
            if (status == 2) {
                // Department list for the organization picker; nothing is shown when the list is
                // empty.
                directListBean = gson.fromJson(object.optJSONArray("deptList").toString(), new TypeToken<List<DirectListBean>>() {
                }.getType());
                if (directListBean.size()>0){
                    chooseId();
                }
            }
            if (status == 3) {
                // The scanned exam passed the check, so its details are fetched with the
                // practiceId saved by onActivityResult.
                getExamDetails(practiceId);
            }
            if (status == 4) {
                // Copies the detail fields to TextExamActivity as strings and sets test to true.
                // An exception while starting the activity is only logged.
                try {
                    Intent intent = new Intent(mContext, TextExamActivity.class);
                    intent.putExtra("baseSignUpId", object.optString("baseSignUpId"));
                    intent.putExtra("practiceId", object.optString("practiceId"));
                    intent.putExtra("picId", object.optString("picId"));
                    intent.putExtra("simmark", object.optString("simmark"));
                    intent.putExtra("test", true);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    };



    /**
     * Second-level pick. Records the position and id and drops any third-level id. If the item has
     * its own children, the popup opens and the check marks wait for a third-level pick. Otherwise
     * only the picked item is checked, and an event goes out with third id 0.
     */
    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {
        @Override
        public void onListChanged(String checkId, int pos) {
            Log.i("onListChanged", checkPos + "8888");
            Log.i("onListChanged", pos + "9999");
            checkTwoPos = pos;
            checkTwoId = checkId;
            checkThree = "";
            if (category.get(checkPos).getChildrenList().get(pos).getChildrenList().size() != 0) {
                sortPop(pos);
            } else {
                for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                    category.get(checkPos).getChildrenList().get(i).setCheck(false);
                }
                category.get(checkPos).getChildrenList().get(pos).setCheck(true);
                myNewActivitydapter.notifyDataSetChanged();
                EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), 0, currentChoose, deptId));        //通知练习记录刷新
            }
        }
    };

    /**
     * Third-level pick from the popup. Stores its id, checks the second-level item at checkTwoPos,
     * closes the popup and posts all three ids. popupWindow1 is non-null only while the popup is
     * open, because onDismiss clears it.
     */
    ClaifyThreeAdapter.addTaskListener taskListener1 = new ClaifyThreeAdapter.addTaskListener() {
        @Override
        public void onListChanged(String checkId, int pos) {
            checkThree = checkId;
            for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                category.get(checkPos).getChildrenList().get(i).setCheck(false);
            }
            category.get(checkPos).getChildrenList().get(checkTwoPos).setCheck(true);
            myNewActivitydapter.notifyDataSetChanged();
            popupWindow1.dismiss();

            EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), currentChoose, deptId));        //通知练习记录刷新
        }
    };

    private RelativeLayout rl_search, rl_public_shop;

    /**
     * Request code 4; its response opens the exam activity. The first argument to
     * getPracticeDetails is fixed at "0".
     */
    private void getExamDetails(String id) {
        netRequest.startBaseRequest("http://exam-api.example/v1/exam/v1/getExamDetails?" + NetParams.getPracticeDetails("0", id), 1, "", 4, listener);
    }

    /**
     * Resets the sub-filters for the tab at checkPos: clears both ids and checks only the "全部"
     * head at index 0 that onSuccess inserted. It neither redraws nor posts; onPageSelected
     * follows with refreshFragment and getshow.
     */
    private void getchange() {
        checkTwoId = "";
        checkThree = "";
        for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
            category.get(checkPos).getChildrenList().get(i).setCheck(false);
        }
        category.get(checkPos).getChildrenList().get(0).setCheck(true);

    }

    /**
     * Builds a fresh ClaifyTwoAdapter over the children of category pos, so the row shows that
     * tab's list and its current check marks.
     */
    private void getshow(int pos) {

        myNewActivitydapter = new ClaifyTwoAdapter(mContext, category.get(pos).getChildrenList());
        rv_activity.setAdapter(myNewActivitydapter);
        myNewActivitydapter.setDataChangedListener(taskListener);
    }

    /**
     * Modes 1 to 4 recolor without posting and reload categories; on a reload, the response resets
     * the tab and posts. Modes 5 and 6 keep the current list and post at once through choose. Only
     * scan mode passes true to setNoScroll.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_random_exercise) {
            vp_homepage_content.setNoScroll(false);
            currentChoose = 1;
            choose(1,false);
            getList();
        }
        if (v.getId() == R.id.ll_order_exercise) {
            vp_homepage_content.setNoScroll(false);
            currentChoose = 2;
            choose(2,false);
            getList();
        }
        if (v.getId() == R.id.ll_simulate_test) {
            vp_homepage_content.setNoScroll(false);
            currentChoose = 3;
            choose(3,false);
            getList();
        }
        if (v.getId() == R.id.ll_official_test) {
            vp_homepage_content.setNoScroll(false);
            currentChoose = 4;
            choose(4,false);
            getList();
        }
        if (v.getId() == R.id.ll_errors) {
            vp_homepage_content.setNoScroll(false);
            currentChoose = 5;
            choose(5,true);
        }
        if (v.getId() == R.id.ll_scan) {
            vp_homepage_content.setNoScroll(true);
            currentChoose = 6;
            choose(6, true);
        }
        if (v.getId() == R.id.ll_choose_knowlege) {
            getChoose();
        }
        if (v.getId() == R.id.rl_search) {
            if (currentChoose == 6) {
                // In scan mode, search is replaced by a prompt to scan.
                ToastKtKt.toast(getContext(), "即时考试请扫码参加");
            } else {
                Intent intent = new Intent(parentActivity, SearchExamActivity.class);
                intent.putExtra("fourPisotion", currentChoose);
                startActivity(intent);
            }
        }
        if (v.getId() == R.id.rl_public_shop) {
            // Opens search with the mode under the key fourPisotion in every mode, scan included.
            Intent intent = new Intent(parentActivity, SearchExamActivity.class);
            intent.putExtra("fourPisotion", currentChoose);
            startActivity(intent);
        }
    }

    /**
     * Request code 2; its response builds the organization picker through chooseId.
     */
    private void getChoose() {
        netRequest.startBaseRequest("http://exam-api.example/v2/dept/v1/getDeptList?" + NetParams.getDeptList("4"), 1, "", 2, listener);
    }

    /**
     * Rebuilds the labels and creates a new picker on each call.
     */
    private void chooseId() {
        date.clear();
        date.add("全部组织");
        for (int i = 0; i < directListBean.size(); i++) {
            date.add(directListBean.get(i).getDeptName());
        }
        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View v) {
                com.ralnevel.tools.set.Log.d("onOptionsSelect", "onOptionsSelect:" + op1 + "options2:" + op2 + "options3:" + op3);
                tv_name.setText("" + date.get(op1));
                // Example: op1 0 gives deptId 0, while op1 2 reads directListBean.get(1), because
                // date holds the extra label at index 0.
                if (op1==0){
                    deptId=0;
                }else {
                    deptId = Integer.parseInt(directListBean.get(op1-1).getDeptId());
                }
                // Recolors and posts a refresh with the new deptId.
                choose(currentChoose,true);
            }
        }).setLineSpacingMultiplier(2.0f)
                .setTitleText("请选择组织分类")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.red))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.red))
                .build();
        pickerBuilder.setPicker(date);
        pickerBuilder.show();
    }


    /**
     * Every TabUIEvent arrives here, including the refreshExamTwo events this fragment posts
     * itself. Only "QRCODE" is acted on, by starting the scan flow.
     */
    @Subscribe
    public void onEventMainThread(final TabUIEvent event) {
        if ("QRCODE".equals(event.getMsg())) {
            goToScan();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initListener, so EventBus stops delivering to this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request codes: 5 and 6 for the permission prompts and 7 for the scan activity, matched in
     * the result callbacks below.
     */
    private static final int CAMERA_REQ_CODE = 5;
    private static final int STORAGE_REQ_CODE = 6;
    private static final int REQUEST_CODE_SCAN_ONE = 7;

    /**
     * Asks for one permission at a time, camera first and then storage. onRequestPermissionsResult
     * calls back here after each grant, so the scan starts only once both are granted.
     */
    private void goToScan() {
        int cameraCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        int storageCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (cameraCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQ_CODE);
        } else if (storageCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQ_CODE);
        } else {
            ScanUtil.startScan(getActivity(), REQUEST_CODE_SCAN_ONE, null);

        }
    }

    /**
     * 改变背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Reads the window attributes and writes them back with the new alpha. sortPop passes 1.0f
        // both on show and on dismiss.
        WindowManager.LayoutParams lp = parentActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //点击了之后弹出选项
    private void sortPop(int pos) {
        // Builds a new popup on each call. It lists the third-level children of second-level item
        // pos of the current tab in a two-column grid and is anchored under the second-level row.
        View popSortView = LayoutInflater.from(mContext).inflate(R.layout.pop_store_sort_list,
                null);
        popupWindow1 = new PopupWindow(popSortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_shop_list = (RecyclerView) popSortView.findViewById(R.id.rv_shop_list);
        // This ll_details is the popup's own view and shadows the field; tapping it closes the
        // popup.
        LinearLayout ll_details = (LinearLayout) popSortView.findViewById(R.id.ll_details);

        rv_shop_list.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        ClaifyThreeAdapter adapter = new ClaifyThreeAdapter(mContext, category.get(checkPos).getChildrenList().get(pos).getChildrenList());
        rv_shop_list.setAdapter(adapter);
        adapter.setDataChangedListener(taskListener1);

        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup close it.
        popupWindow1.setFocusable(true);
        // 设置外部可点击
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());

        backgroundAlpha(1.0f);
        // 设置弹出窗体动画效果
        popupWindow1.setAnimationStyle(R.style.PopupAnimaFade);
        //显示在某个控件的下方
        popupWindow1.showAsDropDown(rv_activity);
        // 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cleared so that the field points only at an open popup.
                popupWindow1 = null;
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * When push is true, posts the current tab and filters with mode i before recoloring. It then
     * highlights tv_text_i and grays the other five. A value outside 1 to 6 changes no colors.
     * Example: choose(5, true) posts mode 5 and turns tv_text_5 green.
     */
    private void choose(int i,boolean push) {
        if (push){
            // The empty check is inline here, so this works before the first load and sends
            // category id 0.
            EventBus.getDefault().post(new TabUIEvent("refreshExamTwo", category.isEmpty() ? 0 : Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), i, deptId));        //通知练习记录刷新
        }
        if (i == 1) {
            tv_text_1.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
            tv_text_2.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_3.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_4.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_5.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_6.setTextColor(mContext.getResources().getColor(R.color.g333333));
        } else if (i == 2) {
            tv_text_1.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_2.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
            tv_text_3.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_4.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_5.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_6.setTextColor(mContext.getResources().getColor(R.color.g333333));
        } else if (i == 3) {
            tv_text_1.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_2.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_3.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
            tv_text_4.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_5.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_6.setTextColor(mContext.getResources().getColor(R.color.g333333));
        } else if (i == 4) {
            tv_text_1.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_2.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_3.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_4.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
            tv_text_5.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_6.setTextColor(mContext.getResources().getColor(R.color.g333333));
        } else if (i == 5) {
            tv_text_1.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_2.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_3.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_4.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_6.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_5.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
        } else if (i == 6) {
            tv_text_1.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_2.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_3.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_4.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_5.setTextColor(mContext.getResources().getColor(R.color.g333333));
            tv_text_6.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
        }
    }

    private void getcheck() {
        tv_text_1.setTextColor(mContext.getResources().getColor(R.color.layout_greent));
        tv_text_2.setTextColor(mContext.getResources().getColor(R.color.g333333));
        tv_text_3.setTextColor(mContext.getResources().getColor(R.color.g333333));
        tv_text_4.setTextColor(mContext.getResources().getColor(R.color.g333333));
        tv_text_5.setTextColor(mContext.getResources().getColor(R.color.g333333));

    }

    /**
     * Tab changes. Order matters: checkPos is set before getchange resets that tab's filters, the
     * event then carries the cleared ids, and getshow swaps the row to the new tab's children.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.d("SwitchPageChangeListener", "onPageSelected:" + position);
            checkPos = position;
            getchange();
            refreshFragment();
            getshow(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * A denial shows a toast and ends the chain. An empty grantResults, as from a cancelled
     * prompt, throws inside the try and is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("onRequestPermissionsResult", "onRequestPermissionsResultBBB:" + requestCode + "," + grantResults + "," + permissions);
        try {
            if (requestCode == STORAGE_REQ_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToScan();
                } else {
                    showShortToast("没有开启存储权限");
                }
            }
            if (requestCode == CAMERA_REQ_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToScan();
                } else {
                    showShortToast("没有开启拍照权限");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept from the last scan so that the status 3 response can request details for the same exam.
     */
    private String practiceId;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are read.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                //接收扫码结果回调
                if (requestCode == REQUEST_CODE_SCAN_ONE) {
                    //返回的二维码信息封装在HmsScan中。
                    HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                    if (obj != null) {
                        String orif = obj.getOriginalValue();
                        Log.d("HmsScan", "HmsScan,originalValue:" + orif);
                        // Takes the text after "practiceId=". Example: "code=7&practiceId=42"
                        // gives "42". A value that contains "practiceId" with no "=" after it
                        // leaves no part[1]; the exception is caught and only logged.
                        if (orif.contains("practiceId")) {
                            String part[] = orif.split("practiceId=");
                            practiceId = part[1];
                            checkExamInfo(practiceId);
                        } else {
                            showShortToast("二维码信息错误");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
    * 根据上传的二维码，查是否可以进入考试
    * */
    private void checkExamInfo(String id) {
        // Null and empty ids send nothing. Otherwise request code 3 goes out; it shows a dialog at
        // start and, on success, leads into getExamDetails.
        if (id == null) return;
        if (id.isEmpty()) return;
        netRequest.startBaseRequest("http://exam-api.example/v1/exam/v1/checkExam?" + NetParams.checkExam(id), 1, "", 3, listener);
    }
}
