/*
 * Lists the user's training records page by page and opens the training photo screen for a tapped
 * row. intText sends the first request for page one, enables pull-down reload and pull-up paging,
 * and attaches the row click handler; every gesture adjusts pageNo and isRefresh before calling
 * getList. The shared listener turns each JSON page into MyHomeClassBean rows, rebuilding the
 * adapter for page one and appending rows for later pages. A failed request moves pageNo back so
 * the same page is requested by the next pull, and every response or failure ends the pull
 * animation.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTrainActivity extends BaseActivity {


    private ListView xListView;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private TrainListAdapter adapter;
    private Gson gson;
    private int pageSize=10;

    /**
     * One-based page of the latest request; both pull handlers and onError change it.
     */
    private int pageNo=1;
    /**
     * False only until the first pull, so the blocking dialog appears just for the opening load.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_list);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this,"培训记录",true,null,null);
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
     * Relies on initData having bound pv_refresh and xListView, since both are used right after
     * the first request is sent.
     */
    private void intText() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page one makes onSuccess replace the adapter, dropping rows
                // appended earlier.
                pageNo=1;
                isRefresh=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Advanced before sending; if page 3 fails, onError returns pageNo to 2 and the
                // next pull retries page 3.
                pageNo++;
                isRefresh=true;
                getList();
            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter in place, which onSuccess fills with
                // MyHomeClassBean rows, so the cast matches it.
                MyHomeClassBean item = (MyHomeClassBean)parent.getAdapter().getItem(position);
                Intent intent = new Intent(mContext,MyLookTrainPhotoActivity.class);
                // Only baseSignUpId is supplied; the photo screen also reads packageId, and
                // getStringExtra returns null for that missing extra.
                intent.putExtra("baseSignUpId",item.getBaseSignUpId());
                startActivity(intent);
            }
        });
    }

    private void getList() {
        // Only pageNo and pageSize go into the query, so whatever pageNo holds when this is called
        // decides the page.
        String path = "http://api.example/v1/train/v1/getTrainList?" + NetParams.myHomeClass(String.valueOf(pageNo), String.valueOf(pageSize));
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
            // Keeps pageNo at 1 or above when a first-page reload fails.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        private List<MyHomeClassBean> newsList = new ArrayList<>();
        @Override
        public void onSuccess(int method, String tag, JSONObject jsonObj) {
            disMissDialog();
            int totalPage = jsonObj.optInt("totalPage");//总页数  用于判定什么时候可以加条目
            // Parses the list array alone; the field is reassigned with each page.
            newsList = gson.fromJson(jsonObj.optJSONArray("list").toString(), new TypeToken<List<MyHomeClassBean>>() {}.getType());
            // A missing hasNextPage reads as false and turns pull-up loading off.
            if (jsonObj.optBoolean("hasNextPage") == false) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // Only a method value of 0 changes the rows; any other value still reaches
            // refreshFinish.
            if (method == 0) {
                // For page one an empty result swaps the list for the empty-state layout,
                // otherwise a new adapter replaces the previous rows.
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
                    // totalPage falls back to 0 when absent, so later pages are appended only if
                    // the server reports two or more pages.
                    if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
