/*
 * Shows a paged list of all training courses in a pull-to-refresh RecyclerView. pageNo is state
 * shared by every path: pull-down and onResume reset it to 1, pull-up increments it, and getList
 * reads it both to build the query and to decide whether results replace or extend the adapter
 * data. The first load also comes from onResume, since initData and initListener are empty.
 * Tapping a course runs a real-name check, then requires a nonzero sign-up id, and only then opens
 * the chapter activity for a result. isFromAttest lets the resume that follows a failed check skip
 * one reload.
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
 * 全部课程
 */
public class TrainCourseAllFragment extends LazyLoadFragment {
    /**
     * Request code used when the chapter list activity is started for a result.
     */
    public static final int REQUSET_CDOE = 17;
    private RecyclerView recyclerView;
    private View noDataView;
    private PullRefreshView refreshView;
    private TrainCourseListAdapter adapter;

    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Set when the real-name check fails. The next onResume then clears it and skips one reload,
     * keeping the current list and page.
     */
    private boolean isFromAttest;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_train_course;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) bindId(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataView = bindId(R.id.ll_not_data);
        PullRefreshUtil.setRefresh(refreshView = (PullRefreshView) bindId(R.id.pv_refresh), true, true);
        refreshView.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getList();
            }
        });
        refreshView.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo++;
                getList();
            }
        });
        adapter = new TrainCourseListAdapter(getContext());
        adapter.setOnItemClickListener(item -> {
            // When the check fails, the item is not opened.
            if (!TrainUtil.realNameCheck(mContext)) {
                isFromAttest = true;
                return;
            }
            // A sign-up id of 0 means the user has no sign-up record for this course, so the user
            // is told to contact an administrator instead.
            if (item.baseSignUpId == 0) {
                showShortToast("请联系管理员报名学习！");
                return;
            }
            Intent intent = new Intent(mContext, TrainCourseChapterListActivity.class);
            intent.putExtra(TrainCourseChapterListActivity.KEY_BASE_SIGNUP_ID, item.baseSignUpId);
            intent.putExtra(TrainCourseChapterListActivity.KEY_PACKAGE_ID, item.packageId);
            startActivityForResult(intent, REQUSET_CDOE);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every other resume reloads page 1. This includes the first display and the return from
        // the chapter activity.
        if (isFromAttest) {
            isFromAttest = false;
        } else {
            pageNo = 1;
            getList();
        }
    }

    public void getList() {
        netRequest.startBaseRequest("http://training.example/v3/course/v4/allCourseList?" + NetParams.courseListV3(String.valueOf(pageNo), String.valueOf(pageSize), TrainAndTestActivity.Companion.getChannel()), 1, "", 0, new JsonRequestListener() {
            @Override
            public void onSuccess(int requestId, String message, JSONObject dataJsonObject) {
                disMissDialog();
                // totalPage is used only to decide whether later pages are appended.
                int totalPage = dataJsonObject.optInt("totalPage");
                boolean isHasMore = dataJsonObject.optBoolean("hasNextPage");
                refreshView.isMore(isHasMore);
                String array = dataJsonObject.optString("list");
                Gson gson = new Gson();
                ArrayList<TrainCourseBean> mList = gson.fromJson(array, new TypeToken<ArrayList<TrainCourseBean>>() {
                }.getType());
                // Page 1 replaces the adapter data and shows the empty view when the list is
                // empty. Later pages are appended only when totalPage is above 1. Example: pageNo
                // 3 with totalPage 5 is appended, while any page past 1 with totalPage 1 is
                // dropped.
                if (pageNo == 1) {
                    noDataView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setData(mList);
                    recyclerView.scrollToPosition(0);
                } else {
                    //没有数据 不刷新数据
                    if (totalPage > 1) {
                        adapter.addData(mList);
                        recyclerView.smoothScrollBy(1, 10);
                    }
                }
                // Ends the refresh indicator on success. The error path does the same, so the view
                // never stays stuck refreshing.
                refreshView.refreshFinish();
            }

            @Override
            public void onStart(int requestId) {
                // Only a first-page load shows the blocking dialog. Pull-up loads rely on the
                // refresh view's own indicator.
                if (pageNo == 1) {
                    showDialg();
                }
            }

            @Override
            public void onError(int requestId, int errorCode, String msg) {
                disMissDialog();
                // The server's no-data message is not shown as a toast, so an empty page fails
                // quietly.
                if (!"没有数据".equals(msg)) {
                    showShortToast(msg);
                }
                // A failed pull-up keeps the same page for the next attempt.
                if (pageNo > 1) {
                    // Example: a pull-up raised pageNo from 2 to 3 and failed. pageNo drops back
                    // to 2, and the next pull-up requests page 3 again.
                    pageNo--;
                }
                refreshView.refreshFinish();
            }
        });
    }
}
