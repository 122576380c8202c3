/*
 * Lists exam records for one courseType in a lazily loaded fragment, with pull-down refresh and
 * pull-up paging. newInstance stores courseType in the arguments; initListener reads it back and
 * loads page 1, and both gestures reuse the stored field. onSuccess parses "list" into
 * TestPracticeBean rows: page 1 builds a new MyTestListAdapter or shows the empty view, and later
 * pages are appended. Unlike StudyGuideActivity, onSuccess does not check what, and onError rolls
 * pageNo back so a failed page is asked for again.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyTestListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.TestPracticeBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TextClassFragment extends LazyLoadFragment {

    private ListView xListView;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    private UserBean userBean;
    /**
     * Set by the pull gestures and never cleared, so only the first load shows the dialog.
     */
    private boolean isRefresh;
    private MyTestListAdapter adapter;

    private int pageSize = 10;
    /**
     * Page numbers start at 1; page 1 replaces the adapter rather than appending to it.
     */
    private int pageNo = 1;
    private List<TestPracticeBean> newsList = new ArrayList<>();
    private String courseType;


    @Override
    public void initView() {
        // Looks up the list, empty view and refresh layout inside the fragment_message layout
        // returned by initLayoutId.
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);

    }

    @Override
    public void initData() {
        // Creates gson and the pull listeners before initListener starts the first request that
        // onSuccess parses.
        gson = new Gson();
        intText();
    }

    @Override
    public void initListener() {
        // Reads the category saved by newInstance and stores it, because both pull listeners pass
        // this field to getList.
        courseType = getArguments().getString("courseType");
        getList(courseType);
    }

    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1, so onSuccess rebuilds the adapter.
                pageNo = 1;
                isRefresh = true;
                getList(courseType);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-up requests the next page, which onSuccess appends; with no list yet
                // (the first load failed) it asks for page 1 again.
                pageNo = adapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList(courseType);
            }
        });

    }

    private Gson gson;

    /**
     * Passes courseType through the arguments Bundle, so initListener can read it back with
     * getArguments().
     */
    public static TextClassFragment newInstance(String courseType) {
        Bundle args = new Bundle();
        TextClassFragment fragment = new TextClassFragment();
        args.putString("courseType", courseType);
        fragment.setArguments(args);

        return fragment;
    }


    private void getList(String courseType) {
        // Uses the current pageNo and the fixed pageSize of 10 for the query.
        netRequest.startBaseRequest("http://xt.example/v1/exam/v1/getExamRecord?"
                + NetParams.getExamRecord(String.valueOf(pageNo), String.valueOf(pageSize), courseType), 1, "", 0, listener);
    }


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onSuccess(int what, String json, JSONObject jsonObject) {
            disMissDialog();
            //总页数
            int total = jsonObject.optInt("totalPage");
            // Parses the "list" array into a fresh list that holds only the rows of this page.
            newsList = gson.fromJson(jsonObject.optJSONArray("list").toString(), new TypeToken<List<TestPracticeBean>>() {
            }.getType());
            if (!jsonObject.optBoolean("hasNextPage")) {
                // A false or missing "hasNextPage" turns off load-more.
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }
            if (pageNo == 1) {
                // An empty first page hides the list and shows ll_not_data.
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    // courseType is passed to the row adapter as well.
                    adapter = new MyTestListAdapter(mContext, newsList,courseType);
                    xListView.setAdapter(adapter);
                }
            } else {
                // Appends only when totalPage is above 1. Example: totalPage 1 with pageNo 2
                // appends nothing.
                if (total > 1) {//如果只有一页不刷新ListView
                    adapter.addAll(newsList);
                    xListView.smoothScrollBy(1, 10);
                }
            }

            // Ends the refresh animation on both the success and the error path.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onError(int what, int responseCode, String msg) {
            disMissDialog();
            // Example: a failed page 4 puts pageNo back to 3, so the next pull-up requests page 4
            // again.
            if (pageNo > 1) {
                pageNo -= 1;
            }
            showShortToast(msg);
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };

    @Override
    public int initLayoutId() {
        // Supplies the layout whose views initView binds.
        return R.layout.fragment_message;
    }

}
