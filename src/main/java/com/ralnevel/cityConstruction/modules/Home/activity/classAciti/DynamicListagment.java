/*
 * Shows a paged list of news items for a department and type filter, fetched from a remote
 * endpoint and rendered in a RecyclerView inside a pull-to-refresh view. The filter starts from
 * the fragment arguments that newInstance sets. An EventBus TabUIEvent or a refreshList call
 * replaces it, and both reset to the first page first. Pull-down reloads page one and pull-up asks
 * for the next page. Every request goes through getList to the shared listener, which rebuilds the
 * adapter for page one, appends for later pages and toggles the empty-data layout, with pageNo,
 * proType and deptId shared between these paths.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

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
import com.ralnevel.cityConstruction.modules.Home.adapter.DynamicPdfListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import com.ralnevel.cityConstruction.modules.bean.calss.DynamicListBean;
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

public class DynamicListagment extends LazyLoadFragment {

    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private Gson gson;
    /**
     * Items requested per page; sent with pageNo in every getList call.
     */
    private int pageSize = 10;
    /**
     * 1-based page counter: reset to 1 by pull-down and filter changes, incremented by pull-up
     * before the request, and compared with 1 in onSuccess to choose between replacing and
     * appending.
     */
    private int pageNo = 1;
    private MydynamiclistAdapter knowledgeListAdapter;
    private DynamicPdfListAdapter dynamicListAdapter;
    /**
     * While true, onStart skips the loading dialog; it is set before each pull or filter-driven
     * request and is not cleared in this class.
     */
    private boolean isRefresh;
    private String proType;
    private String deptId;
    private RecyclerView rv_article_list;
    private UserBean userBean;

    private List<DynamicListBean> dynamicBean = new ArrayList<>();   //关于动态的动态的类
    private List<DynamicBean> dynamicitemBean = new ArrayList<>();    //关于动态的文件的类
    @Override
    public int initLayoutId() {
        return R.layout.fragment_dynamic_list;
    }

    @Override
    public void initView() {
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = ((LinearLayout) bindId(R.id.ll_not_data));
        pv_refresh = ((PullRefreshView) bindId(R.id.pv_refresh));
    }

    @Override
    public void initData() {
        // Gson must exist before any response arrives, since onSuccess parses the list with it.
        gson = new Gson();
        // intText dereferences pv_refresh, so the view must already be bound by initView.
        intText();
    }

    @Override
    public void initListener() {
        // Registration is undone in onDestroyView; EventBus rejects a second register of the same
        // subscriber, so the pair must stay balanced if the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; without them proType and deptId stay null and are
        // passed as null to getList.
        Bundle args = getArguments();
        if (args != null) {
            proType = args.getString("proType");
            deptId = args.getString("deptId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true,true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                pageNo = 1;
                isRefresh=true;
                getList( proType,  deptId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener()
        {
            @Override
            public void onRefresh() {
                // Incremented before the request, so the response is treated as an append; for
                // example, after page 1 a pull-up requests page 2.
                pageNo++;
                isRefresh=true;
                getList( proType,  deptId);
            }
        });

    }

    /**
     * 接收EventBus发来的数据
     * @param event 内容
     */
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        if ("onOptionsSelect".equals(event.getMsg())) {
            pageNo = 1;
            isRefresh=true;
            //三个onOption传过来的id
            deptId = String.valueOf(event.getPosition());
            // The filter comes from the event: position becomes deptId and staffAnswers becomes
            // proType, each converted with String.valueOf.
            proType = String.valueOf(String.valueOf(event.getStaffAnswers()));
            String refresh = String.valueOf(event.getTwoPositon());
            Log.d(DynamicListagment.class.getSimpleName(), "refreshList，onEventMainThread:," + "proType:" + proType + ",deptId:" + deptId + ",refresh:" + refresh);
            // Only a twoPositon that converts to exactly "1" triggers a reload; any other value
            // just stores the new filter for the next pull.
            if (!refresh.isEmpty() && refresh.equals("1")) {
                getList(proType, deptId);
            }
        }
    }

    /**
     * 三个onOption传过来的id
     * @param event 内容
     */
    public void refreshList(TabUIEvent event) {
        // Unlike the EventBus handler, this path always reloads page one whatever the refresh
        // value is.
        pageNo = 1;
        isRefresh = true;
        //三个onOption传过来的id
        deptId = String.valueOf(event.getPosition());
        proType = String.valueOf(String.valueOf(event.getStaffAnswers()));
        String refresh = String.valueOf(event.getTwoPositon());
        Log.d(DynamicListagment.class.getSimpleName(), "refreshList，practiceSecondTypeId:," + "proType:" + proType + ",deptId:" + deptId + ",refresh:" + refresh);
        getList(proType, deptId);
    }

    /**
     * Stores both filter values as arguments so onCreate can restore them.
     */
    public static DynamicListagment newInstance(String proType, String deptId) {
        Bundle bundle = new Bundle();
        DynamicListagment fragment = new DynamicListagment();
        bundle.putString("proType",proType);
        bundle.putString("deptId",deptId);
        fragment.setArguments(bundle);
        return fragment;
    }
    private MydynamiclistAdapter.DeleteListener deleteListener = new MydynamiclistAdapter.DeleteListener() {
        @Override
        public void onListChanged(int position) {

        }
    };

    private void getList(String proType, String deptId) {
        // Builds the query from the current pageNo and pageSize plus the filter, and routes the
        // result to the shared listener.
        netRequest.startBaseRequest("http://api.example/v2/directNews/v1/getDirectNewsList?" + NetParams.getDirectNewsList(String.valueOf(pageNo), String.valueOf(pageSize), proType, deptId, ""), 1, "", 2, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int tag, int code, String msg) {
            disMissDialog();
            // An error message equal to "没有数据" is not shown as a toast; the dialog and the refresh
            // indicator are still closed.
            if (!"没有数据".equals(msg)) {
                showShortToast(msg);
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int tag, String data, JSONObject dataObj) {
            disMissDialog();
            // Tag 1 replaces the whole list with a MydynamiclistAdapter and turns off loading
            // more, so it has no paging.
            if (tag == 1) {
                dynamicBean = gson.fromJson(dataObj.optJSONArray("list").toString(), new TypeToken<List<DynamicListBean>>() {
                }.getType());
                if (dynamicBean.size() != 0) {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    knowledgeListAdapter = new MydynamiclistAdapter(mContext, dynamicBean, proType);
                    rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    knowledgeListAdapter.setDataChangedListener(deleteListener);
                    rv_article_list.setAdapter(knowledgeListAdapter);
                } else {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                }
                pv_refresh.isMore(false);
            }
            if (tag == 2) {
                int total = dataObj.optInt("totalPage");
                dynamicitemBean = gson.fromJson(dataObj.optJSONArray("list").toString(), new TypeToken<List<DynamicBean>>() {
                }.getType());
                // hasNextPage decides whether pull-up loading stays enabled for the next page.
                if (!dataObj.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // The first page replaces the adapter, or shows the empty layout when the list is
                // empty; later pages append to the existing adapter.
                if (pageNo == 1) {
                    if (dynamicitemBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        dynamicListAdapter = new DynamicPdfListAdapter(mContext, dynamicitemBean, proType);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_article_list.setAdapter(dynamicListAdapter);
                    }
                } else {
                    // Appending happens only when totalPage exceeds 1; for example, a page-2
                    // response reporting totalPage 1 adds nothing. After appending, the list is
                    // scrolled 1 pixel across and 10 down.
                    if (total > 1) {
                        dynamicListAdapter.addDatas(dynamicitemBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            // Runs for every tag, so the pull indicator stops after each successful response.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
