/*
 * Lists a user's practice mistakes page by page from one of two endpoints, chosen by the proType
 * argument. newInstance stores proType, initView reads it and creates the Gson parser, initData
 * binds the views, and initListener loads page one and wires the pull gestures. Pull-down reloads
 * page one and pull-up fetches the next page. All requests share pageNo, pageSize and one
 * listener, which builds a new adapter for page one and appends later pages to it. isRefresh hides
 * the loading dialog once a pull has happened, and a failure steps pageNo back.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.MyPracticMistakesListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.MyPracticesMistakBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 练习错误 和银行练习错误
 */
public class MyPracticeMistakesFragment extends LazyLoadFragment {
    private LinearLayout ll_not_data;
    private ListView xListView;
    private MyPracticMistakesListAdapter adapter;
    private PullRefreshView pv_refresh;
    private Gson gson;
    private UserBean userBean;
    private boolean isRefresh;
    /**
     * pageNo is 1-based and is changed only by the two pull handlers and by onError.
     */
    private int pageSize = 10, pageNo = 1;
    private List<MyPracticesMistakBean> newsList = new ArrayList<>();
    /**
     * Selects the endpoint in getList and is also handed to the adapter.
     */
    private String proType;


    @Override
    public void initView() {
        Bundle arguments = getArguments();
        proType = arguments.getString("proType");
        // Created here, before intText sends the first request, because onSuccess needs it to
        // parse the list.
        gson = new Gson();
    }

    @Override
    public void initData() {
        xListView = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);

    }


    @Override
    public void initListener() {
        intText();

    }

    private void intText() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page one, so onSuccess replaces the adapter instead of
                // appending.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // If page one never produced an adapter, because it was empty or failed, pull-up
                // asks for page one again instead of advancing; otherwise it moves on, for example
                // from 2 to 3.
                pageNo = adapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }
        });

    }


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {

            // Only the first load shows the dialog; pull handlers set isRefresh before requesting.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int errorCode, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Undoes the pull-up increment so the same page is requested next time, while page one
            // stays at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }


        }

        @Override
        public void onSuccess(int what, String errorMsg, JSONObject body) {
            disMissDialog();
            // Parsing and the more flag below run for every response, but the list is shown only
            // when what is 0.
            int totalPage = body.optInt("totalPage");

            // Replaces newsList with only this page's entries; earlier pages are held by the
            // adapter.
            newsList = gson.fromJson((body.optJSONArray("list")).toString(), new TypeToken<List<MyPracticesMistakBean>>() {
            }.getType());
            // A missing hasNextPage key reads as false, which disables pull-up loading.
            boolean hasNextPage = body.optBoolean("hasNextPage");
            if (!hasNextPage) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }
            if (what == 0) {
                // The first page always creates a new adapter; an empty first page hides the list
                // and shows the no-data layout.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new MyPracticMistakesListAdapter(mContext, newsList, proType);
                        xListView.setAdapter(adapter);
                    }

                } else {
                    // Later pages are appended only when the server reports more than one page in
                    // total, and the small scroll nudges the list after adding.
                    if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            // Ends the pull state for every successful response, whatever the value of what.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }

        }
    };


    /**
     * Stores proType under the key that initView reads back.
     */
    public static MyPracticeMistakesFragment newInstance(String proType) {
        Bundle bundle = new Bundle();
        MyPracticeMistakesFragment myPractiseMistakes = new MyPracticeMistakesFragment();
        bundle.putString("proType", proType);
        myPractiseMistakes.setArguments(bundle);
        return myPractiseMistakes;

    }

    /**
     * Builds the query from pageNo, pageSize and proType; proType must be non-null because equals
     * is called on it, and a value of "2" picks the bank endpoint.
     */
    private void getList() {
        // proType "2": 银行练习错题，其余: 练习错题
        String url = "http://app.example" + (proType.equals("2") ? "/v1/mistakes/v1/getBankPracticeMistakesList" : "/v1/mistakes/v1/getMistakesList") + "?" + NetParams.getMistakesList(String.valueOf(pageNo), String.valueOf(pageSize), proType);
        netRequest.startBaseRequest(url, 1, "", 0, listener);
    }

    /**
     * The fragment's content view is inflated from this layout, which provides the list, the
     * refresh view and the no-data layout bound in initData.
     */
    @Override
    public int initLayoutId() {
        return R.layout.activity_practice_list;
    }
}
