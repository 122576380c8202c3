/*
 * Shows a paged list of practice records, with the course type fixed to "3" in every request.
 * intText sets up pull-down and pull-up handlers that change pageNo and call getList, and
 * initListener requests the first page. Every response goes through the single listener. Page 1
 * either shows the empty view or builds a new adapter, while later pages are appended to it.
 * pageNo is shared by the request builder and the listener, and the listener rolls it back when a
 * request fails.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExerciseLibAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseLibBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExerciseLibFragment extends LazyLoadFragment {

    private ListView xListView;
    private MyExerciseLibAdapter adapter;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private int pageSize = 10;
    /**
     * Page sent with each request. It starts at 1, is reset by pull-down and is advanced by
     * pull-up, with 10 records per page.
     */
    private int pageNo = 1;
    private List<ExerciseLibBean> newsList = new ArrayList<>();
    /**
     * Set to true by either pull gesture and never cleared here, so the progress dialog appears
     * only before the first pull.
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

        getList();

    }

    private void intText() {
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess replace the adapter rather than append.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Incremented before the request; onError decrements it again if the request
                // fails.
                pageNo++;
                isRefresh = true;
                getList();
            }
        });
    }

    /**
     * The arguments bundle is empty; nothing is read from it in this class.
     */
    public static ExerciseLibFragment newInstance(){
        Bundle bundle = new Bundle();
        ExerciseLibFragment fragment = new ExerciseLibFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getList() {
        // Same query as the course-type fragment, but with the course type fixed to "3".
        netRequest.startBaseRequest("http://service.example/v1/practice/v1/getPracticeRecord"+"?" +
        NetParams.getPracticeRecord(String.valueOf(pageNo),String.valueOf(pageSize),"3"), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            if (!isRefresh) {
                showDialg();
            }

        }

        @Override
        public void onError(int what, int responseCode, String returnMsg) {
            disMissDialog();
            showShortToast(returnMsg);
            // Rolls back the pull-up increment, e.g. page 4 fails so pageNo returns to 3 and the
            // next pull asks for 4 again; page 1 is kept.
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
            // Holds only this page's records; earlier pages are kept by the adapter.
            newsList = gson.fromJson(response.optJSONArray("list").toString(), new TypeToken<List<ExerciseLibBean>>() {
            }.getType());

            // 判断否有下一页
            if (!response.optBoolean("hasNextPage")) {
                // A missing hasNextPage reads as false through optBoolean.
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // An empty first page hides the list area and shows the no-data layout; a non-empty
            // one builds a new adapter.
            if (pageNo == 1) {
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new MyExerciseLibAdapter(mContext, newsList);
                    xListView.setAdapter(adapter);
                }
            } else {
                // Appends only when totalPage is above 1, e.g. pageNo 3 with totalPage 0 appends
                // nothing.
                if (totalPage > 1){
                    adapter.addAll(newsList);
                    xListView.smoothScrollBy(1,10);
                }
            }
            // Runs after both branches and in onError, so the pull animation always stops.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

    };

}
