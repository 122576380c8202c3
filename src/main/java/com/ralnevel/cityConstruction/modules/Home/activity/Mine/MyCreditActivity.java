/*
 * Shows a paged credit ranking: a header with the current user's rank, name, position, total score
 * and photo, and below it a list of ranked entries loaded page by page. Setup runs through
 * initView, initData and initListener, so views are bound before intText sends the first request
 * and wires the pull gestures. Pull-down reloads from page one and pull-up asks for the next page.
 * Every request goes through getList with the shared pageNo and pageSize and ends in the single
 * listener, which fills the header and either builds a new adapter for page one or appends to the
 * existing one. The isRefresh flag decides whether a loading dialog is shown, and pageNo is
 * stepped back on errors so the same page can be requested again.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyCreditListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.GetTopListBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.CircleImageView;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 学分积分
 */
public class MyCreditActivity extends BaseActivity {
    private CircleImageView iv_icon;
    private LinearLayout ll_not_data;
    private ListViewForScrollView xListView;
    private MyCreditListAdapter adapter;
    private PullRefreshView pv_refresh;
    private Gson gson;
    private UserBean userBean;
    /**
     * Starts false so the first load shows the dialog; once any pull gesture sets it, it stays
     * true and no later request shows the dialog.
     */
    private boolean isRefresh;
    /**
     * pageNo is 1-based: pull-down resets it to 1, pull-up increments it, and a failed request
     * decrements it again.
     */
    private int pageSize = 10, pageNo = 1;
    /**
     * Holds only the most recently received page, because each successful response replaces it
     * with the freshly parsed list.
     */
    private List<GetTopListBean> newsList = new ArrayList<>();
    private Picasso picasso;
    private TextView tv_ranking, tv_name, tv_deptName, tv_totalScore;
    private int width = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_train);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "学分排行", true, null, null);
        xListView = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
        tv_ranking = bindId(R.id.tv_ranking);
        tv_name = bindId(R.id.tv_name);
        tv_deptName = bindId(R.id.tv_deptName);
        tv_totalScore = bindId(R.id.tv_totalScore);
        iv_icon = bindId(R.id.iv_icon);
    }


    @Override
    public void initListener() {
        // Created before intText sends the first request, because onSuccess parses the returned
        // list with it.
        gson = new Gson();
        intText();
        picasso = Picasso.get();
        width = DeviceAttribute.dip2px(mContext, 43);

    }

    private void intText() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from the first page, so onSuccess builds a fresh adapter
                // instead of appending.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Advances before the request is sent; if it fails, onError steps back, for
                // example from 3 to 2.
                pageNo++;
                isRefresh = true;
                getList();
            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void getList() {
        // The page number and page size are passed as strings to NetParams.myHomeClass, and its
        // result is appended as the query string.
        String url = "http://app.example/v1/score/v1/getTopList?" + NetParams.myHomeClass(String.valueOf(pageNo), String.valueOf(pageSize));
        netRequest.startBaseRequest(url, 1, "", 0, listener);
    }


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {

            // Only the initial load shows the blocking dialog; pull gestures set isRefresh before
            // calling getList, so they skip it.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int errorCode, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Undoes the pull-up increment so the failed page is requested again; page one stays
            // at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // Ends the pull state whether the request was a first load, a pull-down or a pull-up.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }


        }

        @Override
        public void onSuccess(int what, String errorMsg, JSONObject body) {
            disMissDialog();

            // The header and list are updated only when what is 0; for any other value only the
            // refresh state is finished below.
            if (what == 0) {
                // The header fields come from the commonInfo object, and optString gives an empty
                // string for any missing key.
                JSONObject object = body.optJSONObject("commonInfo");
                tv_ranking.setText(object.optString("ranking"));
                tv_name.setText(object.optString("staffName"));
                tv_deptName.setText("岗位：" + object.optString("position"));
                tv_totalScore.setText(object.optString("totalScore"));
                // With no photo URL the launcher icon is loaded directly; the same icon also
                // stands in when loading a given URL fails.
                if (!TextUtils.isEmpty(object.optString("staffPic"))) {
                    Glide.with(mContext).load(object.optString("staffPic")).error(R.drawable.ic_launcher).centerCrop().into(iv_icon);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).centerCrop().into(iv_icon);
                }

                int totalPage = body.optInt("totalPage");

                // Replaces newsList with only this page's entries; earlier pages already live in
                // the adapter.
                newsList = gson.fromJson((body.optJSONArray("list")).toString(), new TypeToken<List<GetTopListBean>>() {
                }.getType());
                // Tells the refresh view whether pull-up may load more; a missing hasNextPage key
                // reads as false and turns it off.
                boolean hasNextPage = body.optBoolean("hasNextPage");
                if (!hasNextPage) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // The first page always replaces the adapter; an empty first page hides the list
                // and shows the no-data layout instead.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new MyCreditListAdapter(mContext, newsList);
                        xListView.setAdapter(adapter);
                    }

                } else {
                    // Later pages are appended only when the server reports more than one page in
                    // total; the one-pixel scroll nudges the list after the rows are added.
                    if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            // Runs for every success, including responses whose what is not 0, so the pull
            // indicator never stays open.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }

        }
    };

}
