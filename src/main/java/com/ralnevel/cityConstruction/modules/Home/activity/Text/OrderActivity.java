/*
 * Shows exam or exercise categories as swipeable tabs, with one fragment per parent category, and
 * a tag panel for picking a child category. getlist asks for the category tree with a type code
 * chosen from the "type" extra. listener builds the fragments, the pager adapter and the tab
 * navigator from the reply. Tapping a tab title records its index in posi and toggles the tag
 * panel through getshow. Tapping a tag marks it checked, moves the pager to posi and posts a
 * TabUIEvent with the child category id. childrenList and posi are shared by the panel and the tag
 * listener, so a tag click relies on getshow having filled them.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Text;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.Exerciseragment;
import com.ralnevel.cityConstruction.modules.Home.TextExamineagment;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.MagicIndicatorUtils;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.MyViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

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

public class OrderActivity extends BaseActivity{

    /**
     * Filled in step with category, so tab index i and page index i name the same parent category.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CategoryListBean> category = new ArrayList<>();
    /**
     * Points at the child list of the category whose panel was built last; the tag listener
     * indexes into it.
     */
    private List<ChildrenListBean> childrenList = new ArrayList<>();
    private MagicIndicator magic_indicator;
    private MyViewPager vp_homepage_content;
    private Gson gson;
    private TagFlowLayout search_page_flowlayout;
    /**
     * Index of the last tapped tab title; the tag listener moves the pager there.
     */
    private int posi;
    private LinearLayout ll_details;//隐藏内容
    private LinearLayout ll_not_data;
    /**
     * Whether the tag panel is showing; getshow flips it and a tag click clears it.
     */
    private boolean isShow;
    /**
     * "1" or "2" builds Exerciseragment pages and any other value builds TextExamineagment pages;
     * "3" also changes the type code getlist sends.
     */
    private String type;//确定我的参加的考试是不是演练
    @Override
    public void initView() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initData() {
        // Read here because getlist, called from initListener, and listener both depend on it.
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        ActionBarManager.init(this,title, true, null,null);
        vp_homepage_content = (MyViewPager) bindId(R.id.vp_homepage_content);
        magic_indicator = (MagicIndicator) bindId(R.id.magic_indicator);
        search_page_flowlayout = (TagFlowLayout) bindId(R.id.search_page_flowlayout);
        ll_details = (LinearLayout) bindId(R.id.ll_details);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
    }

    @Override
    public void initListener() {
        gson = new Gson();

        search_page_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single choice: all tags are cleared, then the tapped one is checked. For
                // example, tapping index 2 in [全部, A, B] leaves only B checked.
                for (int i = 0; i < childrenList.size(); i++){
                    childrenList.get(i).setCheck(false);
                }
                childrenList.get(position).setCheck(true);
                search_page_flowlayout.getAdapter().notifyDataChanged();
                // Moves to the page whose title opened the panel, which may differ from the page
                // on screen after a swipe.
                vp_homepage_content.setCurrentItem(posi);
                // Carries the sender name, the child category id ("0" for the added 全部 entry) and
                // the value 11 to subscribers.
                EventBus.getDefault().post(new TabUIEvent("OrderActivity", childrenList.get(position).getCategoryId(), 11));
                // Closes the panel and clears isShow so the next title tap opens it again.
                search_page_flowlayout.setVisibility(View.GONE);
                isShow = false;
                return true;
            }
        });
        // Started after the tag listener is set, so the panel can take clicks once it exists.
        getlist();
    }

    /**
     *  获取分类列表
     */
    private void getlist() {
        // Type "3" asks for type code "4", and every other type asks for "3".
        if ("3".equals(type)){
        netRequest.startBaseRequest("http://api.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode("4", 0),
                1, "", 0, listener);
        }else {
        netRequest.startBaseRequest("http://api.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode("3", 0),
                1, "", 0, listener);
        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestID) {
        }
        @Override
        public void onSuccess(int requestID ,  String s , JSONObject jsonObject ) {
            switch (requestID) {
                case 0:
                    //获取分类列表
                    category.clear();
                    if (category.size()==0){
                        // The parsed parentCategory array replaces the list; each entry brings its
                        // own children.
                        category = gson.fromJson(jsonObject.optJSONArray("parentCategory").toString() ,
                                new TypeToken<List<CategoryListBean>>(){}.getType());
                        if (category.size()!=0) {
                            ll_not_data.setVisibility(View.GONE);
                            ll_details.setVisibility(View.VISIBLE);
                            for (int i = 0 ; i < category.size() ; i ++){
                                // Adds an "全部" child with id "0" at the front of each category and
                                // checks it, so every panel starts with all children selected.
                                category.get(i).getChildrenList().add(0, new ChildrenListBean("0","全部"));
                                category.get(i).getChildrenList().get(0).setCheck(true);
                                if (type.equals("1")||type.equals("2")){
                                    // Exercise pages get the category id and type, and exam pages
                                    // get the category id and tab index.
                                    fragmentList.add(Exerciseragment.newInstance(category.get(i).getCategoryId(), type));
                                }else{
                                    fragmentList.add(TextExamineagment.newInstance(category.get(i).getCategoryId(),i));
                                }
                            }

                            //ViewPage页面
                            CommunityListViewPagerAdapter communityListViewPagerAdapter = new CommunityListViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                            vp_homepage_content.setAdapter(communityListViewPagerAdapter);

                            CommonNavigator commonNavigator = new CommonNavigator(mContext);
                            commonNavigator.setAdjustMode(false);
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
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
                                            // posi is stored before getshow so a later tag click
                                            // knows which page to show.
                                            posi = index;
                                            getshow(index);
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
                            // Keeps the tab indicator and the pager in step when the user swipes.
                            ViewPagerHelper.bind(magic_indicator, vp_homepage_content);
                        }else {
                            // An empty category list hides the tabs and shows the no-data view.
                            ll_not_data.setVisibility(View.VISIBLE);
                            ll_details.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestID ,  int i , String s ) {
            showShortToast(s);
        }
    };


    private void getshow(int position) {
        // While the panel is open, a tap on any title closes it, even a different title; a second
        // tap then opens that title's children.
        if (isShow){
            search_page_flowlayout.setVisibility(View.GONE);
            isShow = false;
        }else {
            search_page_flowlayout.setVisibility(View.VISIBLE);
            //调用Adapter的方法
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // Each opening builds a new adapter over that category's child list, and check marks
            // persist because they live in the beans.
            search_page_flowlayout.setAdapter(new TagAdapter<ChildrenListBean>(category.get(position).getChildrenList()) {

                @Override
                public View getView(FlowLayout parent, int i, ChildrenListBean childrenListBean) {
                    View view = mInflater.inflate(R.layout.search_page_flowlayout_tv, search_page_flowlayout, false);
                    TextView textView = view.findViewById(R.id.flowlayout_tv);
                    // Repointed while views are built, so the tag listener indexes the same list
                    // the panel shows.
                    childrenList = category.get(position).getChildrenList();
                    // A checked tag gets the highlight background and color; the others are grey.
                    if (childrenListBean.isCheck()) {
                        textView.setBackgroundResource(R.drawable.shape_my_shop_bg);
                        textView.setTextColor(getResources().getColor(R.color.state_lv));
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_my_seach_page_false_bg);
                        textView.setTextColor(getResources().getColor(R.color.g999999));
                    }
                    textView.setText(childrenListBean.getCategoryName());
                    return view;
                }
            });
            isShow = true;
        }
    }
}
