/*
 * Shows a paged list of knowledge entries fetched over HTTP. The list is filtered by the proType
 * from the fragment's arguments and by a second-level id that arrives later in an EventBus
 * TabUIEvent. Pull-down resets pageNo to 1 and pull-up increments it before calling getList. The
 * shared listener then either rebuilds the adapter for page 1 or appends to it for later pages.
 * pageNo, isRefresh and secondTypeId are the state shared by the pull handlers, the event handler
 * and the listener.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.KnowledgeListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.KnowledgeListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class AllLiveServerFragment extends LazyLoadFragment {
    private RecyclerView xListView;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;

    private KnowledgeListAdapter knowledgeListAdapter;
    private Gson gson;
    private boolean isRefresh;

    /**
     * Each request asks for 10 items. pageNo starts at 1, and onError lowers it again when a later
     * page fails.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private String proType;

    private List<KnowledgeListBean> knowledgeListBean = new ArrayList<>();
    private boolean hasNextPage;
    private int pos;
    /**
     * Stays null until a matching TabUIEvent sets it; after that, every pull reuses the stored
     * value.
     */
    private String secondTypeId;


    @Override
    public int initLayoutId() {
        return R.layout.all_fragment_layout;
    }

    @Override
    public void initView() {
        xListView = (RecyclerView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
        // Both values come from the bundle built by newInstance, so the fragment must be created
        // through newInstance for getArguments() to be non-null.
        pos = getArguments().getInt("pos");
        proType = getArguments().getString("proType");

    }


    @Override
    public void initData() {
        gson = new Gson();
        // Registered here and unregistered in onDestroyView, so TabUIEvents are delivered only
        // while the view exists.
        EventBus.getDefault().register(this);
        xListView.setLayoutManager(new LinearLayoutManager(getContext()));
      getList(proType, secondTypeId);
        intText();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void intText() {
        // Both pull handlers set isRefresh, so onStart skips the progress dialog for loads started
        // by a pull.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList(proType, secondTypeId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: on page 1 a pull-up requests page 2; if that fails, onError sets pageNo
                // back to 1, so the next pull-up asks for page 2 again.
                pageNo++;
                isRefresh = true;
                getList(proType, secondTypeId);
            }
        });
    }



    //刷新
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        String msg = event.getMsg();

        // Only events tagged "knowledgeFragment" with staffAnswers 11 change the filter. The id is
        // saved so later pulls keep it, and pageNo goes back to 1 so the new filter starts from
        // the first page.
        if ("knowledgeFragment".equals(msg)) {
            if (event.getStaffAnswers() == 11) {
                secondTypeId = event.getId();
                pageNo = 1;
                getList(proType, event.getId());

            }
        }
    }

    /**
     * Factory that stores proType and pos in the arguments bundle that initView reads.
     */
    public static AllLiveServerFragment newInstance(String proType, int pos) {
        Bundle bundle = new Bundle();
        AllLiveServerFragment f = new AllLiveServerFragment();
        bundle.putString("proType", proType);
        bundle.putInt("pos", pos);
        f.setArguments(bundle);
        return f;
    }


    // 获取知识列表
    private void getList(String proType, String secondTypeId) {
        // Builds the query from the current pageNo and pageSize plus the two type filters; the
        // reply comes back through listener.
        netRequest.startBaseRequest("http://api.example/v1/knowledge/v1/getKnowledgeList?" + NetParams.getKnowledgeList(String.valueOf(pageNo), String.valueOf(pageSize), proType, secondTypeId, ""), 1, "", 0, listener);
    }


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int TYPEID) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int TYPEID, int stateCode, String errorInfo) {
            disMissDialog();
            showShortToast(errorInfo);
            // Undoes the pull-up increment; pageNo is never lowered below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int TYPEID, String message, JSONObject json) {
            disMissDialog();
            // Only replies with TYPEID 0 update the list.
            if (TYPEID == 0) {
                int totalPage = json.optInt("totalPage");
                knowledgeListBean = gson.fromJson(json.optJSONArray("list").toString(), new TypeToken<List<KnowledgeListBean>>() {
                }.getType());
                hasNextPage = json.optBoolean("hasNextPage");
                // The server's hasNextPage flag tells the refresh view whether pull-up may load
                // more.
                if (!hasNextPage) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }

                // Page 1 either shows the no-data view when the list is empty or builds a new
                // adapter around the parsed list, replacing whatever was shown before.
                if (pageNo == 1) {
                    if (knowledgeListBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new KnowledgeListAdapter(mContext, knowledgeListBean);
                        xListView.setAdapter(knowledgeListAdapter);
                    }

                } else {
                    // Later pages are appended only when the server reports more than one page in
                    // total; the list then scrolls by dx 1, dy 10.
                    if (totalPage > 1) {
                        knowledgeListAdapter.addDatas(knowledgeListBean);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
                // The pull indicator stops only after a TYPEID 0 reply has been handled.
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }

        }

    };


}
