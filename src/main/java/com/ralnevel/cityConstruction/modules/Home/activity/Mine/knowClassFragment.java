/*
 * Lists knowledge entries from the getKnowledgeList endpoint as a paged, pull-to-refresh list.
 * Loading begins in initListener and restarts at page 1 on each onResume. Pull-down reloads page 1
 * and pull-up asks for the next page, each through getList. Every request carries request code 1,
 * and the one listener handles only replies with that code: page 1 builds a new adapter or shows
 * the empty layout, and later pages append. pageNo and isRefresh are shared between the pull
 * handlers and the listener.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.KnowledgeListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.KnowledgeListBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class knowClassFragment extends LazyLoadFragment {
    /**
     * Rows per request; pageNo is 1-based, is advanced by pull-up before the request and is
     * stepped back in onError if that request fails.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private String courseType;
    private KnowledgeListAdapter adapter;
    /**
     * Holds only the items of the latest reply; the page-1 adapter is built on it.
     */
    private List<KnowledgeListBean> newsList = new ArrayList<>();
    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    private UserBean userBean;
    /**
     * False until the first pull, so only the loads before it show the dialog; no code here resets
     * it.
     */
    private boolean isRefresh;
    private Gson gson;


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
    public void initListener() {
        // Throws if the fragment was created without arguments; newInstance supplies them.
        courseType=getArguments().getString("courseType");
        getList();
    }

    private void intText() {

        // Needs pv_refresh bound by initView beforehand, as all following calls go through it.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            public void onRefresh() {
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

    public static knowClassFragment newInstance( String courseType) {
        Bundle args = new Bundle();
        knowClassFragment instance = new knowClassFragment();
        args.putString("courseType", courseType);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, besides the load started from initListener.
        pageNo = 1;
        getList();
    }

    private void getList() {
        // Reuses NetParams.getWeekList for the paging query and sends request code 1, the only
        // code onSuccess and onError act on; the third query argument is always empty.
        netRequest.startBaseRequest("http://api.example/v2/collect/v1/getKnowledgeList?" + NetParams.getWeekList(String.valueOf(pageNo), String.valueOf(pageSize),""), 1, "", 1, listener);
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
            // Steps back a failed pull-up so the next one retries the same page: for example,
            // pageNo 2 failing returns to 1, and the next pull-up asks for 2 again.
            if (requestCode == 1 && pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int requestCode, String resultStr, JSONObject resultJson) {
            disMissDialog();
            if (requestCode == 1) {
                // Only used to gate appending; hasNextPage decides the isMore value.
                int totalPage = resultJson.optInt("totalPage");
                newsList = gson.fromJson(resultJson.optJSONArray("list").toString(), new TypeToken<List<KnowledgeListBean>>() {
                }.getType());
                boolean hashMore = resultJson.optBoolean("hasNextPage");
                if (!hashMore) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // On page 1 an empty list swaps the refresh view for ll_not_data; otherwise a new
                // adapter replaces any earlier one, dropping rows from previous pages.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new KnowledgeListAdapter(mContext, newsList);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_article_list.setAdapter(adapter);
                    }
                } else {
                    // Later pages go to the adapter made on page 1, but are discarded when the
                    // reply reports totalPage of 1 or less. The scroll then moves the list 1 pixel
                    // across and 10 down.
                    if (totalPage > 1) {
                        adapter.addDatas(newsList);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }

        }

    };
}
