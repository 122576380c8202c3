/*
 * Builds the home tab: it binds the layout's views, fills an eight-entry shortcut grid, and loads
 * the page content with one request whose JSON response fills the main banner, the activity
 * banner, two notice lines, an unread marker and the course, knowledge and direct-news lists.
 * getList is called from initListener, initLogin and onUserVisible, and every response goes
 * through the shared listener, which parses the lists into fields and rebuilds the adapters. The
 * listener reads views bound in initView, the picasso and width values set in initListener, and
 * loginResultBean read in initData. Grid taps, header rows and banner taps open other screens
 * through intents.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MySubscritionActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyCentreActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyGuideActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.NoticeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TeacherDetailsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Text.OfficialOrderActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.DirectDynActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.NewsActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.WeeklyClassActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QAHomeActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainAndTestActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.CategoryListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.DynamicListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ForumMenuAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.HomeClassListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.KnowledgeListAdapter;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.cityConstruction.modules.bean.Home.ActivityBean;
import com.ralnevel.cityConstruction.modules.bean.Home.BannerBean;
import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import com.ralnevel.cityConstruction.modules.bean.Home.KnowledgeListBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.cityConstruction.modules.bean.Home.TeacherListBean;
import com.ralnevel.cityConstruction.modules.receiver.ActivityBannerViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.receiver.BannerViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.receiver.CreditReportDialog;
import com.ralnevel.cityConstruction.modules.receiver.MyViewPagerIndicator;
import com.ralnevel.cityConstruction.modules.receiver.imageloader.ImageLoaderUtils;
import com.ralnevel.cityConstruction.modules.web.HtmlUI;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.ClipViewPager;
import com.ralnevel.tools.widgets.UnScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends LazyLoadFragment implements View.OnClickListener {
    private RecyclerView rv_shop, rv_article_list, rv_article_list_dynamic;
    private ClipViewPager vp_pic;
    private LinearLayout mLl, rl_num, ll_banner_title;
    private RelativeLayout rl_class, rl_knowled, rl_dynamic, rl_look_my_mess, rl_teacher;
    private ImageView iv_banner, iv_banner_two;
    private TextView tv_noticeA, tv_noticeB, tv_banner_title;
    private ViewPager viewPager, viewPager_two;
    private LinearLayout ll_notice;
    private UnScrollGridView gridView;
    /**
     * Sent with every home-page request together with pageNo.
     */
    private int pageSize = 10;
    private LoginResultBean loginResultBean;
    private UserBean userBean;
    /**
     * Page number for the home-page request; the shown code only ever sets it to 1, and onResume
     * resets it.
     */
    private int pageNo = 1;
    // 课程中心/知识库/直营动态实体类
    private List<MyHomeClassBean> newsList = new ArrayList<MyHomeClassBean>();
    private List<KnowledgeListBean> knowledgeListBean = new ArrayList<>();
    private List<DynamicBean> dynamicBean = new ArrayList<>();
    private HomeClassListAdapter adapter;
    private int index = 0;
    //bannerList
    private List<BannerBean> bannerList = new ArrayList<>();
    //Banner2实体类
    private List<ActivityBean> bannerListTwo = new ArrayList<>();
    private Gson gson;
    private Handler bannerHandler = new Handler();
    //课程中心
    private List<MyHomeClassBean> homeCatesBean = new ArrayList<>();
    private List<TeacherListBean> fInteractionList = new ArrayList<>();
    private Picasso picasso;
    private boolean isRefresh;
    /**
     * Screen width in pixels, set in initListener; the main banner is resized to width by width /
     * 2, so 1080 gives a 1080 by 540 box.
     */
    private int width = 0;
    private MyViewPagerIndicator vpi_item_stroe_details_banner_indicator;
    private MyViewPagerIndicator vpi_item_stroe_details_banner_indicator_two;
    private FrameLayout fl_banner_two;

    @Override
    public void initView() {
        // Every widget used later by the response handler and the click handlers is bound here, so
        // this must run before any response arrives.
        rv_shop = (RecyclerView) bindId(R.id.rv_shop);
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        vp_pic = (ClipViewPager) bindId(R.id.rv_activity);
        mLl = (LinearLayout) bindId(R.id.mLl);
        ll_banner_title = (LinearLayout) bindId(R.id.ll_banner_title);
        rl_class = (RelativeLayout) bindId(R.id.rl_class);
        rl_knowled = (RelativeLayout) bindId(R.id.rl_knowled);
        rl_teacher = (RelativeLayout) bindId(R.id.rl_teacher);
        iv_banner = (ImageView) bindId(R.id.iv_banner);
        iv_banner_two = (ImageView) bindId(R.id.iv_banner_two);
        viewPager = (ViewPager) bindId(R.id.viewPager);
        viewPager_two = (ViewPager) bindId(R.id.viewPager_two);
        tv_noticeA = (TextView) bindId(R.id.tv_noticeA);
        tv_noticeB = (TextView) bindId(R.id.tv_noticeB);
        tv_banner_title = (TextView) bindId(R.id.tv_banner_title);
        ll_notice = (LinearLayout) bindId(R.id.ll_notice);
        gridView = (UnScrollGridView) bindId(R.id.gridView);
        rv_article_list_dynamic = (RecyclerView) bindId(R.id.rv_article_list_dynamic);
        rl_dynamic = (RelativeLayout) bindId(R.id.rl_dynamic);
        rl_look_my_mess = (RelativeLayout) bindId(R.id.rl_look_my_mess);
        rl_num = (LinearLayout) bindId(R.id.rl_num);
        vpi_item_stroe_details_banner_indicator = (MyViewPagerIndicator) bindId(R.id.vpi_item_stroe_details_banner_indicator);
        vpi_item_stroe_details_banner_indicator_two = (MyViewPagerIndicator) bindId(R.id.vpi_item_stroe_details_banner_indicator_two);
        fl_banner_two = (FrameLayout) bindId(R.id.fl_banner_two);
    }

    @Override
    public void initData() {
        gson = new Gson();
        // The stored login result supplies the staff id that is appended as voteStaffId when an
        // activity banner is opened.
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        setGridViewData();
        rv_shop.setNestedScrollingEnabled(false);
        rv_article_list.setNestedScrollingEnabled(false);
        rv_article_list_dynamic.setNestedScrollingEnabled(false);
    }

    protected void setGridViewData() {
        // icons and names are parallel arrays, and the loop runs over icons.length, so names needs
        // at least as many entries. Their order also fixes the positions that doClickGridItemView
        // dispatches on: index 0 is the weekly class and index 7 is exam training.
        Integer[] icons = new Integer[]{R.drawable.home_grid_1, R.drawable.ic_news, R.drawable.home_grid_2, R.drawable.home_grid_3, R.drawable.home_grid_4, R.drawable.home_grid_5,
                R.drawable.home_grid_6, R.drawable.home_grid_7};
        String[] names = new String[]{"每周一课", "新闻资讯", "知识库", "课程中心", "直营动态", "学习中心", "问答社区", "考证培训"};
        List<HashMap<String, Object>> listMap = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            // Each grid cell becomes a map with an "icon" resource id and a "text" label, and
            // ForumMenuAdapter renders the cells from these maps.
            HashMap<String, Object> map = new HashMap<>();
            map.put("icon", icons[i]);
            map.put("text", names[i]);
            listMap.add(map);
        }
        ForumMenuAdapter mSchedule = new ForumMenuAdapter(parentActivity, listMap);
        gridView.setAdapter(mSchedule);
    }

    @Override
    public void initLogin() {
        super.initLogin();
        Log.d("initLogin", "initLogin1");
        // Reloads the home page after login so the content matches the signed-in user.
        getList();
    }

    @Override
    public void initListener() {
        // Starts the home-page request. Its response handler uses picasso and width, which are
        // assigned on the next lines.
        getList();
        picasso = Picasso.get();
        width = DeviceAttribute.getScreenWidth(parentActivity);
        // Course cards are laid out two per row.
        rv_shop.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        rv_shop.setNestedScrollingEnabled(false);
        rv_article_list.setLayoutManager(new LinearLayoutManager(getContext()));  //竖向显示
        rv_article_list_dynamic.setLayoutManager(new LinearLayoutManager(getContext()));  //竖向显示
        rl_class.setOnClickListener(this);
        rl_knowled.setOnClickListener(this);
        rl_teacher.setOnClickListener(this);
        ll_notice.setOnClickListener(this);
        rl_dynamic.setOnClickListener(this);
        rl_look_my_mess.setOnClickListener(this);
        vp_pic.addOnPageChangeListener(new SwitchPageChangeListener());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap that comes too soon after the last one is dropped, so one tap
                // cannot open the same screen twice.
                if (NoDoubleitemCilckListener.isFastDoubleClick()) {
                    return;
                }
                doClickGridItemView(view);
            }
        });
        //如果第一次登陆提示引导页 如不是第一次则不提示
        if (SPUtils.getBoolean(mContext, "firstLogin")) {
            // initEdix clears the flag right after showing the dialog, so the guide prompt appears
            // only while firstLogin is still true.
            initEdix();
        }
    }


    private void doClickGridItemView(View view) {

        // The tapped cell's adapter position picks the screen; positions 0 to 7 follow the order
        // of the names array in setGridViewData.
        int pos = gridView.getPositionForView(view);

        if (pos == 0) {
            startActivity(WeeklyClassActivity.class);
        } else if (pos == 1) {
            Intent intent = new Intent(mContext, NewsActivity.class);
            startActivity(intent);
        } else if (pos == 2) {
            // Knowledge and course center both open HomeActivity with a "type" extra naming the
            // fragment to show; rl_knowled and rl_class in onClick send the same values.
            Intent intent = new Intent();
            intent.setClass(parentActivity, HomeActivity.class);
            intent.putExtra("type", "knowledgeFragment");
            startActivity(intent);
        } else if (pos == 3) {
            Intent intent = new Intent();
            intent.setClass(parentActivity, HomeActivity.class);
            intent.putExtra("type", "CouresLiveFragment");
            startActivity(intent);
        } else if (pos == 4) {
            startActivity(DirectDynActivity.class);
        } else if (pos == 5) {
            startActivity(StudyCentreActivity.class);
        } else if (pos == 6) {
            Intent intent = new Intent();
            intent.setClass(parentActivity, QAHomeActivity.class);
            startActivity(intent);
        } else if (pos == 7) {
            Intent intent = new Intent(mContext, TrainAndTestActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the request back on the first page whenever the fragment resumes.
        pageNo = 1;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        Log.d("onUserVisible", "onUserVisible");
        // Refreshes the content each time the tab becomes visible again.
        getList();
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            // The progress dialog appears only while no banner has been loaded yet, so the first
            // load shows a spinner and later refreshes run silently.
            if (bannerList.isEmpty()) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int responseCode, String message) {
            disMissDialog();
            // Shows the request's error message as a toast once the dialog is closed.
            showShortToast(message);
        }

        @Override
        public void onSuccess(int what, String message, JSONObject jsonObject) {
            disMissDialog();
            // Banner data is handled only when what is 0; getList passes 0 as the fourth argument
            // of startBaseRequest. The notice and list sections below run for every what.
            if (what == 0) {
                bannerList.clear();
                // clear() empties the previous list object, and the field is then pointed at a new
                // parsed list, so adapters made earlier keep their own reference.
                bannerList = gson.fromJson(jsonObject.optJSONArray("bannerPicList").toString(), new TypeToken<List<BannerBean>>() {
                }.getType());
                //赋值banner2数据
                bannerListTwo.clear();
                bannerListTwo = gson.fromJson(jsonObject.optJSONArray("activityList").toString(), new TypeToken<List<ActivityBean>>() {
                }.getType());
                // With zero or one banner a static image is shown instead of the carousel. With
                // none, the launcher icon is loaded and the click listener is removed so the
                // placeholder does nothing when tapped.
                if (bannerList.size() == 0 || bannerList.size() == 1) {
                    iv_banner.setVisibility(View.VISIBLE);
                    if (bannerList.size() == 0) {
                        iv_banner.setOnClickListener(null);
                        picasso.load(R.drawable.ic_launcher)
                                .placeholder(R.drawable.ic_launcher)
                                .resize(width, width / 2)
                                .centerInside()
                                .error(R.drawable.ic_launcher)
                                .into(iv_banner);
                    } else {
                        // Loads the single banner's image into a box of width by width / 2, scaled
                        // with centerInside so the whole picture stays visible; the launcher icon
                        // stands in while it loads and if it fails.
                        picasso.load(bannerList.get(0).getBannerUrl())
                                .placeholder(R.drawable.ic_launcher)
                                .resize(width, width / 2)
                                .centerInside()
                                .error(R.drawable.ic_launcher)
                                .into(iv_banner);
                    }
                    if (bannerList.size() == 1) {
                        iv_banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // bannerType "1" links inside the app, and bannerInType then picks
                                // the target: 1 is a video course package, 2 a knowledge item, 3 a
                                // teacher and 4 the official order screen. bannerInKey carries the
                                // id for the first three, and any other bannerInType does nothing.
                                if ("1".equals(bannerList.get(0).getBannerType())) {
                                    if ("1".equals(bannerList.get(0).getBannerInType())) {
                                        //学习视频课程包
                                        Intent intent = new Intent(getActivity(), StudyVideoActivity.class);
                                        // "0" is passed as baseSignUpId when a course package is
                                        // opened from a banner; the package name and content come
                                        // from bannerExtend.
                                        intent.putExtra("baseSignUpId", "0");
                                        intent.putExtra("packageId", bannerList.get(0).getBannerInKey());
                                        intent.putExtra("packageName", bannerList.get(0).getBannerExtend().getPackageName());
                                        intent.putExtra("packageContent", bannerList.get(0).getBannerExtend().getPackageContent());
                                        startActivity(intent);
                                    } else if ("2".equals(bannerList.get(0).getBannerInType())) {
                                        //知识详情
                                        Intent intent = new Intent(getActivity(), knowledgeActivity.class);
                                        intent.putExtra("knowledgeId", bannerList.get(0).getBannerInKey());
                                        startActivity(intent);
                                    } else if ("3".equals(bannerList.get(0).getBannerInType())) {
                                        //老师
                                        Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
                                        intent.putExtra("teacherId", bannerList.get(0).getBannerInKey());
                                        startActivity(intent);
                                    } else if ("4".equals(bannerList.get(0).getBannerInType())) {
                                        //官方订货平台
                                        Intent intent = new Intent(getActivity(), OfficialOrderActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Any other bannerType opens bannerOutUrl in the in-app web
                                    // page, except that "#" means no link and the tap is ignored.
                                    if (!bannerList.get(0).getBannerOutUrl().equals("#")) {
                                        HtmlUI.openHtml(getActivity(), bannerList.get(0).getBannerOutUrl(), bannerList.get(0).getBannerName());
                                    }
                                }
                            }
                        });
                    }
                } else {
                    iv_banner.setVisibility(View.GONE);
                    viewPager.setAdapter(new BannerViewPagerAdapter<BannerBean>(bannerList) {
                        @Override
                        public String getImageUrl(int position) {
                            //轮播图片链接地址
                            return bannerList.get(position % bannerList.size()).getBannerUrl();
                        }
                        @Override
                        public void onItemClickListener(BannerBean data, View view) {
                            //点击大图
                            if ("1".equals(data.getBannerType())) {
                                if ("1".equals(data.getBannerInType())) {
                                    //学习视频课程包
                                    Intent intent = new Intent(getActivity(), StudyVideoActivity.class);
                                    intent.putExtra("baseSignUpId", "0");
                                    intent.putExtra("packageId", data.getBannerInKey());
                                    intent.putExtra("packageName", data.getBannerExtend().getPackageName());
                                    intent.putExtra("packageContent", data.getBannerExtend().getPackageContent());
                                    startActivity(intent);
                                } else if ("2".equals(data.getBannerInType())) {
                                    //知识详情
                                    Intent intent = new Intent(getActivity(), knowledgeActivity.class);
                                    intent.putExtra("knowledgeId", data.getBannerInKey());
                                    startActivity(intent);
                                } else if ("3".equals(data.getBannerInType())) {
                                    //老师
                                    Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
                                    intent.putExtra("teacherId", data.getBannerInKey());
                                    startActivity(intent);
                                } else if ("4".equals(data.getBannerInType())) {
                                    //官方订货平台
                                    Intent intent = new Intent(getActivity(), OfficialOrderActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                if (!data.getBannerOutUrl().equals("#")) {
                                    HtmlUI.openHtml(getActivity(), data.getBannerOutUrl(), data.getBannerName());
                                }
                            }
                        }
                    });
                    // The indicator is bound with the real banner count, not the carousel's
                    // position range, so it shows one dot per banner.
                    vpi_item_stroe_details_banner_indicator.bindBannerViewPager(viewPager, bannerList.size());
                }
                // The activity banner block is shown only when at least one activity came back.
                if (bannerListTwo.size() > 0){
                    fl_banner_two.setVisibility(View.VISIBLE);
                }else {
                    fl_banner_two.setVisibility(View.GONE);
                }
                if (!bannerListTwo.isEmpty()) {
                    //只有一个活动时显示单图，否则显示轮播
                    if (bannerListTwo.size() == 1) {
                        iv_banner_two.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.getInstance().loadImage(iv_banner_two, bannerListTwo.get(0).getBannerUrl());
                        ll_banner_title.setVisibility(View.VISIBLE);
                        tv_banner_title.setText(bannerListTwo.get(0).getTitle());
                        if (bannerListTwo.size() == 1) {
                            iv_banner_two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the activity page with activityId, the stored staff id
                                    // as voteStaffId, and the current time in milliseconds, so
                                    // every open requests a different URL.
                                    HtmlUI.openHtml(getActivity(), bannerListTwo.get(0).getUrl() + "?activityId=" + bannerListTwo.get(0).getActivityId() +
                                            "&voteStaffId=" + loginResultBean.getBaseStaffId() + "&time=" + System.currentTimeMillis(), "活动详情");
                                }
                            });
                        }
                    } else {
                        iv_banner_two.setVisibility(View.GONE);
                        ll_banner_title.setVisibility(View.GONE);
                        viewPager_two.setAdapter(new ActivityBannerViewPagerAdapter<ActivityBean>(bannerListTwo) {
                            @Override
                            public String getImageUrl(int position) {
                                //轮播图片链接地址
                                return bannerListTwo.get(position % bannerListTwo.size()).getBannerUrl();
                            }

                            @Override
                            public String getTextTitle(int position) {
                                return bannerListTwo.get(position % bannerListTwo.size()).getTitle();
                            }

                            @Override
                            public void onItemClickListener(ActivityBean data, View view) {
                                // Builds the same activity URL as the single-image tap, from the
                                // tapped item.
                                HtmlUI.openHtml(getActivity(), data.getUrl() + "?activityId=" + data.getActivityId() +
                                        "&voteStaffId=" + loginResultBean.getBaseStaffId() + "&time=" + System.currentTimeMillis(), "活动详情");
                            }
                        });
                        vpi_item_stroe_details_banner_indicator_two.bindBannerViewPager(viewPager_two, bannerListTwo.size());
                    }
                }
            }
            String noticeA, noticeB;
            try {
                // getString throws JSONException when a key is missing. The exception is caught
                // and only printed, and since noticeA is read first, a missing noticeB leaves both
                // text views unchanged.
                JSONObject jsonObjectA = jsonObject.optJSONObject("notice");
                noticeA = jsonObjectA.getString("noticeA");
                noticeB = jsonObjectA.getString("noticeB");
                tv_noticeA.setText(noticeA);
                tv_noticeB.setText(noticeB);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The marker is shown only when noticeReadStatus is the string "true"; any other value
            // or a missing key hides it.
            if (jsonObject.optString("noticeReadStatus").equals("true")) {
                rl_num.setVisibility(View.VISIBLE);
            } else{
                rl_num.setVisibility(View.GONE);
            }

            homeCatesBean = gson.fromJson(jsonObject.optJSONArray("courseList").toString(), new TypeToken<List<MyHomeClassBean>>() {
            }.getType());
            // A new adapter is set only when the list has entries, so an empty response leaves the
            // previous cards on screen.
            if (homeCatesBean.size() != 0) {
                CategoryListAdapter adapter = new CategoryListAdapter(mContext, homeCatesBean);
                rv_shop.setAdapter(adapter);
            }

            //加载知识库数据
            knowledgeListBean = gson.fromJson(jsonObject.optJSONArray("knowledgeList").toString(), new TypeToken<List<KnowledgeListBean>>() {
            }.getType());

            //加载直营动态数据
            dynamicBean = gson.fromJson(jsonObject.optJSONArray("directNewsList").toString(), new TypeToken<List<DynamicBean>>() {
            }.getType());

            // The same rule holds for direct news and, below, for the knowledge list: an empty
            // response keeps whatever is already displayed.
            if (dynamicBean.size() != 0){
                DynamicListAdapter appDongAdapter = new DynamicListAdapter(mContext, dynamicBean);
                rv_article_list_dynamic.setAdapter(appDongAdapter);
            }

            if (knowledgeListBean.size() != 0) {
                KnowledgeListAdapter adapter = new KnowledgeListAdapter(mContext, knowledgeListBean);
                rv_article_list.setAdapter(adapter);
            }
            // The teacher list is parsed into fInteractionList, but no view is filled from it
            // here.
            fInteractionList = gson.fromJson(jsonObject.optJSONArray("teacherList").toString(), new TypeToken<List<TeacherListBean>>() {
            }.getType());

        }
    };

    public void getList() {
        // The query string comes from NetParams.myHomeClass with the current pageNo and pageSize,
        // which is 10 in this class; the response always arrives through listener.
        String url = "https://app.example/v1/staff/v1/getHomePageInfo?" + NetParams.myHomeClass(String.valueOf(pageNo),
                String.valueOf(pageSize));
        netRequest.startBaseRequest(url, 1, "", 0, listener);
    }

    @Override
    public void onClick(View v) {
        // The view ids are distinct, so at most one of these independent checks matches a tap.
        if (v.getId() == R.id.rl_class) {
            Intent intent = new Intent();
            intent.setClass(parentActivity, HomeActivity.class);
            intent.putExtra("type", "CouresLiveFragment");
            startActivity(intent);
        }

        if (v.getId() == R.id.rl_knowled) {
            Intent intent = new Intent();
            intent.setClass(parentActivity, HomeActivity.class);
            intent.putExtra("type", "knowledgeFragment");
            startActivity(intent);
        }

        if (v.getId() == R.id.ll_notice) {
            Intent intent = new Intent(mContext, NoticeActivity.class);
            startActivity(intent);
        }

        if (v.getId() == R.id.rl_dynamic) {
            startActivity(DirectDynActivity.class);
        }

        if (v.getId() == R.id.rl_look_my_mess) {
            Intent intent = new Intent(mContext, MySubscritionActivity.class);
            // MySubscritionActivity is opened with type "2" from the "view my messages" row.
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }

    /**
     * Attached to vp_pic in initListener; all three callbacks are empty, so page changes there
     * have no effect.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public int initLayoutId() {
        // Layout inflated for this fragment, holding every view bound in initView.
        return R.layout.fragment_home;
    }


    //初始化引导信息
    private void initEdix() {
        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(mContext);
        // The dialog asks the user whether to open the study guide; only the confirm button is
        // set, and it opens StudyGuideActivity and closes the dialog.
        builder.setTitle("欢迎使用城建学堂!");
        builder.setMessage("是否需要查看学习指引？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mContext, StudyGuideActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.creates().show();
        // The flag is cleared as soon as the dialog is shown, not when it is confirmed, so closing
        // it without confirming still keeps it from showing again.
        SPUtils.put(mContext, "firstLogin", false);
    }
}
