/*
 * Shows a paged, pull-to-refresh list of DynamicBean items fetched as JSON inside a lazily loaded
 * fragment. initView binds the views, initData creates the Gson parser and wires both pull
 * gestures, and initListener reads the course type and requests the first page; onResume requests
 * page 1 again. Every request goes through getList to one shared listener, so pageNo and isRefresh
 * link a gesture to how its response is handled: page 1 rebuilds the list or shows the empty view,
 * later pages are appended, and a failed later page steps pageNo back.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.DynamicListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynaClassFragment extends LazyLoadFragment {
    private PullRefreshView pv_refresh;
    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private DynamicListAdapter adapter;
    /**
     * Set to true by either pull gesture and never reset here, so only loads started before any
     * pull show the loading dialog in onStart.
     */
    private boolean isRefresh;
    private int pageSize=10;
    /**
     * One-based page index sent with each request; 1 means replace the list, anything higher means
     * append.
     */
    private int pageNo =1;
    /**
     * Holds only the most recently parsed page; rows already on screen live in the adapter.
     */
    private List<DynamicBean> newsList = new ArrayList<>();
    private UserBean userBean;
    private Gson gson;
    private String courseType;
    @Override
    public void initView() {
        rv_article_list = bindId(R.id.rv_article_list);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        gson = new Gson();
        intText();
    }

    @Override
    public void initListener() {
        courseType = getArguments().getString("courseType");
        getList();
    }
    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down always restarts at page 1, so the response builds a fresh adapter
                // instead of appending.
                pageNo=1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Page number moves ahead before the request; pageNo == 1 in onSuccess is what
                // tells a reload from an append.
                // With no list yet it asks for page 1 again.
                pageNo = adapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so pages appended earlier are replaced by a fresh first
        // page.
        pageNo = 1;
        getList();
    }

    public static DynaClassFragment newInstance(String courseType) {
        Bundle args = new Bundle();
        DynaClassFragment fragment = new DynaClassFragment();
        args.putString("courseType", courseType);
        fragment.setArguments(args);
        return fragment;
    }
    private void getList() {
        // Page number and page size go into the query as strings with an empty third parameter;
        // every call reports to the same listener.
        netRequest.startBaseRequest("http://api.example/v2/collect/v1/getDirectList?" + NetParams.getWeekList(pageNo+"",pageSize+"",""), 1,"", 0, listener);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_weekly;
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            if (!isRefresh){
                showDialg();
            }
        }

        @Override
        public void onError(int tag, int errorCode, String msg) {
            disMissDialog();
            showShortToast(msg);
            // Undoes the advance made by pull-up so the next pull asks for the same page: a failed
            // page 3 leaves pageNo at 2, and the retry requests 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int tag, String msg, JSONObject response) {
            disMissDialog();
            // optInt yields 0 when totalPage is absent, which later blocks appending.
            int totalPage = response.optInt("totalPage");
            //用来判断是否需要加载更多
            newsList = gson.fromJson(response.optJSONArray("list").toString(), new TypeToken<List<DynamicBean>>() {
            }.getType());
            boolean boo = response.optBoolean("hasNextPage");
            // A missing hasNextPage reads as false and turns further pull-up loading off.
            if (!boo) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // Page 1 replaces the whole list with a new adapter and layout manager; an empty first
            // page hides the refresh view and shows the no-data layout instead.
            if (pageNo == 1) {
                if (newsList.size() != 0) {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new DynamicListAdapter(mContext, newsList);
                    rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_article_list.setAdapter(adapter);

                } else {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                }
            } else {//如果用户滑动到底部就会乡下加载加载更多 就执行这个方法
                // Later pages are appended only when the server reports more than one page in
                // total, then the list is scrolled by a small offset (1 px across, 10 px down).
                if (totalPage > 1) {
                    adapter.addDatas(newsList);
                    rv_article_list.smoothScrollBy(1, 10);
                }
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
