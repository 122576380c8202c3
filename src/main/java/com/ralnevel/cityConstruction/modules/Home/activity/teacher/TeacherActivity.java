/*
 * Shows a tabbed list of teachers filtered by a category tree and by an organization picker. A
 * category request fills the tab bar with one TeachListagment page per first-level category, a
 * horizontal list under the tabs offers the current tab's second-level categories, and a popup
 * grid offers third-level ones. A separate department request fills a bottom picker. Each change
 * of tab, sub-category or organization is posted as a TabUIEvent on EventBus for subscribers to
 * react to, while the activity keeps the selection state those events carry; both requests share
 * one listener and are told apart by mark 1 or 2.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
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
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.SearchTeacherActivity;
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

public class TeacherActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_name;
    private ViewPager vp_homepage_content;
    private MagicIndicator magic_indicator;
    private RecyclerView rv_activity;//二级分类
    private CategoryListAdapter categoryListAdapter;
    private ClaifyTwoAdapter myNewActivitydapter;
    private PopupWindow popupWindow1;
    private ImageView image_common_title_back;
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 10;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CategoryListBean> category = new ArrayList<>();//分类数据
    private String courseFirstTypeId;
    private String categoryName;
    private Gson gson;
    /**
     * Index of the selected tab in category; because the added "全部" entry sits at 0 in both
     * category and fragmentList, a page index and a category index are the same number.
     */
    private int checkPos = 0;//当前选择的分类位置
    private String secondTypeId;//二级分类Id
    private LinearLayout ll_choose_knowlege;
    private List<DirectListBean> directListBean = new ArrayList<>();
    /**
     * Picker labels: index 0 is "全部组织" and index i (i ≥ 1) is the name of directListBean[i - 1],
     * so picker positions are one ahead of the department list.
     */
    private ArrayList<String> date = new ArrayList<>();
    private OptionsPickerView pickerBuilder;//选择器
    /**
     * 0 stands for all organizations; otherwise it is parsed from the chosen department's id and
     * sent with every refreshTeachTwo event.
     */
    private int deptId = 0;//部门id
    /**
     * Kept so that a later category response can resend the same organization choice; 0 means the
     * "全部组织" row.
     */
    private int options = 0;//记录目前选择的是下拉框的第几位
    private boolean isRefresh;
    private LinearLayout ll_details, ll_not_data;
    private RelativeLayout rl_search, rl_public_shop;
    /**
     * An empty value means no second-level choice, and the events then send 0 for that level.
     */
    private String checkTwoId;//二级分类列表选中的Id
    private String checkThree;//三级分类选中的id
    /**
     * Position, in the current tab's child list, of the item whose popup is open, so the
     * third-level listener can mark that item as checked.
     */
    private int checkTwoPos;//找到展开二级列表的位置


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_teach);
    }

    @Override
    public void initData() {
        ll_choose_knowlege = bindId(R.id.ll_choose_knowlege);
        tv_name = bindId(R.id.tv_name);
        vp_homepage_content = bindId(R.id.vp_homepage_content);
        magic_indicator = bindId(R.id.magic_indicator);
        rv_activity = bindId(R.id.rv_activity);
        ll_details = bindId(R.id.ll_details);
        ll_not_data = bindId(R.id.ll_not_data);
        rl_search = bindId(R.id.rl_search);
        rl_public_shop = bindId(R.id.rl_public_shop);
        image_common_title_back = bindId(R.id.image_common_title_back);
    }

    @Override
    public void initListener() {
        ll_choose_knowlege.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        image_common_title_back.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);

        // Gson is created before getList starts because the response handler parses with it.
        gson = new Gson();
        getList();
        // Second-level categories scroll horizontally under the tabs; their adapter is attached
        // only once the category response arrives.
        rv_activity.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rl_search.setOnClickListener(this);
    }

    /**
     * 请求分类列表
     */
    private void getList() {
        // Mark 1 routes the response to the category branch of listener; deptId is part of the
        // query, and it is still 0 when this runs from initListener.
        netRequest.startBaseRequest("http://api.example/v1/common/v1/getCommonCategory?" + NetParams.typeCode("2", deptId),
                1, "", 1, listener);
    }

    @Override
    public void onClick(View view) {
        // The checks are independent; both search areas open the same search screen and the back
        // image closes this one.
        if (view.getId() == R.id.ll_choose_knowlege) {
            getChoose();
        }
        if (view.getId() == R.id.rl_search) {//搜索
            startActivity(new Intent(mContext, SearchTeacherActivity.class));
        }
        if (view.getId() == R.id.rl_public_shop) {//搜索
            startActivity(new Intent(mContext, SearchTeacherActivity.class));
        }
        if (view.getId() == R.id.image_common_title_back) {
            finish();
        }
    }

    /**
     * 获取部门信息
     */
    private void getChoose() {
        // Mark 2 sends the department list back to listener, which opens the picker only when that
        // list is non-empty.
        netRequest.startBaseRequest("http://api.example/v2/dept/v1/getDeptList?" + NetParams.getDeptList("5"),
                1, "", 2, listener);
    }

    /**
     * 显示二级列表数据
     */
    private void getshow(int pos) {
        // Hands the selected tab's children, including their leading "全部" entry, to the
        // second-level adapter.
        myNewActivitydapter.addAll(category.get(pos).getChildrenList());
    }

    /**
     * 数据变化，二级列表选中第一项
     */
    private void getchange() {
        // Clearing both ids makes the following refresh event send 0 for the second and third
        // levels.
        checkTwoId = "";
        checkThree = "";
        //所有都取消选中
        for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
            category.get(checkPos).getChildrenList().get(i).setCheck(false);
        }
        // Index 0 exists in every child list because the response handler inserts a "全部" child
        // there, so the reset always lands on that item.
        category.get(checkPos).getChildrenList().get(0).setCheck(true);
    }


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int mark) {
        }

        @Override
        public void onError(int mark, int errorCode, String message) {
            // A failed request only closes the loading dialog and shows the message; tabs and
            // selections stay as they were.
            disMissDialog();
            showShortToast(message);
        }

        @Override
        public void onSuccess(int mark, String msg, JSONObject response) {
            disMissDialog();
            if (mark == 1) {
                // canSend is true only when categories were already loaded before this response;
                // in that case the selection is reset and the organization choice is posted again
                // further down.
                boolean canSend = false;
                if (category.size() > 0) {//不是第一次加载
                    canSend = true;
                }
                category.clear();
                category = gson.fromJson(response.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                }.getType());
                // With no first-level categories the no-data view is shown and no tabs or pages
                // are built.
                if (category.size() != 0) {//一级分类不为空
                    ll_not_data.setVisibility(View.GONE);
                    ll_details.setVisibility(View.VISIBLE);

                    String totalCount = response.optString("totalCount");
                    // Prepending "全部" with id "0" makes tab 0 the unfiltered view and shifts every
                    // server category one tab right; for example, two server categories give three
                    // tabs: 全部, first, second.
                    category.add(0, new CategoryListBean("0", "全部"));//添加全部分类数据
                    fragmentList.clear();
                    for (int i = 0; i < category.size(); i++) {
                        String categoryName = category.get(i).getTotalCount();
                        if (categoryName != null && !categoryName.isEmpty()) {
                        }
                        // Every category, the added one included, gets a checked "全部" child at
                        // index 0, which getchange and the second-level list rely on.
                        category.get(i).getChildrenList().add(0, new ChildrenListBean("0", "全部"));//添加二级分类全部
                        category.get(i).getChildrenList().get(0).setCheck(true);//默认选中第一项
                        // One page per tab in the same order, each built from its category id, so
                        // the pager position matches the index in category.
                        fragmentList.add(TeachListagment.newInstance(category.get(i).getCategoryId(), ""));//添加fragment数据
                    }
                    // The second-level list starts with tab 0's children, matching the page the
                    // ViewPager shows first.
                    myNewActivitydapter = new ClaifyTwoAdapter(mContext, category.get(0).getChildrenList());
                    rv_activity.setAdapter(myNewActivitydapter);
                    myNewActivitydapter.setDataChangedListener(taskListener);

                    CommunityListViewPagerAdapter communityListViewPagerAdapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                    vp_homepage_content.setAdapter(communityListViewPagerAdapter);
                    vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());

                    //设置顶部的分类标题
                    CommonNavigator commonNavigator = new CommonNavigator(mContext);
                    // With adjust mode off the titles keep their own width and the bar scrolls
                    // instead of squeezing them to fit.
                    commonNavigator.setAdjustMode(false);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // The count is read from the field on each call, so the titles follow
                            // whatever list the latest response left in category.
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
                                    // Tapping a title only moves the pager; selection handling
                                    // then runs in SwitchPageChangeListener.onPageSelected.
                                    vp_homepage_content.setCurrentItem(index);
                                }
                            });
                            return colorTransitionPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            IPagerIndicator indicator = MagicIndicatorUtils.createHomePagePagerIndicator(mContext);
                            return indicator;
                        }

                        @Override
                        public float getTitleWeight(Context context, int index) {
                            return 1.0f;
                        }
                    });
                    magic_indicator.setNavigator(commonNavigator);
                    // Binding keeps the indicator position in step with pager scrolls and page
                    // changes.
                    ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                    if (canSend) {
                        checkPos = 0;
                        checkTwoId = "";
                        checkThree = "";
                        // options 0 sends department 0; otherwise the department at options - 1 is
                        // sent, matching the offset in date, e.g. options 3 sends the id of
                        // directListBean[2].
                        if (options == 0) {
                            EventBus.getDefault().post(new TabUIEvent("onOptionsSelectTeach", 0, 0));
                        } else {
                            EventBus.getDefault().post(new TabUIEvent("onOptionsSelectTeach", directListBean.get(options - 1).getDeptId(), 0));
                        }

                    }
                } else {
                    ll_not_data.setVisibility(View.VISIBLE);
                    ll_details.setVisibility(View.GONE);
                }
            }
            if (mark == 2) {//选择下拉框
                directListBean = gson.fromJson(response.optJSONArray("deptList").toString(), new TypeToken<List<DirectListBean>>() {
                }.getType());
                // An empty department list leaves the picker closed.
                if (directListBean.size() > 0) {
                    choose();
                }
            }
        }
    };

    /**
     * 滑动viewpager 获取当前的分类id
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // checkPos must be updated first, because getchange and getshow both read the tab at
            // checkPos. The event then carries the tab's category id, 0 for both lower levels and
            // the current deptId; the category id must be a numeric string for parseInt.
            checkPos = position;
            getchange();
            getshow(position);
            EventBus.getDefault().post(new TabUIEvent("refreshTeachTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), 0, 0, deptId));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 二级列表 添加监听
     */
    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {

        @Override
        public void onListChanged(String id, int position) {
            checkTwoId = id;
            checkTwoPos = position;
            // A second-level item with its own children opens the popup and leaves the checks
            // alone until a third-level item is picked; a leaf item is checked at once and the
            // refresh is sent with 0 for the third level.
            if (category.get(checkPos).getChildrenList().get(position).getChildrenList().size() != 0) {//当前分类下三级分类不为空
                sortPop(position);
            } else {//三级分类为空
                //所有都取消选中
                for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                    category.get(checkPos).getChildrenList().get(i).setCheck(false);
                }
                category.get(checkPos).getChildrenList().get(position).setCheck(true);//选中当前项
                myNewActivitydapter.notifyDataSetChanged();
                // checkTwoId was just set from id, so 0 is sent only when the adapter passes an
                // empty id.
                EventBus.getDefault().post(new TabUIEvent("refreshTeachTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), 0, deptId));

            }

        }

    };

    /**
     * 弹框:三级级列表 添加监听
     */
    ClaifyThreeAdapter.addTaskListener taskListener1 = new ClaifyThreeAdapter.addTaskListener() {

        @Override
        public void onListChanged(String id, int position) {
            // The item marked checked is the one whose popup is open (checkTwoPos), since the
            // third-level items come from that item's nested list; then all three levels are sent.
            checkThree = id;
            //所有都取消选中
            for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                category.get(checkPos).getChildrenList().get(i).setCheck(false);
            }
            category.get(checkPos).getChildrenList().get(checkTwoPos).setCheck(true);//选中展开的二级项
            myNewActivitydapter.notifyDataSetChanged();
            // Dismissing also runs the dismiss listener, which clears popupWindow1 and resets the
            // window alpha.
            popupWindow1.dismiss();
            EventBus.getDefault().post(new TabUIEvent("refreshTeachTwo", Integer.parseInt(category.get(checkPos).getCategoryId()), TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId), TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree), deptId));

        }
    };


    /**
     * 改变背景色
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha runs from 0 to 1, where 1 is fully opaque; both calls here pass 1f, so the window
        // is never dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 弹框显示三级选项
     */
    private void sortPop(int position) {
        // Builds a new popup on each call from the third-level children of the tapped second-level
        // item.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_store_sort_list, null);
        popupWindow1 = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rv_shop_list = popView.findViewById(R.id.rv_shop_list);
        // This is the popup's own view, separate from the ll_details field; tapping it closes the
        // popup.
        LinearLayout ll_details = popView.findViewById(R.id.ll_details);

        // The third-level options are laid out in a two-column grid.
        rv_shop_list.setLayoutManager(new GridLayoutManager(mContext, 2));

        ClaifyThreeAdapter claifyOneAdapter = new ClaifyThreeAdapter(mContext, category.get(checkPos).getChildrenList().get(position).getChildrenList());
        rv_shop_list.setAdapter(claifyOneAdapter);
        claifyOneAdapter.setDataChangedListener(taskListener1);

        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
            }
        });

        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        // Together with setOutsideTouchable, a background drawable lets a touch outside the popup
        // dismiss it.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);

        popupWindow1.setAnimationStyle(R.style.PopupAnimaFade);
        // The popup drops down directly below the second-level list.
        popupWindow1.showAsDropDown(rv_activity);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field on dismiss means the popup only exists while it is open.
                popupWindow1 = null;
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 选择器
     */
    private void choose() {
        // The labels are rebuilt on every department response, so the picker always mirrors the
        // latest list with "全部组织" first.
        date.clear();
        date.add("全部组织");
        for (int i = 0; i < directListBean.size(); i++) {
            date.add(directListBean.get(i).getDeptName());
        }

        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen label is shown in tv_name, and options1 is kept in options for later
                // category responses.
                tv_name.setText("" + date.get(options1));
                options = options1;
                if (options1 == 0) {
                    deptId = 0;
                } else {
                    // The department id string must be numeric for parseInt; the event below sends
                    // the same id unparsed.
                    deptId = Integer.parseInt(directListBean.get(options1 - 1).getDeptId());
                }
                if (options1 == 0) {
                    EventBus.getDefault().post(new TabUIEvent("onOptionsSelectTeach", 0, 0));
                } else {
                    EventBus.getDefault().post(new TabUIEvent("onOptionsSelectTeach", directListBean.get(options1 - 1).getDeptId(), 0));
                }
            }
        }).setLineSpacingMultiplier(2)
                .setTitleText("请选择组织分类")
                .setSubmitColor(mContext.getResources().getColor(R.color.red))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.red))//取消按钮文字颜色
                .build();
        // A single column is given, so only options1 is meaningful in the select callback.
        pickerBuilder.setPicker(date);
        pickerBuilder.show();

    }
}
