/*
 * Shows a paged list of industry news in a pull-to-refresh RecyclerView. newInstance stores
 * proType and pos as arguments; initData reads them and intText sends the first request for page
 * 1, then wires pull-down (back to page 1) and pull-up (next page) handlers. A TabUIEvent posted
 * on EventBus can replace the filter values and restart at page 1; registration in initListener is
 * paired with unregistration in onDestroyView. Every request goes through the shared listener,
 * whose onSuccess rebuilds the adapter for page 1 or appends for later pages, and whose onError
 * rolls pageNo back.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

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
import com.ralnevel.cityConstruction.modules.Home.adapter.NewsListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.NewsListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 新闻列表
 */

public class NewsListFragment extends LazyLoadFragment {

    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    /**
     * Rows requested per page, sent as the page-size query parameter.
     */
    private int pageSize = 10;
    /**
     * 1-based page index; it is advanced before a pull-up request and decremented again in
     * onError, so a failed page is requested again on the next pull-up.
     */
    private int pageNo = 1;
    private NewsListAdapter knowledgeListAdapter;
    /**
     * proType comes from the arguments; practiceSecondTypeId, threeid and deptId stay null until a
     * "refreshTwos" event sets them.
     */
    private String pos, proType, practiceSecondTypeId, threeid, deptId;
    /**
     * Reassigned to each response's parsed page, so it holds only the latest page and not the
     * whole list shown.
     */
    private List<NewsListBean> knowledgeListBean = new ArrayList<>();
    private Gson gson;
    private UserBean userBean;
    /**
     * When true, onStart skips the loading dialog; only the pull handlers and the event set it, so
     * only requests made before either of those show the dialog.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        // Relies on the fragment having been created through newInstance; without arguments
        // getArguments() is null.
        pos = getArguments().getString("pos");
        proType = getArguments().getString("proType");
        gson = new Gson();
        intText();

    }

    @Override
    public void initListener() {
        // Must be undone in onDestroyView, otherwise the bus would keep delivering events to a
        // fragment whose views are gone.
        EventBus.getDefault().register(this);
    }

    private void intText() {
        getList(proType, practiceSecondTypeId, threeid, deptId);
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuccess build a fresh adapter instead of appending.
                pageNo = 1;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeid, deptId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: after page 2 has loaded, a pull-up asks for page 3; if that request
                // fails, onError sets pageNo back to 2.
                pageNo = pageNo + 1;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeid, deptId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Only the "refreshTwos" message is handled; any other TabUIEvent is ignored.
        if ("refreshTwos".equals(event.getMsg())) {
            pageNo = 1;
            isRefresh = true;
            practiceSecondTypeId = String.valueOf(event.getStaffAnswers());
            proType = String.valueOf(event.getPosition());
            threeid = String.valueOf(event.getTwoPositon());
            deptId = String.valueOf(event.getFourPosition());
            Log.d("onEventMainThread", "practiceSecondTypeId:" + practiceSecondTypeId + "proType:" + proType + "threeid:" + threeid + "deptId:" + deptId);
            getList(proType, event.getStaffAnswers() + "", threeid, deptId);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_knowledge_list;
    }

    /**
     * Stores the values under "proType" and "pos", the same keys initData reads back.
     */
    public static NewsListFragment newInstance(String proType, String pos) {
        Bundle bundle = new Bundle();
        NewsListFragment newFrahment_p = new NewsListFragment();
        bundle.putString("proType", proType);
        bundle.putString("pos", pos);
        newFrahment_p.setArguments(bundle);
        return newFrahment_p;
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            if (!isRefresh) {
                showDialg();
            }

        }

        @Override
        public void onError(int tag, int stateCode, String errorMsg) {
            disMissDialog();
            // A "没有数据" (no data) error is not shown as a toast, but the rest of the error handling
            // still runs.
            if (!"没有数据".equals(errorMsg)) {
                showShortToast(errorMsg);
            }
            // The guard keeps pageNo at 1 or above, so a failed first page is never rolled back to
            // 0.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int tag, String msg, JSONObject data) {
            disMissDialog();
            // Tag 1 is the tag getList passes, so only list responses are parsed here.
            if (tag == 1) {
                int totalPage = data.optInt("totalPage");
                knowledgeListBean = gson.fromJson(data.optJSONArray("list").toString(), new TypeToken<List<NewsListBean>>() {
                }.getType());

                // hasNextPage decides whether the view still allows pull-up loading; a missing key
                // reads as false.
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // On page 1 an empty result hides the list and shows the empty placeholder;
                // otherwise a new adapter replaces any earlier one.
                if (pageNo == 1) {
                    if (knowledgeListBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new NewsListAdapter(mContext, knowledgeListBean);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_article_list.setAdapter(knowledgeListAdapter);

                    }
                } else {
                    // Later pages are appended to the existing adapter only when the server
                    // reports more than one page in total.
                    if (totalPage > 1) {
                        knowledgeListAdapter.addDatas(knowledgeListBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }

                }

            }
            // Ends the pull animation on every successful response, whatever its tag.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };

    // 获取列表
    private void getList(String proType, String practiceSecondTypeId, String threeid, String deptId) {
        // The query is built from the current pageNo and pageSize (for example "2" and "10" on the
        // second page) plus the filters, with an empty string in the sixth slot; tag 1 routes the
        // reply to the list branch of onSuccess.
        netRequest.startBaseRequest("http://app.example/v2/news/v1/getIndustryNewsList?" + NetParams.getKnowledgeList(pageNo + "", pageSize + "", proType, practiceSecondTypeId, threeid, "", deptId)
                , 1, "", 1, listener);
    }


}
