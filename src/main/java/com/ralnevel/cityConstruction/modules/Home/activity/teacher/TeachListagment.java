/*
 * Loads the paged list of departments and their teachers from the server and shows it with
 * MyTeachlistAdapter. Filter values come from the fragment arguments and from TabUIEvent messages
 * on EventBus, and each filter change restarts at page 1. Pull-down reloads page 1 and pull-up
 * asks for the next page. The shared listener then either replaces the adapter (page 1) or appends
 * to it (later pages), and rolls pageNo back when a request fails. The isRefresh flag decides
 * whether the loading dialog appears, and the EventBus subscription lasts from initListener until
 * onDestroyView.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.teacher;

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
import com.ralnevel.cityConstruction.modules.bean.calss.TeachListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的教师团队列表
 */
public class TeachListagment extends LazyLoadFragment {
    private RecyclerView rv_article_list;
    private MyTeachlistAdapter dynamicListAdapter;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private boolean isRefresh;
    /**
     * Holds only the most recently parsed page. On page 1 it becomes the adapter's backing list,
     * so later pages are appended into that first list object.
     */
    private List<TeachListBean> dynamicitemBean = new ArrayList<>();
    private Gson gson;
    private String pos;
    private String proType;
    private UserBean userBean;
    /**
     * These stay null until a "refreshTeachTwo" event arrives; getList sends them as they are
     * before that, and deptId is read from this field inside getList rather than passed in.
     */
    private String practiceSecondTypeId,threeid,deptId;

    @Override
    public void initView() {
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        // The arguments are expected to be set, as newInstance does; proType is the starting value
        // of the filter that later events may overwrite.
        pos = getArguments().getString("pos");
        proType = getArguments().getString("proType");
        gson = new Gson();
        intText();
    }

    @Override
    public void initListener() {
        // Matched by the unregister in onDestroyView, so the subscription lasts only for the life
        // of this view.
        EventBus.getDefault().register(this);
    }

    private int pageSize = 10;
    /**
     * Page numbers are 1-based: 1 always means a fresh load that replaces the list.
     */
    private int pageNo = 1;

    private void intText() {
        // The first load runs with isRefresh still false, so it is the one request that shows the
        // loading dialog.
        getList(proType, practiceSecondTypeId,threeid);
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess build a new adapter instead of appending,
                // which discards the old rows.
                pageNo = 1;
                isRefresh = true;
                getList(proType, practiceSecondTypeId,threeid);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // pageNo advances before the request; if the request fails, onError steps it back,
                // so the next pull-up asks for the same page again.
                pageNo++;
                isRefresh = true;
                getList(proType, practiceSecondTypeId,threeid);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // 收到消息之后的处理代码
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Takes all four filter values from the event and restarts at page 1. The staffId argument
        // ""+getStaffAnswers() is the same text that was just stored in practiceSecondTypeId.
        if ("refreshTeachTwo".equals(event.getMsg())) {
            isRefresh = true;
            pageNo = 1;
            practiceSecondTypeId = String.valueOf(event.getStaffAnswers());
            proType  = String.valueOf(event.getPosition());
            threeid = String.valueOf(event.getTwoPositon());
            deptId = String.valueOf(event.getFourPosition());
            getList(proType, "" + event.getStaffAnswers(),threeid);
        }
        // Changes only deptId and keeps the other filters from earlier events; getList picks up
        // the new deptId from the field.
        if ("onOptionsSelectTeach".equals(event.getMsg())) {
            isRefresh = true;
            pageNo = 1;
            deptId = event.getId();
            getList(proType,practiceSecondTypeId,threeid);
        }
    }

    /**
     * Stores proType and pos in the arguments that initData reads back.
     */
    public static TeachListagment newInstance(String proType, String pos) {
        Bundle args = new Bundle();
        TeachListagment fragment = new TeachListagment();
        args.putString("proType", proType);
        args.putString("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_dynamic_list;
    }

    /**
     * 获取我的专家名师列表
     */
    private void getList(String proType, String staffId,String threeid) {
        // Request id 1 is the value onSuccess checks before it parses the response; paging comes
        // from the pageNo and pageSize fields.
        netRequest.startBaseRequest("http://api.example/v1/teacher/v1/getHpTeacherList?"
                + NetParams.getTeacherList(String.valueOf(pageNo),
                String.valueOf(pageSize), proType, staffId,threeid,"",deptId), 1, "", 1, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestId) {
            // isRefresh starts false and is only ever set to true, so only requests made before
            // any pull or event show the dialog.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int requestId, int code, String msg) {
            disMissDialog();
            // Example: a pull-up moves pageNo from 2 to 3, the request fails, and pageNo returns
            // to 2. Page 1 is never lowered to 0.
            if (pageNo > 1) {
                pageNo--;
            }
            // A "没有数据" (no data) reply is treated as a normal empty result, so no toast is shown
            // for it.
            if (!"没有数据".equals(msg)) {
                showShortToast(msg);
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int requestId, String msg, JSONObject jsonObjectMain) {
            disMissDialog();
            if (requestId == 1) {
                // optInt returns 0 when "totalPage" is absent, which blocks appending on later
                // pages.
                int totalPage = jsonObjectMain.optInt("totalPage");// 总页数
                JSONArray jsonArray = jsonObjectMain.optJSONArray("list");
                String s = jsonArray.toString();
                dynamicitemBean = gson.fromJson(s, new TypeToken<List<TeachListBean>>() {
                }.getType());
                // optBoolean returns false when the flag is absent, so the refresh view is told
                // there are no more pages.
                boolean hasNextPage = jsonObjectMain.optBoolean("hasNextPage");
                if (!hasNextPage) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // On page 1, an empty result swaps the list for the empty-state layout. Otherwise
                // a new adapter and layout manager replace whatever was shown before.
                if (pageNo == 1) {
                    if (dynamicitemBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        dynamicListAdapter = new MyTeachlistAdapter(mContext, dynamicitemBean);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_article_list.setAdapter(dynamicListAdapter);
                    }
                } else {
                    // Later pages are appended only when the server reports more than one page.
                    // For example, pageNo 2 with totalPage 1 drops the result. The list is then
                    // scrolled by 1 px horizontally and 10 px vertically.
                    if (totalPage > 1) {
                        dynamicListAdapter.addDatas(dynamicitemBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }

                }
            }
            // Both the success path and the error path end the pull indicator, whatever the
            // request id.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
