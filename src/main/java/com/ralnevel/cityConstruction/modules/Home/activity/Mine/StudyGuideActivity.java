/*
 * Lists study-guide entries page by page, with pull-down refresh and pull-up load-more. getList
 * sends pageNo, a fixed pageSize of 10 and the intent's "type" extra. onSuccess parses "list" with
 * Gson: page 1 replaces the adapter or shows the empty view, and later pages are appended to the
 * existing adapter. onError steps pageNo back so the next pull-up retries the same page. isRefresh
 * suppresses the loading dialog for loads started by a gesture.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.bean.calss.StudyGuideBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***
 * 学习指引
 */

public class StudyGuideActivity extends BaseActivity  {

    private ListView xListView;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    private UserBean userBean;
    /**
     * Set by both gestures and never reset, so only the very first load shows the dialog.
     */
    private boolean isRefresh;
    private MyStudyGuideListAdapter adapter;
    private int pageSize = 10;
    /**
     * Page numbers start at 1; page 1 means the adapter is replaced rather than appended to.
     */
    private int pageNo = 1;
    private List<StudyGuideBean> newsList = new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_study_guide);
    }

    @Override
    public void initData() {
        ActionBarManager.init(StudyGuideActivity.this, "学习指引", true, null, null);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);

    }

    @Override
    public void initListener() {
        // gson must exist before intText starts the first request, because onSuccess uses it.
        gson = new Gson();
        intText();
    }

    private void intText() {
        // The first page loads before the pull listeners are registered; this load has isRefresh
        // false, so it shows the dialog.
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);

        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down always restarts from page 1, which rebuilds the adapter in onSuccess.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-up asks for the next page, and onSuccess appends it to the existing
                // adapter. With no list yet (the first load failed) it asks for page 1 again.
                pageNo = adapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }
        });
    }

    private Gson gson;


    private void getList() {
        // The "type" extra is read from the intent on each call, so every page uses the same
        // filter.
        netRequest.startBaseRequest("http://xt.example/v2/rule/v1/getRuleList?"
                + NetParams.getPracticeRecord(String.valueOf(pageNo), String.valueOf(pageSize), getIntent().getStringExtra("type")), 1, "", 0, listener);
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
            if (what == 0) {
                //总页数
                int total = jsonObject.optInt("totalPage");
                newsList = gson.fromJson(jsonObject.optJSONArray("list").toString(), new TypeToken<List<StudyGuideBean>>() {
                }.getType());
                if (!jsonObject.optBoolean("hasNextPage")) {
                    // A false or missing "hasNextPage" turns off load-more.
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    // An empty first page hides the list and shows ll_not_data instead.
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new MyStudyGuideListAdapter(mContext, newsList);
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // Appends only when the server reports more than one page. Example: totalPage
                    // 1 with pageNo 2 leaves the list unchanged.
                    if (total > 1) {//如果只有一页不刷新ListView
                        adapter.addAll(newsList);
                        // Scrolls the list by one pixel over 10 ms after the rows are appended.
                        xListView.smoothScrollBy(1, 10);
                    }
                }

            }
            // Ends the refresh animation on success as well as on error.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onError(int what, int responseCode, String msg) {
            disMissDialog();
            showShortToast(msg);
            // Example: if loading page 3 fails, pageNo goes back to 2, so the next pull-up asks
            // for page 3 again; page 1 is never decremented.
            if (pageNo > 1) {
                pageNo -= 1;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };

}
