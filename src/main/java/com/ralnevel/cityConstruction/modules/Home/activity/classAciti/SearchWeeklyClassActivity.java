/*
 * Searches weekly class videos by keyword and lists them page by page, with a collect toggle on
 * each row. List requests and collect requests share one listener and are told apart by what: 0
 * for pages and 1 for collect changes. The paging fields of a reply sit inside a nested "list"
 * object. Page 1 builds a new adapter and later pages are appended. A successful collect change
 * reloads page 1, so each row's state is read from the server again.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.bean.calss.WeeklyClassBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchWeeklyClassActivity extends BaseActivity {


    /**
     * Next page to request, starting at 1. Pull-up raises it and a failed page request lowers it.
     */
    private int pageNo = 1;
    /**
     * Number of rows asked for per page.
     */
    private int pageSize = 10;
    private PullRefreshView pv_refresh;
    private RelativeLayout rl_public_shop;
    private RecyclerView rv_article_list;
    private EditText edit_key;
    /**
     * Pulls set it and a typed search clears it. onStart reads it to decide on the dialog.
     */
    private boolean isRefresh;
    private MyWeeklyClassAdapter knowledgeListAdapter;
    private Gson gson;
    private String type;
    private LinearLayout ll_not_data;
    /**
     * Holds the rows of the latest page reply only.
     */
    private List<WeeklyClassBean> weeklyClassBean=new ArrayList<>();
    /**
     * Query of the last search, reused when paging or reloading after a collect change.
     */
    private String searchContent;
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            // Pulls set isRefresh and show no dialog; a typed search clears it again.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int responseCode, String responseMsg) {
            disMissDialog();
            showShortToast(responseMsg);
            // Only page requests roll back pageNo and end the pull. A failed collect change just
            // shows the message.
            if (what == 0) {
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pv_refresh != null)
                    pv_refresh.refreshFinish();
            }
        }


        @Override
        public void onSuccess(int what, String responseMsg, JSONObject data) {
            disMissDialog();
            if (what == 0) {
                // The paging data is one level down: a "list" object holds totalPage, hasNextPage
                // and its own "list" array of rows.
                int total = data.optJSONObject("list").optInt("totalPage");
                weeklyClassBean = gson.fromJson(data.optJSONObject("list").optJSONArray("list").toString(), new TypeToken<List<WeeklyClassBean>>() {
                }.getType());
                // Pull-up stays enabled only while the nested hasNextPage is true.
                if (!data.optJSONObject("list").optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    // An empty first page swaps the list for the no-data layout.
                    if (weeklyClassBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new MyWeeklyClassAdapter(mContext, weeklyClassBean);
                        // Each row's collect toggle sends one request: status true cancels the
                        // collect for id, and false adds it with "1". These requests are tagged 1,
                        // so their replies reach the what == 1 branch below.
                        knowledgeListAdapter.setDataChangedListener((id, status) -> netRequest.startBaseRequest("http://api.example/v2/collect/v1/"
                                + (status ? "cancelCollect?" + NetParams.cancelCollect(id) : "addCollect?" + NetParams.addCollect(id, "1")), 1, "", 1, listener));
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // Later pages are appended only when totalPage is above 1. A missing totalPage
                    // reads as 0 and adds nothing.
                    if (total > 1) {
                        knowledgeListAdapter.addDatas(weeklyClassBean);
                        // Moves the list 10 pixels down and 1 across after appending.
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null)
                    pv_refresh.refreshFinish();
            }
            if (what == 1) {
                // After a collect change succeeds, page 1 is fetched again and the adapter is
                // rebuilt. isRefresh keeps its last value, so whether the dialog shows depends on
                // the previous action.
                pageNo = 1;
                getList();
            }
        }


    };

    @Override
    public void initView() {


        setContentView(R.layout.search_shop_activity);
        rl_public_shop = bindId(R.id.rl_public_shop);
        pv_refresh = bindId(R.id.pv_refresh);
        rv_article_list = bindId(R.id.rv_article_list);
        edit_key = bindId(R.id.edit_key);
        ll_not_data=bindId(R.id.ll_not_data);
        // Focuses the search field and requests the soft keyboard when the screen opens.
        showInput(edit_key);
    }

    public void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    public void initData() {


        gson = new Gson();
        type = getIntent().getStringExtra("type");
        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
        rl_public_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        edit_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the keyboard's search action runs a query and consumes the event. Other
                // actions return false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Hides the keyboard before searching.
                    im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchProduct(edit_key.getText().toString());
                    flag = true;
                }
                return flag;
            }
        });
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // With no list yet it asks for page 1 again.
                pageNo = knowledgeListAdapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }
        });
    }
    /**
     * Stores the query, resets to page 1 and clears isRefresh so the dialog shows, then fetches.
     */
    private void searchProduct(String sort) {
        searchContent = sort;
        pageNo = 1;
        isRefresh = false;
        getList();
    }
    private void getList() {
        // Sends pageNo, pageSize and searchContent, tagged 0 so onSuccess treats the reply as a
        // page.
        netRequest.startBaseRequest("http://api.example/v2/week/v1/getWeekVideoInfo?" + NetParams.getWeekVideoInfo(String.valueOf(pageNo), String.valueOf(pageSize),searchContent,""), 1, "", 0, listener);
    }
}
