/*
 * Lists exam records page by page and opens an exam picture when a row is tapped. The title, a
 * type value and a further string are read from the launching intent; the type is read again on
 * every getList call and goes into each page request together with pageNo and pageSize. intText
 * sends the first request, registers the pull-down and pull-up handlers that change pageNo and
 * isRefresh before fetching, and attaches the row click handler. The shared listener replaces the
 * adapter for page one, appends rows for later pages, and on error moves pageNo back so the next
 * pull retries that page.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyTestListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.TestPracticeBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTestActivity extends BaseActivity {


    private ListView xListView;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private MyTestListAdapter adapter;
    private Gson gson;
    private int pageSize=10;

    /**
     * Current one-based page; pull-down sets it to 1, pull-up adds one, a failure subtracts one
     * again.
     */
    private int pageNo=1;
    /**
     * Only the load before any pull shows the blocking dialog, because this flag is false until a
     * gesture sets it.
     */
    private boolean isRefresh;
    private String stringExtra;

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_list);
    }

    @Override
    public void initData() {
        // Read from the extra keyed "String"; null when the intent lacks it.
        stringExtra = getIntent().getStringExtra("String");
        String title = getIntent().getStringExtra("title");
        ActionBarManager.init(this,title,true,null,null);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initListener() {

        gson = new Gson();
        intText();
    }

    /**
     * Order matters only in that pv_refresh and xListView, bound in initData, must exist before
     * these calls.
     */
    private void intText() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page one makes the next success rebuild the adapter instead of
                // appending.
                pageNo=1;
                isRefresh=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Raised before the request so getList asks for the next page; onError lowers it
                // if that request fails.
                pageNo++;
                isRefresh=true;
                getList();
            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the adapter actually attached, so the cast holds only
                // while the list shows a MyTestListAdapter of TestPracticeBean rows.
                TestPracticeBean item = (TestPracticeBean)parent.getAdapter().getItem(position);
                Intent intent = new Intent(mContext, LookPhotoActivity.class);

                // Hands over only the exam picture value of the tapped row.
                intent.putExtra("examPic",item.getExamPic());
                    startActivity(intent);
            }
        });
    }

    private void getList() {
        // Query parameters are the current page, the page size and the intent's type extra.
        String path = "http://api.example/v1/exam/v1/getExamRecord?" + NetParams.getExamRecord(String.valueOf(pageNo), String.valueOf(pageSize),getIntent().getStringExtra("type"));
        netRequest.startBaseRequest(path, 1, "", 0, listener);
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int method) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int errorCode, int requestMethod, String errorDesp) {
            disMissDialog();
            // Rolling back keeps the pages consistent: if page 4 fails, pageNo returns to 3 and
            // the next pull asks for 4 again.
            if (pageNo > 1) {
                pageNo--;
            }
            showShortToast(errorDesp);
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        private List<TestPracticeBean> newsList = new ArrayList<>();
        @Override
        public void onSuccess(int method, String tag, JSONObject jsonObj) {
            disMissDialog();
            int totalPage = jsonObj.optInt("totalPage");//总页数  用于判定什么时候可以加条目
            // Only the list array is parsed; the result replaces the field each time.
            newsList = gson.fromJson(jsonObj.optJSONArray("list").toString(), new TypeToken<List<TestPracticeBean>>() {}.getType());
            // Missing hasNextPage is treated as false, which stops pull-up loading.
            if (jsonObj.optBoolean("hasNextPage") == false) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // Only a method value of 0 updates the rows; other values still end the pull animation
            // below.
            if (method == 0) {
                // On page one an empty result shows the empty-state layout, otherwise a new
                // adapter replaces any earlier rows.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        adapter = new MyTestListAdapter(mContext, newsList,"");
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // optInt gives 0 when totalPage is missing, so later pages are appended only
                    // when totalPage is at least 2.
                    if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };
}
