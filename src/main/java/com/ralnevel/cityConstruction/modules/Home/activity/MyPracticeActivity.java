/*
 * Lists the user's practice records page by page, ten rows per request, with pull-down to reload
 * and pull-up to load more. The screen title and a type value come from the launching intent, and
 * the type is read again inside each getList call, so every page is requested with the same value.
 * intText starts the first load and registers the gesture handlers, which set pageNo and isRefresh
 * before calling getList. The shared listener rebuilds the adapter for page one, appends later
 * pages, and on failure rolls pageNo back so the next pull retries the same page.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyPracticListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.PracticeRecordBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyPracticeActivity extends BaseActivity {


    private ListView xListView;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private MyPracticListAdapter adapter;
    private Gson gson;
    private int pageSize=10;

    /**
     * One-based page number of the latest request; both gesture handlers and onError change it.
     */
    private int pageNo=1;
    /**
     * Stays false until the first pull, so only the opening load shows the blocking dialog.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_list);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when no title was supplied.
        String title = getIntent().getStringExtra("title");
        ActionBarManager.init(this,title,true,null,null);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initListener() {

        gson = new Gson();
        intText();
    }

    /**
     * Needs pv_refresh and xListView from initData, because it uses them right after the first
     * request is sent.
     */
    private void intText() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloading from page one routes the response into the branch that replaces the
                // adapter.
                pageNo=1;
                isRefresh=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Advanced before sending; onError undoes the step, so a failed page 2 leaves
                // pageNo at 1 and the next pull requests 2 again.
                pageNo++;
                isRefresh=true;
                getList();
            }
        });
    }

    private void getList() {
        // Builds the query from the current pageNo, pageSize and the intent's type extra.
        String path = "http://api.example/v1/practice/v1/getPracticeRecord?" + NetParams.getPracticeRecord(String.valueOf(pageNo), String.valueOf(pageSize),getIntent().getStringExtra("type"));
        netRequest.startBaseRequest(path, 1, "", 0, listener);
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int method) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int errorCode, int requestMethod, String errorDesp) {
            disMissDialog();
            showShortToast(errorDesp);
            // The guard keeps pageNo at 1 or above when a first-page reload fails.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        private List<PracticeRecordBean> newsList = new ArrayList<>();
        @Override
        public void onSuccess(int method, String tag, JSONObject jsonObj) {
            disMissDialog();
            int totalPage = jsonObj.optInt("totalPage");//总页数  用于判定什么时候可以加条目
            // Parses only the list array into beans; the result replaces the field rather than
            // being merged.
            newsList = gson.fromJson(jsonObj.optJSONArray("list").toString(), new TypeToken<List<PracticeRecordBean>>() {}.getType());
            // A missing hasNextPage counts as false and disables further pull-up loading.
            if (jsonObj.optBoolean("hasNextPage") == false) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            if (method == 0) {
                // An empty first page swaps the list for the empty-state layout; otherwise a new
                // adapter replaces whatever was shown.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new MyPracticListAdapter(mContext, newsList);
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // Because optInt returns 0 for a missing totalPage, rows from later pages are
                    // appended only when totalPage is 2 or more.
                    if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            // Runs for every method value, so the pull animation always ends after a response.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
