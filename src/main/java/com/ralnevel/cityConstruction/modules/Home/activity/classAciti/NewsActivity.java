/*
 * Shows news grouped into categories: a category request fills one pager tab and one
 * NewsListFragment per top-level category, with a horizontal row of second-level chips above the
 * pager and a popup grid for third-level entries. Changing tab, picking a chip without children,
 * picking a popup entry or picking an organisation posts a "refreshTwos" TabUIEvent on the
 * EventBus. The event carries the top-level category id, the second- and third-level ids and the
 * organisation id, with 0 where nothing is chosen. Both network calls share one listener that
 * branches on the request code: 1 for categories, 2 for organisations. The listeners coordinate
 * through category, checkPos, checkTwoId, checkTwoPos, checkThree and deptId.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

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
import com.ralnevel.cityConstruction.modules.Home.activity.NewsListFragment;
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
 * The activity is its own click listener; onClick branches on the view id for the search areas,
 * the organisation chooser and back.
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager vp_homepage_content;
    private MagicIndicator magic_indicator;
    private RecyclerView rv_activity;
    private LinearLayout ll_details;//九宫格
    private LinearLayout ll_not_data;//无数据标识
    private RelativeLayout rl_search,rl_public_shop;//搜索
    private LinearLayout ll_choose_knowlege;//选择组织
    private TextView tv_name;
    private ImageView iv_back;
    private OptionsPickerView pickerBuilder;
    private Gson gson;

    private ClaifyTwoAdapter myNewActivitydapter;
    private PopupWindow popupWindow1;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds one NewsListFragment per entry of category, in the same order, so pager page i and tab
     * i both refer to category i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced by each category response; after a non-empty load, index 0 is an added "全部" entry
     * with id "0", and each entry's children start with an added "全部" child with id "0".
     */
    private List<CategoryListBean> category = new ArrayList<>();
    private List<ChildrenListBean> childrenList = new ArrayList<>();
    /**
     * Index into category of the current pager page; the chip and popup listeners read it to find
     * whose children to change.
     */
    private int checkPos = 0;
    /**
     * Organisations from the last request code 2 response; picker row n maps to entry n-1 because
     * row 0 is the all-organisations row.
     */
    private List<DirectListBean> directListBean = new ArrayList<>();
    private String checkTwoId;//二级栏目选中id
    private int checkTwoPos;//二级栏目选中位置ByList
    /**
     * Like checkTwoId, null or empty is sent as 0, and any other value must be a numeric string
     * because it is passed to Integer.parseInt.
     */
    private String checkThree;//三级栏目选中id
    private ArrayList<String> date = new ArrayList<>();
    /**
     * 0 selects all organisations; choose sets it from the picker, and it goes into both the
     * category request and every posted event.
     */
    private int deptId=0;//组织机构id

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_news);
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
        // The category request is asynchronous, so refreshFragment below runs while category is
        // still empty and posts category id 0; the response handler posts again once tabs exist.
        getList();
        refreshFragment();
        // Horizontal row for the second-level chips; getshow supplies its adapter once the
        // categories load.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        rv_activity.setLayoutManager(linearLayoutManager);
        rl_search.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
        ll_choose_knowlege.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initListener() {

        // listener.onSuccess needs this Gson instance to parse both responses.
        gson = new Gson();
    }

    public void getList() {
        // The request code 1 (the argument before listener; getChoose passes 2) selects case 1 in
        // listener.onSuccess, which rebuilds tabs, chips and fragments.
        netRequest.startBaseRequest("http://app.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode("6",deptId),
                1, "", 1, listener);
    }

    public void refreshFragment() {
        // With categories loaded the event carries the current tab's id, otherwise 0; for example
        // checkPos 0 with no chip picked sends (0, 0, 0, deptId), since tab 0 is the added entry
        // with id "0".
        if (!category.isEmpty()) {
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),deptId));
        }else {
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", 0,
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),deptId));
        }
    }

    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // checkPos must change before getchange and getshow, which both index category with
            // it.
            checkPos = i;
            getchange();
            getshow(i);
            // Levels two and three are sent as 0 to match the reset getchange just made.
            EventBus.getDefault().post(new TabUIEvent("refreshTwos", Integer.parseInt(category.get(checkPos).getCategoryId()), 0,0,deptId));
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, String message, JSONObject o) {
            disMissDialog();
            switch (what) {
                case 1:
                    //非空判断
                    category.clear();
                    if (category.size() == 0) {
                        // category becomes a new list parsed from parentCategory, so the chip
                        // adapter and pager adapter are both rebuilt from it below.
                        category = gson.fromJson(o.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                        }.getType());
                        if (category.size() != 0) {
                            ll_not_data.setVisibility(View.GONE);
                            ll_details.setVisibility(View.VISIBLE);
                            // The response's totalCount labels the added all tab and is the
                            // fallback label for any category without its own count.
                            String s = o.optString("totalCount");
                            category.add(0,new CategoryListBean("0","全部("+s+")"));
                            fragmentList.clear();
                            for (int i = 0; i < category.size(); i++) {
                                String count = category.get(i).getTotalCount();
                                // Example: response totalCount "12", category A with totalCount
                                // "5" and B with none: A's first chip reads "全部(5)" and B's
                                // "全部(12)".
                                if (count==null || count.isEmpty()){
                                    count = s;
                                }
                                // The added chip has id "0" and starts checked, so each tab opens
                                // with no second-level filter; getchange relies on index 0 being
                                // this entry.
                                category.get(i).getChildrenList().add(0,new ChildrenListBean("0","全部("+count+")"));
                                category.get(i).getChildrenList().get(0).setCheck(true);
                                Log.d("ONSUCCESS","category.get(i).getCategoryId():"+category.get(i).getCategoryId());
                                fragmentList.add(NewsListFragment.newInstance(category.get(i).getCategoryId(), ""));
                            }
                            // A reload also follows an organisation change, so selection goes back
                            // to the first tab and its chips before the pager is rebuilt.
                            checkPos = 0;
                            getshow(0);
                            CommunityListViewPagerAdapter mPagerAdapter = new CommunityListViewPagerAdapter(
                                    getSupportFragmentManager(), fragmentList);
                            vp_homepage_content.setAdapter(mPagerAdapter);
                            vp_homepage_content.addOnPageChangeListener(new SwitchPageChangeListener());
                            CommonNavigator commonNavigator = new CommonNavigator(mContext);
                            // Non-adjust mode keeps titles at their own width in a scrolling strip
                            // instead of sharing the screen width.
                            commonNavigator.setAdjustMode(false);
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    // Reads category each time it is asked, so the title count
                                    // follows the list built above.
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
                                            // Tapping a title only moves the pager;
                                            // SwitchPageChangeListener then does the selection
                                            // work.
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
                                    return 1 / 1.0f;
                                }
                            });
                            magic_indicator.setNavigator(commonNavigator);
                            // Binding forwards the pager's scrolling and selection to the
                            // indicator so the highlight follows swipes.
                            ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                            // Posted after checkPos is reset to 0, so the event carries the all
                            // tab's id 0.
                            refreshFragment();
                        } else {
                            // An empty category list hides the tab area and shows the no-data
                            // view.
                            ll_not_data.setVisibility(View.VISIBLE);
                            ll_details.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    // Request code 2 comes from getChoose; the deptList array is kept so a picker
                    // row can be mapped back to an organisation id.
                    directListBean = gson.fromJson(o.optJSONArray("deptList").toString(), new TypeToken<List<DirectListBean>>() {
                    }.getType());
                    if (directListBean.size()>0) {
                        // With no organisations the picker is not shown at all.
                        choose();
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, int stateCode, String errorMsg) {
            // Both requests share this error path: the dialog closes and the server's message is
            // shown.
            disMissDialog();
            showShortToast(errorMsg);
        }
    };

    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {
        @Override
        public void onListChanged(String name, int pos) {

            Log.i("onListChanged",checkPos+"8888");
            Log.i("onListChanged",pos+"9999");

            // Both are stored before branching because taskListener1 later marks checkTwoPos and
            // sends checkTwoId after a popup pick.
            checkTwoPos = pos;
            checkTwoId = name;
            //判断当前项下子集数量
            if (category.get(checkPos).getChildrenList().get(pos).getChildrenList().size() != 0) {
                //展示三级分类
                sortPop(pos);
            } else {
                //刷新当前二级分类ui
                checkThree = "";
                // Only a chip without children becomes the selection at once: the check mark moves
                // to pos and the third-level id is cleared; a chip with children keeps the old
                // mark until a popup entry is picked.
                for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                    category.get(checkPos).getChildrenList().get(i).setCheck(false);
                }
                category.get(checkPos).getChildrenList().get(pos).setCheck(true);
                myNewActivitydapter.notifyDataSetChanged();
                // Example: tab id 3 and chip id "7" send (3, 7, 0, deptId).
                EventBus.getDefault().post(new TabUIEvent("refreshTwos",
                        Integer.parseInt(category.get(checkPos).getCategoryId()),
                        TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),0,deptId));
            }
        }
    };

    ClaifyThreeAdapter.addTaskListener taskListener1 = new ClaifyThreeAdapter.addTaskListener() {
        @Override
        public void onListChanged(String name, int pos) {
            //刷新当前三级分类ui
            checkThree = name;
            // The mark goes to the chip that opened the popup, so the chip row shows which parent
            // the third-level filter belongs to.
            for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
                category.get(checkPos).getChildrenList().get(i).setCheck(false);
            }
            category.get(checkPos).getChildrenList().get(checkTwoPos).setCheck(true);
            myNewActivitydapter.notifyDataSetChanged();
            // Dismissing runs the popup's dismiss listener, which nulls popupWindow1; sortPop
            // builds a new popup next time.
            popupWindow1.dismiss();
            // With checkTwoId "7" and popup entry "15" on tab id 3 this sends (3, 7, 15, deptId).
            EventBus.getDefault().post(new TabUIEvent("refreshTwos",
                    Integer.parseInt(category.get(checkPos).getCategoryId()),
                    TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                    TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),deptId));
        }
    };

    /**
     * viewpager改变时的数据改变
     */
    private void getchange() {
        // Runs on every page change with checkPos already moved; index 0 is the "全部" chip added in
        // onSuccess, so the loop leaves only that chip checked.
        checkTwoId = "";
        checkThree = "";
        for (int i = 0; i < category.get(checkPos).getChildrenList().size(); i++) {
            category.get(checkPos).getChildrenList().get(i).setCheck(false);
        }
        category.get(checkPos).getChildrenList().get(0).setCheck(true);
    }

    /**
     * viewpager改变时的二级分类改变
     */
    private void getshow(int position) {
        // A new adapter is built per page; myNewActivitydapter must point at the one on screen
        // because both listeners call notifyDataSetChanged on it.
        myNewActivitydapter = new ClaifyTwoAdapter(mContext, category.get(position).getChildrenList());
        rv_activity.setAdapter(myNewActivitydapter);
        // Attaching the listener routes chip taps to taskListener.
        myNewActivitydapter.setDataChangedListener(taskListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_search) {
            // Both search areas open the same search screen with type "1" and the current
            // organisation id.
            Intent intent = new Intent(this, SearchNewsClassActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("deptId",deptId);
            startActivity(intent);
        }
        if (v.getId() == R.id.rl_public_shop) {
            Intent intent = new Intent(this, SearchNewsClassActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("deptId",deptId);
            startActivity(intent);
        }
        if (v.getId() == R.id.ll_choose_knowlege) {
            // The picker is not shown here; it appears only when the organisation list arrives in
            // case 2.
            getChoose();
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getChoose() {
        netRequest.startBaseRequest("http://app.example/v2/dept/v1/getDeptList?" + NetParams.getDeptList("6"),
                1, "", 2, listener);
    }

    private void choose() {
            // Cleared first because choose runs on every organisation response; row 0 is the
            // all-organisations entry, so picker rows are shifted by one against directListBean.
            date.clear();
            date.add("全部组织");
        for (int i = 0; i < directListBean.size(); i++) {
            date.add(directListBean.get(i).getDeptName());
        }
        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_name.setText("" + date.get(options1));
                //进行刷新页面
                com.ralnevel.tools.set.Log.d("onOptionsSelect","onOptionsSelect:"+options1+",options2:"+option2+",options3:"+options3);
                // Example: row 2 takes directListBean[1]'s id; row 0 gives deptId 0.
                if (options1 == 0) {
                    deptId = 0;
                }else {
                    deptId = Integer.parseInt(directListBean.get(options1-1).getDeptId());
                }
                // Categories are reloaded for the new organisation. The pager goes back to the first
                // tab, whose page must be attached to get the event below; the event is posted at
                // once, before that response arrives, so it clears the category and level filters;
                // another event follows once the new categories load.
                checkTwoId = "";
                checkThree = "";
                vp_homepage_content.setCurrentItem(0);
                getList();
                EventBus.getDefault().post(new TabUIEvent("refreshTwos",
                        0,
                        TextUtils.isEmpty(checkTwoId) ? 0 : Integer.parseInt(checkTwoId),
                        TextUtils.isEmpty(checkThree) ? 0 : Integer.parseInt(checkThree),deptId));
            }
        })
                .setLineSpacingMultiplier(2f)
                .setTitleText("请选择组织分类")
                .setSubmitColor(mContext.getResources().getColor(R.color.red))
                .setCancelColor(mContext.getResources().getColor(R.color.red))
                .build();
        // A new picker is built each time with the freshly filled labels.
        pickerBuilder.setPicker(date);
        pickerBuilder.show();
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha; every call in this class passes 1f, so the window
        // stays fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 展示三级分类弹窗
     */
    private void sortPop(int pos) {
        // Inflated with a null parent, so the popup's size comes from the PopupWindow arguments
        // below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_store_sort_list, null);
        popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_shop_list = contentView.findViewById(R.id.rv_shop_list);
        // This local ll_details belongs to the popup layout and hides the field; tapping it closes
        // the popup.
        LinearLayout ll_details = contentView.findViewById(R.id.ll_details);
        // Third-level entries are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_shop_list.setLayoutManager(gridLayoutManager);
        // Lists the children of the chip tapped at pos on the current tab.
        ClaifyThreeAdapter claifyThreeAdapter = new ClaifyThreeAdapter(mContext,
                category.get(checkPos).getChildrenList().get(pos).getChildrenList());
        rv_shop_list.setAdapter(claifyThreeAdapter);
        /**
         * 三级栏目
         */
        claifyThreeAdapter.setDataChangedListener(taskListener1);

        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });

        // 点击其他地方消失
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        // 设置pop透明效果
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);
        //设置pop出入动画
        popupWindow1.setAnimationStyle(R.style.PopupAnimaFade);
        // Drops below the chip row so the chips stay visible above the grid.
        popupWindow1.showAsDropDown(rv_activity);
        //设置pop关闭监听，用于改变背景透明度
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field after dismissal means popupWindow1 refers only to a popup on
                // screen; taskListener1 dismisses it from within that popup.
                popupWindow1 = null;
                backgroundAlpha(1f);
            }
        });
    }
}
