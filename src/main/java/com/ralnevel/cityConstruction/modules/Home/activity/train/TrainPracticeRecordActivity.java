/*
 * Shows the paged list of practice or test records for the current channel, with the title chosen
 * by channel. Pull-down reloads from page 1 and pull-up loads the next page, both through getList,
 * which shares pageNo with the refresh listeners. Page 1 replaces the adapter data and toggles the
 * empty view, later pages are appended, and a failed load rolls pageNo back. Unlike the practice
 * tab, no loading dialog is shown.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainPracticeRecordAdapter;
import com.ralnevel.cityConstruction.modules.bean.train.TrainPracticeRecordBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrainPracticeRecordActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private PullRefreshView refreshView;
    private int pageSize = 10, pageNo = 1;
    private TrainPracticeRecordAdapter adapter;
    private View noDataView;

    @Override
    public void initView() {
        // Only sets the layout. The views bound in initData come from this layout, so initView has
        // to run before initData.
        setContentView(R.layout.activity_train_practice_record);
    }

    @Override
    public void initData() {
        // A channel of 1 gets one title and any other channel gets the other.
        ActionBarManager.init(this, TrainAndTestActivity.Companion.getChannel() == 1 ? "练习记录" : "测试记录", true, null, null);
        recyclerView = bindId(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataView = bindId(R.id.ll_not_data);
        refreshView = bindId(R.id.pv_refresh);
        PullRefreshUtil.setRefresh(refreshView, true, true);
        // Pull-down resets to page 1 and pull-up increments pageNo before the request; both share
        // the pageNo field with getList.
        refreshView.setOnPullDownRefreshListener(() -> {
            pageNo = 1;
            getList();
        });
        refreshView.setOnPullUpRefreshListener(() -> {
            pageNo += 1;
            getList();
        });
        adapter = new TrainPracticeRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        // The first page is loaded right away, since this screen has no lazy visibility callback.
        getList();
    }

    public void getList() {
        String url = "http://api.example/v3/practice/v1/getPracticeRecord?" + NetParams.getPracticeRecordV3(
                String.valueOf(pageNo), String.valueOf(pageSize), TrainAndTestActivity.Companion.getChannel());
        netRequest.startBaseRequest(url, 1, "",
                0, new JsonRequestListener() {
                    @Override
                    public void onSuccess(int what, String url, JSONObject statusJson) {
                        int totalPage = statusJson.optInt("totalPage");
                        boolean hasNextPage = statusJson.optBoolean("hasNextPage");
                        refreshView.isMore(hasNextPage);
                        String list = statusJson.optString("list");
                        Gson gson = new Gson();
                        ArrayList<TrainPracticeRecordBean> datas = gson.fromJson(list, new TypeToken<ArrayList<TrainPracticeRecordBean>>() {
                        }.getType());
                        // Page 1 replaces the adapter data and shows the empty view when no
                        // records come back. A later page is appended only when totalPage is
                        // greater than 1, followed by a small smoothScrollBy(1, 10).
                        if (pageNo == 1) {
                            noDataView.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.setData(datas);
                        } else {
                            if (totalPage > 1) {
                                adapter.addData(datas);
                                recyclerView.smoothScrollBy(1, 10);
                            }
                        }
                        refreshView.refreshFinish();
                    }

                    // Left empty, so loading here only shows the pull-refresh indicator and no
                    // dialog.
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onError(int what, int errorCode, String errorMessage) {
                        // Rolls back a failed pull-up, e.g. a failed page 2 leaves pageNo at 1, so
                        // the next pull-up asks for page 2 again.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        // One specific server message is not shown as a toast; any other error is
                        // shown, and refreshFinish still stops the indicator.
                        if (!"没有数据".equals(errorMessage)) {
                            showShortToast(errorMessage);
                        }
                        refreshView.refreshFinish();
                    }
                });
    }

    @Override
    public void initListener() {

    }
}
