/*
 * Shows the user's training courses as a paged, pull-to-refresh list fetched from a course-list
 * endpoint, and opens a course's chapter list when it is tapped. initView connects pull-down (back
 * to page 1) and pull-up (next page) to getList, which shares pageNo with onResume and the request
 * callbacks. onSuccess replaces the list for page 1 and appends for later pages, while onError
 * steps pageNo back. isFromAttest lets onResume skip one reload after a tap fails the real-name
 * check.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainCourseListAdapter;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseBean;
import com.ralnevel.cityConstruction.modules.utils.TrainUtil;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 研修课程--我的培训
 */
public class TrainCourseMyFragment extends LazyLoadFragment {
    private RecyclerView recyclerView;
    private View        noDataView;
    private PullRefreshView refreshView;
    private int         pageSize = 10;
    /**
     * 1-based page index, sent with pageSize on every request and moved by the refresh listeners
     * and onError.
     */
    private int         pageNo   = 1;
    private TrainCourseListAdapter adapter;
    /**
     * Set when a tap fails the real-name check, so the next onResume skips reloading once and then
     * clears it.
     */
    private boolean                isFromAttest;
    public static final int        REQUSET_CDOE = 0X11;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_train_course;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) bindId(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataView = bindId(R.id.ll_not_data);
        refreshView = (PullRefreshView) bindId(R.id.pv_refresh);
        PullRefreshUtil.setRefresh(refreshView, true, true);
        refreshView.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess replace the adapter data instead of
                // appending to it.
                pageNo = 1;
                getList();
            }
        });
        refreshView.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Incremented before the request; onError undoes this if the page fails to load.
                pageNo++;
                getList();
            }
        });
        adapter = new TrainCourseListAdapter(getContext());
        adapter.setOnItemClickListener(bean -> {
            // When the check returns false, no chapter list is opened and only the flag is set.
            if (!TrainUtil.realNameCheck(mContext)) {
                isFromAttest = true;
                return;
            }
            Intent intent = new Intent(mContext, TrainCourseChapterListActivity.class);
            intent.putExtra("key_base_signup_id", bean.baseSignUpId);
            intent.putExtra("key_package_id", bean.packageId);
            startActivityForResult(intent, REQUSET_CDOE);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFromAttest) {
            isFromAttest = false;
            return;
        }
        // Every other resume reloads from page 1, so the list is refetched on first display and
        // after returning from the chapter list.
        pageNo = 1;
        getList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    public void getList() {
        String params = NetParams.courseListV3(String.valueOf(pageNo), String.valueOf(pageSize),
                                               TrainAndTestActivity.Companion.getChannel());
        netRequest.startBaseRequest("http://api.example/v3/course/v1/courseList?" + params, 1, "", 0, new JsonRequestListener() {
            @Override
            public void onStart(int what) {
                // The blocking dialog is shown only for first-page loads, not for pull-up paging.
                if (pageNo == 1) {
                    showDialg();
                }
            }

            @Override
            public void onSuccess(int what, String response, JSONObject j) {
                disMissDialog();
                int totalPage = j.optInt("totalPage");
                boolean hasNextPage = j.optBoolean("hasNextPage");
                refreshView.isMore(hasNextPage);
                String list = j.optString("list");
                // The list field holds JSON array text, and the TypeToken keeps the generic
                // element type so Gson builds TrainCourseBean objects.
                ArrayList<TrainCourseBean> trainCourseBeans = new Gson().fromJson(list,
                                                                                  new TypeToken<ArrayList<TrainCourseBean>>() {
                                                                                  }.getType());
                if (pageNo == 1) {
                    noDataView.setVisibility(trainCourseBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setData(trainCourseBeans);
                    recyclerView.scrollToPosition(0);
                } else {
                    // Later pages are appended only when totalPage > 1; for example, with
                    // totalPage 1 and pageNo 2 the list is left unchanged.
                    if (totalPage > 1) {
                        adapter.addData(trainCourseBeans);
                        recyclerView.smoothScrollBy(1, 10);
                    }
                }
                // Called on both success and error, so the pull indicator always stops.
                refreshView.refreshFinish();
            }

            @Override
            public void onError(int what, int errorCode, String error) {
                disMissDialog();
                // Rolling back means the next pull-up asks for the same page again; page 1 is
                // never decremented below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // An error text equal to 没有数据 is not toasted, but any other error text is shown.
                if (!"没有数据".equals(error)) {
                    showShortToast(error);
                }
                refreshView.refreshFinish();
            }
        });
    }
}
