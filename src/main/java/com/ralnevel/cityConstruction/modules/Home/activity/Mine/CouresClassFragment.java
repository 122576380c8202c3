/*
 * Shows a two-column grid of courses fetched page by page, with pull-down to reload and pull-up to
 * load the next page. Every load goes through getList, which puts pageNo and pageSize into the
 * query, and then through the shared listener. On a first-page success the listener builds a new
 * CategoryListAdapter or shows the empty view; later pages are appended to the adapter. pageNo is
 * advanced before a pull-up request and stepped back on error. isRefresh decides whether the
 * blocking dialog appears.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.CategoryListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CouresClassFragment extends LazyLoadFragment {

    private String courseType;
    private UserBean userBean;
    private int pageSize = 10;//每一页多少数据
    private int pageNo = 1;//第几页
    private CategoryListAdapter adapter;
    private LinearLayout ll_not_data;//无数据界面
    private boolean isRefresh;//判断是否来自下拉刷新和上拉加载
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    private RecyclerView rv_article_list;
    private PullRefreshView pv_refresh;
    private Gson gson;//解析方法

    @Override
    public void initView() {
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_weekly_class;
    }

    @Override
    public void initData() {
        gson = new Gson();
        intText();
    }

    @Override
    public void initListener() {
        // Needs the arguments bundle that newInstance sets. A fragment created without arguments
        // gets null from getArguments here.
        courseType = getArguments().getString("courseType");
        getList();//请求获取数据
    }


    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        rv_article_list.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success handler replace the adapter rather than
                // append.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });

        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Advanced before the request, so onSuccess sees the new page number.
                // With no list yet it asks for page 1 again.
                pageNo = adapter == null ? 1 : pageNo + 1;
                // isRefresh is not cleared anywhere. After the first pull, no later load,
                // including those from onResume, shows the blocking dialog.
                isRefresh = true;
                getList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes.
        pageNo = 1;
        getList();
    }


    public static CouresClassFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        final CouresClassFragment fragment = new CouresClassFragment();
        bundle.putString("courseType", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The query is built from the current pageNo and pageSize, so callers set pageNo before
     * calling.
     */
    private void getList() {
        netRequest.startBaseRequest("http://api.example/v2/collect/v1/getCourseList?" +
                NetParams.getWeekList(String.valueOf(pageNo), String.valueOf(pageSize), ""), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int startCode) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int startCode, int errorCode, String message) {
            disMissDialog();
            showShortToast(message);
            // Undoes the pull-up advance so the next pull asks for the same page again. For
            // example, a failed request for page 3 leaves pageNo at 2. Page 1 is never stepped
            // below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int startCode, String message, JSONObject result) {
            disMissDialog();
            int totalPage = result.optInt("totalPage");//返回总页数
            // The parsed page replaces newsList. On page 1 it goes to a new adapter; on later
            // pages it is passed to addAll.
            newsList = gson.fromJson(result.optJSONArray("list").toString(), new TypeToken<List<MyHomeClassBean>>() {
            }.getType());
            boolean isMore = result.optBoolean("hasNextPage");//返回是否有下一页

            // Tells the pull view whether pull-up may fetch more, using the server's hasNextPage
            // flag.
            pv_refresh.isMore(isMore);

            if (pageNo == 1) {//第一页
                if (newsList.size() == 0) {//没有数据
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new CategoryListAdapter(mContext, newsList);
                    rv_article_list.setAdapter(adapter);
                }
            } else {
                // Later pages are appended only when the server reports more than one page in
                // total. After the append, a small smooth scroll moves the grid.
                if (totalPage > 1) {
                    adapter.addAll(newsList);
                    rv_article_list.smoothScrollBy(1, 10);
                }
            }

            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }

        }
    };


}
