/*
 * Shows a paged, two-column grid of courses from the course list endpoint, filtered by type,
 * second and third category ids, department and course type. newInstance stores the type and a
 * position in the arguments. initData reads them, takes the department from CouresLiveFragment,
 * loads page 1 and wires the pull refresh. EventBus events then change the filters.
 * "refreshCouresTwo" replaces the category ids and "onOptionsSelectClass" replaces the course
 * type, and each reloads from page 1. Registration happens in initListener and is undone in
 * onDestroyView, so the two must stay paired.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.CouresLiveFragment;
import com.ralnevel.cityConstruction.modules.Home.adapter.CategoryListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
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

//课程直播列表
public class CouresLiveListagment extends LazyLoadFragment {
    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    /**
     * Starts from the "proType" argument and is overwritten by each refreshCouresTwo event.
     */
    private String proType;
    private String pos;
    /**
     * Both ids are null until a refreshCouresTwo event supplies them.
     */
    private String practiceSecondTypeId;
    private String threeid;
    /**
     * A string copy taken once in initData, so later changes to CouresLiveFragment.deptId do not
     * reach this fragment.
     */
    private String deptId;
    private int pageSize = 10;
    private int pageNo = 1;
    private boolean isRefresh;
    private CategoryListAdapter knowledgeListAdapter;
    private Gson gson;
    private UserBean userBean;
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    /**
     * "0" until an onOptionsSelectClass event sets "1" or "2". It is read inside getList, not
     * passed in.
     */
    private String courseType = "0";

    @Override
    public void initView() {
        rv_article_list = bindId(R.id.rv_article_list);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        proType = getArguments().getString("proType");
        pos = getArguments().getString("pos");
        // Every initData clears any category chosen earlier through events.
        practiceSecondTypeId = threeid = null;
        deptId = String.valueOf(CouresLiveFragment.deptId);
        gson = new Gson();
        intText();
    }

    @Override
    public void initListener() {
        // Must be balanced by the unregister in onDestroyView, or the next register of the same
        // instance would throw from EventBus.
        EventBus.getDefault().register(this);
    }

    private void intText() {
        // The first page is requested before the pull listeners are set, with isRefresh still
        // false, so the loading dialog shows.
        getList(proType, practiceSecondTypeId, threeid, deptId);
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeid, deptId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo++;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeid, deptId);
            }
        });
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int tag, int errorCode, String msg) {
            disMissDialog();
            if (pageNo > 1) {
                pageNo--;
            }
            // A server reply of "没有数据" ("no data") only ends the refresh, with no toast.
            if (!"没有数据".equals(msg)) showShortToast(msg);

            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int tag, String msg, JSONObject json) {
            disMissDialog();
            // Only tag 1 responses are parsed, but the refresh indicator below stops for every
            // tag.
            if (tag == 1) {
                int totalPage = json.optInt("totalPage");
                newsList = gson.fromJson(json.optJSONArray("list").toString(), new TypeToken<List<MyHomeClassBean>>() {
                }.getType());
                if (!json.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new CategoryListAdapter(mContext, newsList);
                        // The grid layout manager is set again on every non-empty page-1 load,
                        // together with the new adapter.
                        rv_article_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // As on page 1, a later page's rows are appended only when totalPage is above
                    // 1.
                    if (totalPage > 1) {
                        knowledgeListAdapter.addAll(newsList);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };

    @Override
    public int initLayoutId() {
        return R.layout.fragment_coures_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Category selection: resets to page 1, stores the three ids as strings and reloads
        // without the dialog.
        if ("refreshCouresTwo".equals(event.getMsg())) {//列项选择
            pageNo = 1;
            isRefresh = true;
            practiceSecondTypeId = String.valueOf(event.getStaffAnswers());
            proType = String.valueOf(event.getPosition());
            threeid = String.valueOf(event.getTwoPositon());
            Log.d("onEventMainThread", "refreshCouresTwo,practiceSecondTypeId:" + practiceSecondTypeId +
                    "proType:" + proType +
                    "threeid:" + threeid +
                    "deptId:" + deptId);
            // event.getStaffAnswers() + "" gives the same string already stored in
            // practiceSecondTypeId.
            getList(proType, event.getStaffAnswers() + "", threeid, deptId);
        }
        if ("onOptionsSelectClass".equals(event.getMsg())) {//课程类型筛选框
            // Position 0 maps to "0", 1 to "1", and any other value, negative ones included, to
            // "2".
            if (event.getPosition() == 0) {
                courseType = "0";
            } else if (event.getPosition() == 1) {
                courseType = "1";
            } else {
                courseType = "2";
            }
            // isRefresh is left as it was, so the dialog shows only if no pull or category event
            // came first.
            pageNo = 1;
            getList(proType, practiceSecondTypeId, threeid, deptId);
        }
    }

    /**
     * Pairs with initData, which reads the same two argument keys.
     */
    public static CouresLiveListagment newInstance(String type, String pos) {
        Bundle args = new Bundle();
        CouresLiveListagment fragment = new CouresLiveListagment();
        args.putString("proType", type);
        args.putString("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    private void getList(String proType, String secondTypeId,
                         String threeId,
                         String dept) {
        // Sends the filters in this order: page, size, type, second id, third id, course type, an
        // empty keyword, then department.
        netRequest.startBaseRequest("http://server.example/v1/course/v1/courseList?" + NetParams.courseList(String.valueOf(pageNo), String.valueOf(pageSize), proType, secondTypeId, threeId, courseType, "", dept), 1, "", 1, listener);
    }
}
