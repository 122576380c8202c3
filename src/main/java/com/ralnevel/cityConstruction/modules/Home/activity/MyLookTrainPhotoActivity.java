/*
 * Shows a paged list of training photos for one sign-up, fetched ten rows at a time and extended
 * by pull-to-refresh gestures. initListener reads baseSignUpId and packageId from the launching
 * intent, then intText loads page one and registers the pull-down and pull-up handlers, all of
 * which go through getList. Every response reaches the single listener: onSuccess rebuilds the
 * adapter for page one or appends later pages, and onError rolls pageNo back so a failed page is
 * asked for again. The pageNo and isRefresh fields are the state shared between the gesture
 * handlers and the listener.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.LookTrainPhotoListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.TrainPicBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyLookTrainPhotoActivity extends BaseActivity {


    private ListView xListView;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private LookTrainPhotoListAdapter adapter;
    private Gson gson;
    /**
     * Rows requested per page, sent as a string next to pageNo in every query.
     */
    private int pageSize=10;

    /**
     * One-based number of the page last requested: pull-down resets it to 1, pull-up raises it,
     * and a failed request lowers it again.
     */
    private int pageNo=1;
    /**
     * False until the first gesture, so only the initial load shows the blocking dialog; nothing
     * here sets it back to false.
     */
    private boolean isRefresh;
    private String baseSignUpId;
    private String packageId;


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_look_train);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this,"查看培训照片",true,null,null);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initListener() {
        // Both ids are read before intText runs because the very first query already uses them;
        // getStringExtra returns null for an absent extra.
        baseSignUpId = getIntent().getStringExtra("baseSignUpId");
        packageId = getIntent().getStringExtra("packageId");

        gson = new Gson();
        intText();
    }

    /**
     * Starts the first request and then enables both pull directions; it relies on initData having
     * already bound pv_refresh.
     */
    private void intText() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Returning to page one makes onSuccess take its replace branch and build a fresh
                // adapter.
                pageNo=1;
                isRefresh=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is advanced before the request; if it fails, onError steps back, e.g. 3
                // becomes 2, so the next pull asks for 3 again.
                pageNo++;
                isRefresh=true;
                getList();
            }
        });
    }

    private void getList() {
        // The page fetched is decided by pageNo at the moment of this call, so callers must set it
        // first.
        String path = "http://api.example/v1/train/v1/getTrainPic?" + NetParams.getTrainPic(baseSignUpId,packageId,String.valueOf(pageNo), String.valueOf(pageSize));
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
            // Closes the dialog and ends the pull animation so the view can be pulled again;
            // pageNo is never lowered below 1.
            disMissDialog();
            showShortToast(errorDesp);
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        // Holds only the most recent page, since onSuccess reassigns it on each response.
        private List<TrainPicBean> newsList = new ArrayList<>();
        @Override
        public void onSuccess(int method, String tag, JSONObject jsonObj) {
            disMissDialog();
            int totalPage = jsonObj.optInt("totalPage");//总页数  用于判定什么时候可以加条目
            newsList = gson.fromJson(jsonObj.optJSONArray("list").toString(), new TypeToken<List<TrainPicBean>>() {}.getType());
            // optBoolean yields false when hasNextPage is missing, which also switches pull-up
            // loading off.
            if (jsonObj.optBoolean("hasNextPage") == false) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // Only a method value of 0 changes the list; any other value still reaches
            // refreshFinish below.
            if (method == 0) {
                // Page one replaces the whole list: an empty result hides the refresh view and
                // shows the empty-state layout, otherwise a new adapter drops rows appended
                // earlier.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new LookTrainPhotoListAdapter(mContext, newsList);
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // optInt yields 0 when totalPage is absent, so a later page is appended only
                    // when the server reports at least two pages; the one-pixel scroll follows the
                    // append.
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
