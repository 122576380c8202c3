/*
 * Shows training records as a paged, pull-to-refresh list filtered by the channel from
 * TrainAndTestActivity's companion. initData wires the views, refresh listeners and adapter, then
 * loads page one through getList, the only fetch path. Both listeners only change pageNo before
 * calling getList. The callbacks read pageNo to choose between replacing and appending, and roll
 * it back when a later page fails.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainStudyRecordAdapter;
import com.ralnevel.cityConstruction.modules.bean.train.TrainStudyRecordBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 培训记录界面
 */
public class TrainStudyRecordActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private View noDataView;
    private PullRefreshView refreshView;
    private TrainStudyRecordAdapter adapter;

    /**
     * Ten items per request. pageNo is the 1-based page of the next or in-flight request.
     */
    private int pageSize = 10;
    private int pageNo = 1;

    @Override
    public void initView() {
        // The layout must provide rv_article_list, ll_not_data and pv_refresh, which initData
        // binds.
        setContentView(R.layout.activity_train_study_record);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "培训记录", true, null, null);

        recyclerView = bindId(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        noDataView = bindId(R.id.ll_not_data);
        refreshView = bindId(R.id.pv_refresh);

        PullRefreshUtil.setRefresh(refreshView, true, true);

        // Pull-down resets to page 1, so the result replaces the list instead of extending it.
        refreshView.setOnPullDownRefreshListener(() -> {
            pageNo = 1;
            getList();
        });
        // Pull-up increments the page first, and onError restores the previous page on failure.
        refreshView.setOnPullUpRefreshListener(() -> {
            ++pageNo;
            getList();
        });

        adapter = new TrainStudyRecordAdapter(this);
        recyclerView.setAdapter(adapter);

        getList();
    }

    public void getList() {
        // The query is built from the page, the page size and the channel from
        // TrainAndTestActivity's companion.
        String url = NetParams.getTrainListV3(String.valueOf(pageNo), String.valueOf(pageSize),TrainAndTestActivity.Companion.getChannel());
        String baseUrl = "http://train.example/v3/train/v1/getTrainList?" + url;
        netRequest.startBaseRequest(baseUrl, 1, "", 0, new JsonRequestListener() {
            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onSuccess(int code, String msg, JSONObject object) {
                int totalPage = object.optInt("totalPage");
                boolean hasNextPage = object.optBoolean("hasNextPage");
                // The hasNextPage flag from the response is handed to the refresh view.
                refreshView.isMore(hasNextPage);
                String data = object.optString("list");
                ArrayList<TrainStudyRecordBean> arrayList = new Gson().fromJson(data, new TypeToken<ArrayList<TrainStudyRecordBean>>() {
                }.getType());

                // Page 1 replaces the data and shows the empty view when there are no items. Later
                // pages append only when totalPage is greater than 1.
                if (pageNo == 1) {
                    noDataView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setData(arrayList);
                } else {
                    if (totalPage > 1) {
                        adapter.addData(arrayList);
                        recyclerView.smoothScrollBy(1, 10);
                    }
                }
                refreshView.refreshFinish();
            }

            @Override
            public void onError(int requestCode, int code, String msg) {
                // The "没有数据" message is not shown as a toast, but the rollback below still runs
                // for it.
                if (!"没有数据".equals(msg)) {
                    showShortToast(msg);
                }
                // For example, a pull-up from page 1 asks for page 2, and if that fails pageNo
                // returns to 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshView.refreshFinish();
            }
        });
    }

    @Override
    public void initListener() {

    }

}
