/*
 * Shows a paged list of community questions, filtered by a type given at creation and by further
 * ids that arrive later through an EventBus event. initData reads the arguments and, through
 * intText, makes the first fetch and wires pull-down to reload page 1 and pull-up to load the next
 * page. Every fetch goes through getList and ends in the shared listener, which parses the "list"
 * array and either builds a new adapter on page 1 or appends to the existing one. pageNo and
 * isRefresh are shared by the pull handlers, the event handler and the listener.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs;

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
import com.ralnevel.cityConstruction.modules.Home.adapter.QAListAdapter;
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem;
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

public class QAListFragment extends LazyLoadFragment {
    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private QAListAdapter qaListAdapter;

    private PullRefreshView pv_refresh;
    private int pageSize = 10;
    /**
     * Pages start at 1 and each request asks for pageSize (10) items.
     */
    private int pageNo = 1;
    /**
     * Nothing here sets this back to false, so once any pull or event has run, onStart no longer
     * shows the dialog.
     */
    private boolean isRefresh;
    private Gson gson;
    /**
     * Holds only the most recently parsed page, not the whole list shown.
     */
    private List<QuestionItem> qaListBeans = new ArrayList<>();
    private UserBean userBean;
    private String pos;
    private String proType;
    /**
     * These three stay null until the first "refreshTwos" event, so the first fetch passes null
     * for them.
     */
    private String practiceSecondTypeId;
    private String threeid;
    private String deptId;

    @Override
    public void initView() {
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        pos = getArguments().getString("pos");
        proType = getArguments().getString("proType");
        gson = new Gson();
        intText();

    }

    @Override
    public void initListener() {
        // Events arrive only between this registration and the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void intText() {
        // This first fetch runs while isRefresh is still false, so it shows the loading dialog.
        getList(proType,practiceSecondTypeId, threeid, deptId);
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success build a new adapter instead of appending.
                pageNo = 1;
                isRefresh = true;
                getList(proType,practiceSecondTypeId, threeid, deptId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is advanced before the request; onError steps it back, so if page 3
                // fails pageNo returns to 2 and the next pull asks for 3 again.
                pageNo += 1;
                isRefresh = true;
                getList(proType,practiceSecondTypeId, threeid, deptId);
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
        // Only the "refreshTwos" message acts; it reloads from page 1 with the event's values.
        if ("refreshTwos".equals(event.getMsg())) {
            pageNo = 1;
            isRefresh = true;
            // The values are kept in fields so that later pulls reuse the same filters.
            practiceSecondTypeId= String.valueOf(event.getStaffAnswers());
            proType = String.valueOf(event.getPosition());
            threeid = String.valueOf(event.getTwoPositon());
            deptId = String.valueOf(event.getFourPosition());
            Log.d("onEventMainThread","practiceSecondTypeId:"+practiceSecondTypeId+"proType:"+proType+"threeid:"+threeid+"deptId:"+deptId);
            getList(proType,event.getStaffAnswers()+"", threeid, deptId);
        }
    }

    private void getList(String proType,String practiceSecondTypeId, String threeid, String deptId) {
        // The URL carries the current pageNo and pageSize, with an empty keyword argument; the
        // last number passed is 1, the same value onSuccess checks for what.
        netRequest.startBaseRequest("http://server.example/v4/communityQuestion/v1/getQuestionList?" + NetParams.getKnowledgeList(String.valueOf(pageNo),
                String.valueOf(pageSize), proType,practiceSecondTypeId, threeid, "", deptId), 1, "", 1, listener);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_knowledge_list;
    }

    /**
     * initData reads "proType" and "pos" from these arguments, so the fragment needs to be built
     * here; without arguments getArguments() returns null and initData fails.
     */
    public static QAListFragment newInstance(String typeId, String pos) {
        Bundle bundle = new Bundle();
        QAListFragment fragment = new QAListFragment();
        bundle.putString("proType", typeId);
        bundle.putString("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            if (!isRefresh)
            showDialg();
        }

        @Override
        public void onError(int what, int responseCode, String errorMessage) {
            disMissDialog();
            // Undo the page advance from a pull-up so a failed page is asked for again; page 1 is
            // never lowered.
            if (pageNo > 1) {
                pageNo -= 1;
            }
            // Only a message equal to this fixed text is left without a toast.
            if (!"没有数据".equals(errorMessage)) {
                showShortToast(errorMessage);
            }
            if (null != pv_refresh) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int what, String errorCode, JSONObject jsonObject) {
            disMissDialog();
            if (what == 1) {
                int totalPage = jsonObject.optInt("totalPage");
                qaListBeans = gson.fromJson(jsonObject.optJSONArray("list").toString(), new TypeToken<List<QuestionItem>>() {
                }.getType());
                // A missing "hasNextPage" key reads as false, which tells the view there is no
                // more to load.
                if (!jsonObject.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // On page 1 an empty result hides the list and shows the empty view; otherwise a
                // fresh adapter replaces any earlier one.
                if (pageNo == 1) {
                    if (qaListBeans.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        qaListAdapter = new QAListAdapter(mContext, qaListBeans);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_article_list.setAdapter(qaListAdapter);
                    }
                } else {
                    // Later pages are appended only when the server reports more than one page in
                    // total.
                    if (totalPage > 1) {
                        qaListAdapter.addDatas(qaListBeans);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            // The pull indicator is finished whether or not the response was handled.
            if (null != pv_refresh) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
