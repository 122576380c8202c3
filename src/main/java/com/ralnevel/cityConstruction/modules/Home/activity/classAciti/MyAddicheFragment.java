/*
 * Shows a paged, pull-to-refresh list of notices requested with type "2" and lets the user delete
 * an entry from its row. List requests use request type 0 and delete requests use type 1, and both
 * report to one shared listener. That listener builds a new adapter for page 1, appends later
 * pages, and answers a finished delete by reloading page 1. pageNo is shared state: pull-down
 * resets it to 1, pull-up raises it before the request, and a failed request on a later page steps
 * it back. Once a pull or a delete sets isChoose, nothing in this class clears it, so the loading
 * dialog stops appearing.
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

public class MyAddicheFragment extends BaseFragment {
    private ListView lv_share;
    private int pageNo = 1;
    private int pageSize = 10;
    private UserBean userBean;
    private List<NoticeBean> newsList = new ArrayList<>();
    private PullRefreshView pv_refresh;
    private MyAfficheListAdapter myMsgBillListAdapter;
    private LinearLayout ll_not_data;
    private boolean isChoose;
    private Gson gson;
    /**
     * Called by the adapter after it has already dropped the row locally; it sends the server
     * delete only for a non-empty id, so a null or empty id sends no request.
     */
    private MyAfficheListAdapter.RefreshClickListener clickListener=new MyAfficheListAdapter.RefreshClickListener() {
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
        // Reloads from page 1 each time the fragment resumes.
        super.onResume();
        pageNo = 1;
        getList();
    }

    @Override
    public void initListener() {
        // Builds the Gson again before the first getList, because onSuccess parses every list
        // response with it.
        gson=new Gson();
        getList();
        PullRefreshUtil.setRefresh(pv_refresh,true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down starts over at page 1; setting isChoose makes onStart skip the
                // blocking dialog while the pull view is active.
                pageNo = 1;
                isChoose=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page number is raised before the request, so after page 1 a pull-up asks for
                // page 2; onError lowers it again if that request fails.
                pageNo++;
                isChoose=true;
                getList();
            }
        });
    }
    public static MyAddicheFragment newInstance() {
        Bundle args = new Bundle();
        MyAddicheFragment fragment = new MyAddicheFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.neighbor_share_layout;
    }

    public void getList() {
        // Request type 0 sends the response to the list branch of onSuccess; the first argument is
        // "2" here, where the inform list passes "1".
        netRequest.startBaseRequest("http://api.example/v1/notice/v1/getNoticeList?" + NetParams.getNoticeList("2", String.valueOf(pageNo), String.valueOf(pageSize)), 1, "", 0, listener);
    }
    public void indelete(String mdata) {
        isChoose=true;
        // Request type 1 sends the response to the reload branch of onSuccess.
        netRequest.startBaseRequest("http://api.example/v1/notice/v1/deleteNotice?" + NetParams. deleteNotice(mdata), 1, "", 1, listener);
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int actionId) {
            // The dialog shows only until the first pull or delete has set isChoose.
            if (!isChoose){
                showDialg();
            }
        }

        @Override
        public void onError(int arg0, int RequestType, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Undoes the pull-up increment, so a failed page 3 leaves pageNo at 2 and the next
            // pull-up asks for page 3 again.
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
                // The field is replaced by this page alone. On page 1 the adapter is given this
                // same list object, so later pages reach the screen only through addAll.
                newsList = gson.fromJson(responseDataJson.optJSONArray("list").toString(), new TypeToken<List<NoticeBean>>() {
                }.getType());
                if (!responseDataJson.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // An empty first page swaps the list for the no-data view; a non-empty one gets a
                // fresh adapter, which drops any rows from earlier pages.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        myMsgBillListAdapter = new MyAfficheListAdapter(getActivity(), newsList);
                        lv_share.setAdapter(myMsgBillListAdapter);
                        myMsgBillListAdapter.setRefreshClickListener(clickListener);
                    }
                } else {
                    // With totalPage 3 and pageNo 2 the new rows are appended; when totalPage is 1
                    // or less, a later page is ignored.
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
                // The row has already been removed on screen, and the reload replaces the list
                // with the server's page 1.
                pageNo = 1;
                getList();
            }
        }
    };
}
