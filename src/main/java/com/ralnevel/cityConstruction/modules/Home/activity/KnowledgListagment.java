/*
 * Shows one paged knowledge list whose filters are set from outside: first, second and third level
 * ids plus deptId. They arrive either through a "refreshTwo" TabUIEvent or a direct refreshList
 * call. Both paths reset pageNo to 1, store the filters in fields and call getList. Pull-down and
 * pull-up reuse those stored fields and change only pageNo. The adapter is created once in
 * initView and receives page 1 through addNewData and later pages through addDatas.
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

//知识
public class KnowledgListagment extends LazyLoadFragment {
    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    private UserBean userBean;

    private Gson gson;
    private boolean isRefresh;
    private KnowledgeListAdapter knowledgeListAdapter;

    /**
     * Each request asks for 10 items. pageNo starts at 1, and onError lowers it again after a
     * failed pull-up.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private String pos = "0";
    /**
     * Filter values sent with every request. Each starts as "0" and is replaced by refreshList or
     * a "refreshTwo" event.
     */
    private String proType = "0";
    private String practiceSecondTypeId = "0";

    private List<KnowledgeListBean> knowledgeListBean = new ArrayList<>();
    private String threeid = "0";
    private String deptId = "0";

    @Override
    public int initLayoutId() {
        return R.layout.fragment_knowledge_list;
    }

    @Override
    public void initView() {

        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);

        // The adapter is bound once to the initial empty list; onSuccess later passes each page to
        // this same adapter rather than creating a new one.
        knowledgeListAdapter = new KnowledgeListAdapter(mContext, knowledgeListBean);
        rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_article_list.setAdapter(knowledgeListAdapter);


    }

    @Override
    public void initData() {


        Log.d(KnowledgListagment.class.getSimpleName(), "initData:" + pos + "," + proType + ",deptId:" + deptId);
        gson = new Gson();
    }

    @Override
    public void initListener() {
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        intText();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void intText() {
        // The pull handlers keep the current filters and only move pageNo. Setting isRefresh stops
        // onStart from showing the progress dialog.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeid, deptId, "intText2");
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: after page 2 has loaded, a pull-up asks for page 3; if that fails,
                // onError sets pageNo back to 2.
                pageNo++;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeid, deptId, "onRefresh");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //刷新
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        String msg = event.getMsg();
        if ("refreshTwo".equals(msg)) {
            // This local pos shadows the field. It holds the event position, which becomes
            // proType; for example, position 3 gives proType "3".
            String pos = String.valueOf(event.getPosition());
            //下拉刷新
            pageNo = 1;
            isRefresh = true;
            practiceSecondTypeId = String.valueOf(event.getStaffAnswers());
            proType = String.valueOf(pos);
            threeid = String.valueOf(event.getTwoPositon());
            deptId = String.valueOf(event.getFourPosition());
            String refresh = String.valueOf(event.getFivePosition());

            Log.d(KnowledgListagment.class.getSimpleName(), "onEventMainThread，practiceSecondTypeId:" + practiceSecondTypeId + ",proType:" + proType + ",threeid:" + threeid + ",deptId:" + deptId + ",refresh:" + refresh);
            // The filters are always stored, but a request is sent only when fivePosition is 1.
            // Example: fivePosition 0 stores the new ids and loads nothing, and the next pull then
            // uses them.
            if (!refresh.isEmpty()) {
                if (refresh.equals("1")) {
                    getList(proType, "" + event.getStaffAnswers(), threeid, deptId, "onEventMainThread");

                }
            }
        }
    }


    /**
     * Performs the same filter update as the "refreshTwo" event, but always sends the request
     * without checking fivePosition.
     */
    public void refreshList(TabUIEvent event) {
        String pos = String.valueOf(event.getPosition());
        //下拉刷新
        pageNo = 1;
        isRefresh = true;
        practiceSecondTypeId = String.valueOf(event.getStaffAnswers());
        proType = String.valueOf(pos);
        threeid = String.valueOf(event.getTwoPositon());
        deptId = String.valueOf(event.getFourPosition());
        String refresh = String.valueOf(event.getFivePosition());

        Log.d(KnowledgListagment.class.getSimpleName(), "refreshList，practiceSecondTypeId:" + practiceSecondTypeId + ",proType:" + proType + ",threeid:" + threeid + ",deptId:" + deptId + ",refresh:" + refresh);

        getList(proType, "" + event.getStaffAnswers(), threeid, deptId, "refreshList");


    }

    /**
     * Packs the three values into the arguments bundle under "proType", "pos" and "deptId".
     */
    public static KnowledgListagment newInstance(String s, String threeidddd, String deptId) {
        Log.d(KnowledgListagment.class.getSimpleName(), "newInstance:" + threeidddd + "," + s + ",deptId:" + deptId);

        Bundle bundle = new Bundle();
        KnowledgListagment f = new KnowledgListagment();
        bundle.putString("proType", s);
        bundle.putString("pos", threeidddd);
        bundle.putString("deptId", deptId);
        f.setArguments(bundle);
        return f;
    }


    /**
     * @param proType              一级
     * @param practiceSecondTypeId 二级
     * @param threeid              三级
     */
    private void getList(String proType, String practiceSecondTypeId, String threeid, String deptId, String isRefresh) {
        // The last parameter only labels this log line with the caller's name. It shadows, and
        // never changes, the isRefresh field.
        Log.d(KnowledgListagment.class.getSimpleName(), "getList,deptId:" + deptId + ",proType:" + proType + ",pos:" + pos + "," + isRefresh);

        try {
            // Uses the seven-argument NetParams query with the stored filters and the current
            // page; the reply is handled in listener under TYPEID 1. Any exception while building
            // or starting the request is printed rather than thrown.
            netRequest.startBaseRequest("http://api.example/v1/knowledge/v1/getKnowledgeList?" + NetParams.getKnowledgeList(String.valueOf(pageNo), String.valueOf(pageSize), proType, practiceSecondTypeId, threeid, "", deptId), 1, "", 1, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            if (pageNo > 1) {
                pageNo--;
            }
            // Errors whose text is "没有数据" are not shown as a toast, while every other error text
            // is.
            if (!"没有数据".equals(errorInfo)) {
                showShortToast(errorInfo);
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }

        }

        @Override
        public void onSuccess(int TYPEID, String message, JSONObject json) {
            disMissDialog();
            if (TYPEID == 1) {
                int totalPage = json.optInt("totalPage");
                // The previous list object is emptied before the field is pointed at the newly
                // parsed page.
                knowledgeListBean.clear();
                knowledgeListBean = gson.fromJson(json.optJSONArray("list").toString(), new TypeToken<List<KnowledgeListBean>>() {
                }.getType());
                boolean hasNextPage = json.optBoolean("hasNextPage");
                // hasNextPage decides whether pull-up may load more.
                if (!hasNextPage) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }

                // On page 1 an empty reply shows the no-data view; otherwise the page goes to
                // addNewData. Later pages go to addDatas only when totalPage is above 1, and the
                // list then scrolls by dx 1, dy 10.
                if (pageNo == 1) {
                    if (knowledgeListBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter.addNewData(knowledgeListBean);


                        Log.d(KnowledgListagment.class.getSimpleName(), "notifyDataSetChanged:" + knowledgeListBean.size() + "," + proType + ",deptId:" + deptId);


                    }

                } else {
                    if (totalPage > 1) {
                        knowledgeListAdapter.addDatas(knowledgeListBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }


            // This sits outside the TYPEID check, so the pull indicator stops after every
            // successful reply.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

    };


}
