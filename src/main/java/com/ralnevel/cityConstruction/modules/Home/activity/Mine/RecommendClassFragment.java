/*
 * Shows a paged list of training courses for one course type and opens the video screen for a
 * tapped course. initListener registers for EventBus events, reads the course type stored by
 * newInstance and requests page 1. The pull-down and pull-up listeners reset or advance pageNo,
 * and every request goes to the single shared listener. That listener turns the JSON reply into
 * MyHomeClassBean items and either builds a fresh adapter for page 1 or appends a later page. A
 * "refreshStudyTwo" TabUIEvent changes courseStatus and reloads from page 1.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的
 */

public class RecommendClassFragment extends LazyLoadFragment {


    private ListView xListView;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;

    /**
     * Ten items are requested per call. pageNo is 1-based; pull-down and the tab event reset it to
     * 1, and onError steps it back after a failed later page.
     */
    private int pageSize = 10;
    private int pageNo = 1;

    /**
     * Holds only the most recently parsed page, not every item loaded so far; the adapter keeps
     * the accumulated rows.
     */
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    private TrainListAdapter adapter;
    private Gson gson;
    /**
     * Every refresh path sets this to true, and onStart shows the blocking dialog only while it is
     * false. It is never set back to false here, so the dialog stays off once any refresh has run.
     */
    private boolean isRefresh;
    private LoginResultBean loginResultBean;
    private UserBean userBean;
    private String courseSecondTypeId;
    private String courseType;
    /**
     * Starts at "0" and is sent with every request; the tab event replaces it.
     */
    private String courseStatus = "0";

    @Override
    public int initLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        xListView = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initListener, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initData() {
        // onSuccess parses every reply with this instance.
        gson = new Gson();

        intText();
    }


    @Override
    public void initListener() {
        EventBus.getDefault().register(this);
        // The type comes from the bundle written by newInstance; the first request then asks for
        // page 1.
        courseType = this.getArguments().getString("courseType");
        getList(courseType);
    }

    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess build a new adapter instead of appending to
                // the old one.
                pageNo = 1;
                isRefresh = true;
                getList(courseType);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page number moves forward before the request, so the reply's pageNo == 1
                // check tells a first page from an appended one. With no list yet (the first
                // load failed) it asks for page 1 again.
                pageNo = adapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList(courseType);
            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the list's own adapter at the tapped position, and its ids
                // and texts become extras for StudyVideoActivity.
                MyHomeClassBean myRecommendClassBean = (MyHomeClassBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(mContext, StudyVideoActivity.class);
                intent.putExtra("baseSignUpId", myRecommendClassBean.getBaseSignUpId());
                intent.putExtra("packageId", myRecommendClassBean.getPackageId());
                intent.putExtra("packageName", myRecommendClassBean.getPackageName());
                intent.putExtra("packageContent", myRecommendClassBean.getPackageContent());
                intent.putExtra("showVideo", myRecommendClassBean.getShowVideo());
                mContext.startActivity(intent);
            }
        });

    }

    public static RecommendClassFragment newInstance(String courseType) {
        Bundle args = new Bundle();
        RecommendClassFragment fragment = new RecommendClassFragment();
        // Keeping the type in the arguments bundle lets Android restore it when it recreates the
        // fragment.
        args.putString("courseType", courseType);


        fragment.setArguments(args);
        return fragment;
    }

    private void getList(String courseType) {
        // The query is built from the current pageNo, pageSize, type and status, so those fields
        // must be set before this call.
        netRequest.startBaseRequest("http://api.example/v1/train/v1/getTrainList?" + NetParams.getTrainList(String.valueOf(pageNo), String.valueOf(pageSize), courseType,courseStatus), 1, "", 1, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            if (!isRefresh) {
                showDialg();
            }

        }

        @Override
        public void onError(int what, int errorCode, String error) {
            disMissDialog();
            showShortToast(error);
            // Undoes the pull-up increment so that the next pull-up asks for the same page again.
            // For example, if page 3 fails, pageNo drops back to 2 and the next pull-up requests
            // 3. Page 1 stays at 1.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int what, String headers, JSONObject jsonObject) {
            disMissDialog();
            // Later pages are appended only when this exceeds 1. A missing value reads as 0.
            int totalPage = jsonObject.optInt("totalPage");
            newsList = gson.fromJson(jsonObject.optJSONArray("list").toString(), new TypeToken<List<MyHomeClassBean>>() {
            }.getType());
            // A false or missing hasNextPage turns off further pull-up loading.
            if (!jsonObject.optBoolean("hasNextPage")) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }
            // A first page replaces what is shown. With an empty page, the no-data layout is shown
            // and the refresh view is hidden. Otherwise a new adapter takes the page. Later pages
            // are added to the existing adapter, and the list is scrolled by one pixel over 10 ms.
            if (pageNo == 1) {
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new TrainListAdapter(mContext, newsList);
                    xListView.setAdapter(adapter);
                }
            } else {
                if (totalPage > 1) {
                    adapter.addAll(newsList);
                    xListView.smoothScrollBy(1, 10);
                }
            }
            // Ends the pull animation; onError does the same, so both outcomes release the
            // gesture.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }

        }
    };

    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Any other message is ignored.
        if ("refreshStudyTwo".equals(event.getMsg())) {

            Log.d("onEventMainThread", "onEventMainThread:"+event.getStaffAnswers());
            pageNo = 1;
            isRefresh = true;
            // The status is taken from the event as text, so every later request, including
            // pull-up pages, is filtered by it.
            courseStatus= String.valueOf(     event.getStaffAnswers());
            // the adapter is only created once a first page with data has arrived
            if (adapter != null) {
                adapter.cleanAll();
            }
            getList(courseType);
        }

    }



}
