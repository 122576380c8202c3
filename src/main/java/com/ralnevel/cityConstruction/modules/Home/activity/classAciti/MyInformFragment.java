/*
 * Shows a paged, pull-to-refresh list of notices requested with type "1" and lets the user delete
 * one from its row. getList sends request type 0 and indelete sends type 1, and both use one
 * listener. That listener shows the first page through a new MyMsgBillListAdapter, appends later
 * pages to it, and reloads page 1 after a delete succeeds. pageNo is changed by pull-down (reset),
 * by pull-up (raised first) and by onError (lowered on a failed later page). isChoose is set by
 * pulls and deletes and never cleared here, so it silences the loading dialog from then on.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.bean.Home.NoticeBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyInformFragment extends BaseFragment {
    private ListView lv_share;
    private int pageNo = 1;
    private int pageSize = 10;
    private UserBean userBean;
    private List<NoticeBean> newsList = new ArrayList<>();
    private PullRefreshView pv_refresh;
    private MyMsgBillListAdapter myMsgBillListAdapter;
    private LinearLayout ll_not_data;
    private boolean isChoose;
    private Gson gson;
    /**
     * The adapter has already removed the row before this runs; an empty or null id is skipped, so
     * no delete request goes out.
     */
    private MyMsgBillListAdapter.RefreshClickListener clickListener=new MyMsgBillListAdapter.RefreshClickListener() {
        @Override
        public void getRefresh(String id) {
            if (!TextUtils.isEmpty(id)) {
                indelete(id);
            }
        }
    };

    @Override
    public void initView() {
        lv_share = bindId(R.id.lv_share);
        ll_not_data=bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
       gson=new Gson();
    }

    @Override
    public void onResume() {
        // Each resume reloads from page 1.
        super.onResume();
        pageNo = 1;
        getList();
    }
    @Override
    public void initListener() {
        // Creates the Gson that onSuccess needs before the first list request is sent.
        gson=new Gson();
        getList();

        PullRefreshUtil.setRefresh(pv_refresh,true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging at page 1 and sets isChoose so onStart shows no dialog.
                pageNo = 1;
                isChoose=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Raises the page before asking; from page 2 this requests page 3.
                pageNo++;
                isChoose=true;
                getList();
            }
        });
    }
    public static MyInformFragment newInstance() {
        Bundle args = new Bundle();
        MyInformFragment fragment = new MyInformFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.neighbor_share_layout;
    }

    public void getList() {
        // Request type 0 is handled by the list branch of onSuccess; "1" is this list's first
        // argument, where the affiche list passes "2".
        netRequest.startBaseRequest("http://api.example/v1/notice/v1/getNoticeList?" + NetParams.getNoticeList("1", String.valueOf(pageNo), String.valueOf(pageSize)), 1, "", 0, listener);
    }
    public void indelete(String mdata) {
        isChoose=true;
        // Request type 1 makes onSuccess reload from page 1.
        netRequest.startBaseRequest("http://api.example/v1/notice/v1/deleteNotice?" + NetParams. deleteNotice(mdata), 1, "", 1, listener);
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int actionId) {
            // The blocking dialog appears only for requests made before any pull or delete.
            if (!isChoose){
                showDialg();
            }
        }

        @Override
        public void onError(int arg0, int RequestType, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // A failed later page is rolled back, so pageNo 4 becomes 3 and the same page is tried
            // on the next pull-up.
            if (arg0 == 0 && pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int RequestType, String actionId, JSONObject responseDataJson) {
            disMissDialog();
            if (RequestType == 0) {
                int totalPage = responseDataJson.optInt("totalPage");
                // Holds only the page just received. On page 1 the adapter is given this very
                // list, and later pages are merged in through addAll.
                newsList = gson.fromJson(responseDataJson.optJSONArray("list").toString(), new TypeToken<List<NoticeBean>>() {
                }.getType());
                if (!responseDataJson.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // An empty page 1 hides the list and shows the no-data view; otherwise a new
                // adapter replaces the old one and its rows.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        myMsgBillListAdapter = new MyMsgBillListAdapter(getActivity(), newsList);
                        lv_share.setAdapter(myMsgBillListAdapter);
                        myMsgBillListAdapter.setRefreshClickListener(clickListener);

                    }

                } else {
                    // Later pages are appended only when the server reports more than one page;
                    // for example, totalPage 2 with pageNo 2 appends the rows.
                    if (totalPage > 1) {
                        myMsgBillListAdapter.addAll(newsList);
                    }
                }
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }
            // a finished delete reloads the list
            if (RequestType == 1) {
                // The deleted row is already gone locally, and reloading page 1 replaces the list
                // with the server's current state.
                pageNo = 1;
                getList();
            }
        }
    };
}
