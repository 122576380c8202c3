/*
 * Shows the user's collected weekly classes as a paged pull-to-refresh list whose rows can be
 * un-collected. Loads begin in initListener and restart at page 1 on every onResume. Pull-down
 * reloads page 1 and pull-up fetches the next page, all through getList. One shared listener
 * handles every reply and tells them apart by request code: 0 carries a page of items, while 1
 * answers a cancel sent by deleteListener and triggers a page-1 reload. pageNo and isRefresh are
 * shared state written by the pull handlers, the cancel callback and the listener.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.CollectMyWeeklyClassAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.MyCollectWeekBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WeekClassFragment extends LazyLoadFragment {
    /**
     * Fixed page size sent with every list request; pageNo is 1-based and names the page the next
     * or pending list request asks for.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private String courseType;
    private CollectMyWeeklyClassAdapter adapter;
    /**
     * Replaced on each list reply by that page's items only; the page-1 adapter is built on this
     * list, and later pages are passed to addDatas.
     */
    private List<MyCollectWeekBean> newsList = new ArrayList<>();
    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    private UserBean userBean;
    /**
     * Starts false, so the first loads show the loading dialog. Pull-down, pull-up and cancel set
     * it true and nothing here sets it back, so all later requests run without the dialog.
     */
    private boolean isRefresh;
    private Gson gson;

    /**
     * Cancelling goes out with request code 1, whose success branch in onSuccess reloads from
     * page 1 so the removed row disappears. Setting isRefresh keeps the loading dialog
     * hidden.
     */
    private CollectMyWeeklyClassAdapter.DeleteListener deleteListener = new CollectMyWeeklyClassAdapter.DeleteListener() {
        @Override
        public void onListChanged(String id) {
            isRefresh = true;
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(id), 1, "", 1, listener);
        }
    };



    @Override
    public int initLayoutId() {
        return R.layout.fragment_weekly;
    }

    @Override
    public void initView() {
        rv_article_list=(RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data=(LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh=(PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        gson = new Gson();
        intText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, in addition to the load started
        // from initListener.
        pageNo = 1;
        getList();
    }

    @Override
    public void initListener() {
        // getArguments() is null unless arguments were set, as newInstance does, and then this
        // line throws.
        courseType=getArguments().getString("courseType");
        getList();
    }

    private void intText() {

        // pv_refresh must already be bound by initView, or these calls throw a
        // NullPointerException.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            public void onRefresh() {
                // Restarting at page 1 sends the reply down the branch that builds a new adapter,
                // replacing the rows rather than appending.
                pageNo = 1;
                isRefresh = true;
                getList();
            }

        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            public void onRefresh() {
                // pageNo advances before the request, and onSuccess appends any page above 1.
                // With no list yet (the first load failed) it asks for page 1 again.
                pageNo = adapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }

        });
    }

    public static WeekClassFragment newInstance( String courseType) {
        Bundle args = new Bundle();
        WeekClassFragment instance = new WeekClassFragment();
        args.putString("courseType", courseType);
        instance.setArguments(args);
        return instance;
    }

    /**
     * 获取我的收藏周课
     */
    private void getList() {
        // Sends pageNo and pageSize as strings with request code 0, the code onSuccess and onError
        // check for list replies; after one pull-up the query asks for page 2 with 10 rows.
        netRequest.startBaseRequest("http://api.example/v2/collect/v1/getWeekList?" + NetParams.getWeekList(String.valueOf(pageNo), String.valueOf(pageSize),""), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int requestCode, int errorNo, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Only list failures (code 0) step back here. This undoes the pull-up advance so the
            // next pull-up retries that page: a failed page 3 returns pageNo to 2, and the next
            // pull-up asks for 3 again.
            if (requestCode == 0 && pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int requestCode, String resultStr, JSONObject resultJson) {
            disMissDialog();
            if (requestCode == 0) {
                // totalPage only gates appending below, while hasNextPage alone decides the value
                // passed to isMore.
                int totalPage = resultJson.optInt("totalPage");
                newsList = gson.fromJson(resultJson.optJSONArray("list").toString(), new TypeToken<List<MyCollectWeekBean>>() {
                }.getType());
                boolean hashMore = resultJson.optBoolean("hasNextPage");
                if (!hashMore) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // Page 1 replaces the list: an empty page hides the refresh view and shows
                // ll_not_data, otherwise a fresh adapter is built from this page and wired to
                // deleteListener.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new CollectMyWeeklyClassAdapter(mContext, newsList);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter.setDataChangedListener(deleteListener);
                        rv_article_list.setAdapter(adapter);

                    }
                } else {
                    // Later pages append to the page-1 adapter; with totalPage 1 or less the
                    // parsed rows are dropped. The scroll then moves the list 1 pixel across and
                    // 10 down.
                    if (totalPage > 1) {
                        adapter.addDatas(newsList);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }
            // Reply to a cancel: reload from page 1.
            if (requestCode == 1){
                // Setting pageNo first makes the reload take the page-1 branch, so the adapter is
                // rebuilt from the returned list without the cancelled item.
                pageNo = 1;
                getList();
            }
        }
    };

}
