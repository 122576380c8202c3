/*
 * Shows a paged list of practice records for one course type, which newInstance stores in the
 * fragment arguments. intText sets up pull-down and pull-up handlers that change pageNo and call
 * getList, and initListener reads the course type and requests the first page. Every response goes
 * through the single listener. Page 1 either shows the empty view or builds a new adapter, while
 * later pages are appended to the existing adapter. pageNo is shared by the request builder and
 * the listener, and the listener rolls it back when a request fails.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyPracticListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.PracticeRecordBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * 练习记录
 */
public class ExerciseClassFragment extends LazyLoadFragment {

    private ListView xListView;
    private MyPracticListAdapter adapter;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private int pageSize = 10;
    /**
     * Page sent with each request. It starts at 1, is reset by pull-down and is advanced by
     * pull-up; pageSize stays at 10 records per page.
     */
    private int pageNo = 1;
    private List<PracticeRecordBean> newsList = new ArrayList<>();
    /**
     * Set to true by either pull gesture and never set back here, so after the first pull, onStart
     * no longer shows the progress dialog.
     */
    private boolean isRefresh;
    private Gson gson;
    private String courseType;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        xListView = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        gson = new Gson();
        intText();
    }

    @Override
    public void initListener() {
        // Requires creation through newInstance; without arguments, getArguments() returns null
        // and this line throws.
        courseType = getArguments().getString("courseType");

        getList(courseType);

    }

    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess build a fresh adapter instead of appending.
                pageNo = 1;
                isRefresh = true;
                getList(courseType);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is advanced before the request; onError undoes this if the request
                // fails.
                pageNo++;
                isRefresh = true;
                getList(courseType);
            }
        });
    }

    /**
     * Fragment arguments survive recreation, so the course type is still there when initListener
     * reads it.
     */
    public static ExerciseClassFragment newInstance(String courseType){
        Bundle bundle = new Bundle();
        ExerciseClassFragment fragment = new ExerciseClassFragment();
        bundle.putString("courseType",courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getList(String courseType) {
        // NetParams turns page, page size and course type into the query string; the remaining
        // arguments are passed through to startBaseRequest unchanged.
        netRequest.startBaseRequest("http://service.example/v1/practice/v1/getPracticeRecord"+"?" +
                NetParams.getPracticeRecord(String.valueOf(pageNo),String.valueOf(pageSize),courseType), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            // The dialog is shown only while no pull gesture has happened yet.
            if (!isRefresh) {
                showDialg();
            }

        }

        @Override
        public void onError(int what, int responseCode, String returnMsg) {
            disMissDialog();
            showShortToast(returnMsg);
            // Undoes the pull-up increment so the next pull retries the same page, e.g. a failure
            // on page 3 sets pageNo back to 2, and the next pull asks for 3 again; page 1 is never
            // lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int what, String returnMsg, JSONObject response) {
            disMissDialog();
            int totalPage = response.optInt("totalPage");
            // newsList is replaced by this page's records alone; earlier pages live only in the
            // adapter.
            newsList = gson.fromJson(response.optJSONArray("list").toString(), new TypeToken<List<PracticeRecordBean>>() {
            }.getType());

            // 判断否有下一页
            if (!response.optBoolean("hasNextPage")) {
                // optBoolean yields false when hasNextPage is absent, so a missing flag counts as
                // no further pages.
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // On page 1, an empty result hides the refresh view and shows the no-data layout;
            // otherwise a new adapter replaces any earlier list.
            if (pageNo == 1) {
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new MyPracticListAdapter(mContext, newsList);
                    xListView.setAdapter(adapter);
                }
            } else {
                // A later page is appended only when totalPage exceeds 1, e.g. pageNo 2 with
                // totalPage 1 leaves the list unchanged; the scroll then moves 1 pixel over 10 ms.
                if (totalPage > 1){
                    adapter.addAll(newsList);
                    xListView.smoothScrollBy(1,10);
                }

            }
            // refreshFinish is called on both success and error, so the pull animation ends either
            // way.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

    };

}
