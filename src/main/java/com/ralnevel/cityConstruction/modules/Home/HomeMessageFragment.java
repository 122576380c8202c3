/*
 * Shows a paged, pull-to-refresh list of courses and opens a study-video screen for a tapped
 * course. getList picks the endpoint from the pos argument: 0 queries the course list filtered by
 * proType and the stored sub-type, and any other value queries the teacher course list by proType
 * only. Pull gestures and TabUIEvent posts on EventBus set pageNo and call getList. The shared
 * listener then either rebuilds the adapter for page 1 or appends later pages. Every request reads
 * the pageNo, isRefresh and courseSecondTypeId fields that the last gesture or event set.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.HomeClassListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeMessageFragment extends LazyLoadFragment {
    private ListView xListView;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    /**
     * When true, onStart skips the loading dialog. Pull gestures set it true, the tab event sets
     * it false, and it starts false, so the first load shows the dialog.
     */
    private boolean isRefresh;
    private int pageSize = 10;
    /**
     * One-based page number sent with each request; onError steps it back after a later page
     * fails.
     */
    private int pageNo = 1;
    /**
     * Holds only the most recently parsed page, not every row on screen.
     */
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    private HomeClassListAdapter adapter;
    private Gson gson;
    private LoginResultBean loginResultBean;
    private UserBean userBean;
    private String proType;
    /**
     * Second-level type filter. It stays null until a TabUIEvent sets it, and only the pos 0
     * request sends it.
     */
    private String courseSecondTypeId;
    private int pos;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        gson = new Gson();
        // Paired with the unregister in onDestroyView, so the event subscription follows the
        // view's lifetime.
        EventBus.getDefault().register(this);

        // Attaches listeners to pv_refresh and xListView, so initView must have bound them first.
        intText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // pos must be read before getList, which branches on it.
        pos = getArguments().getInt("pos");

        proType = getArguments().getString("proType");
        // First load: pageNo is 1 and isRefresh is false, so the dialog shows and a fresh adapter
        // is built.
        getList(proType, courseSecondTypeId);

    }

    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList(proType, courseSecondTypeId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Advances before the request and is undone on failure. For example, a failed page
                // 3 leaves pageNo at 2, so the next pull asks for 3 again.
                pageNo++;
                isRefresh = true;
                getList(proType, courseSecondTypeId);

            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are blocked until the stored attestationType flag is true; the toast asks
                // for real-name verification first.
                if (!SPUtils.getBoolean(mContext, "attestationType")) {
                    showShortToast("请先去实名认证");
                } else {
                    // Reads from the adapter rather than newsList, which after a load-more holds
                    // only the latest page.
                    MyHomeClassBean bean = (MyHomeClassBean) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(mContext, StudyVideoActivity.class);
                    intent.putExtra("baseSignUpId", bean.getBaseSignUpId());
                    intent.putExtra("packageId", bean.getPackageId());
                    intent.putExtra("packageName", bean.getPackageName());
                    intent.putExtra("packageContent", bean.getPackageContent());
                    intent.putExtra("showVideo", bean.getShowVideo());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 切换一级二级菜单栏
     */
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Only events with this message and staffAnswers 11 change the filter; all others are
        // ignored.
        if ("CouresLiveFragment".equals(event.getMsg())) {
            if (event.getStaffAnswers() == 11) {
                Log.i("onEventMainThread", event.getId());
                // The sub-type is stored so later pull refreshes keep the same filter. The page
                // number goes back to 1 so the list is rebuilt.
                courseSecondTypeId = event.getId();
                pageNo = 1;
                isRefresh = false;
                // The new id is passed directly, but getList ignores it when pos is not 0.
                getList(proType, event.getId());
            }
        }
    }

    public static HomeMessageFragment newInstance(String param1, int pos) {
        Bundle args = new Bundle();
        HomeMessageFragment fragment = new HomeMessageFragment();
        args.putString("proType", param1);
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    //0 课程列表     其他 讲师课程列表
    private void getList(String proType, String courseSecondTypeId) {
        // Both branches send pageNo and pageSize. Request codes 0 and 1 are passed along, but the
        // listener never reads them.
        if (pos == 0) {
            netRequest.startBaseRequest("http://api.example/v1/course/v1/courseList?" + NetParams.courseList(String.valueOf(pageNo),
                    String.valueOf(pageSize), proType, courseSecondTypeId,""),
                    1, "", 0, listener);
        } else {
            netRequest.startBaseRequest("http://api.example/v1/teacher/v1/getTeacherCourseList?" + NetParams.getTeacherCourseList(String.valueOf(pageNo),
                    String.valueOf(pageSize), this.proType),
                    1, "", 1, listener);
        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int requestCode, int state, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Undoes the pull-up increment so the failed page is retried; page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int requestCode, String serverTime, JSONObject obj) {
            disMissDialog();
            int totalPage = obj.optInt("totalPage");
            // Replaces newsList with this page's items, parsed from the list array.
            newsList = gson.fromJson(obj.optJSONArray("list").toString(), new TypeToken<List<MyHomeClassBean>>() {
            }.getType());
            // hasNextPage decides whether pull-up loading stays enabled; a missing key reads as
            // false.
            if (!obj.optBoolean("hasNextPage")) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }
            // Page 1 comes from the first load, a pull-down or a tab event, and always gets a new
            // adapter. An empty result hides the list and shows the empty view instead.
            if (pageNo == 1) {
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new HomeClassListAdapter(mContext, newsList);
                    xListView.setAdapter(adapter);
                }

            } else {
                // Later pages are appended to the existing adapter only when totalPage exceeds 1.
                // The list is then scrolled by one pixel over 10 ms.
                if (totalPage > 1) {
                    adapter.addAll(newsList);
                    xListView.smoothScrollBy(1, 10);
                }
            }
            // Ends the refresh animation on success, as onError does on failure.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
