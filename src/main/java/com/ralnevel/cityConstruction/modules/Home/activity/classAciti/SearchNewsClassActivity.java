/*
 * Searches a news list by keyword and shows the results page by page in a pull-to-refresh list.
 * The search key, pull-down and pull-up each set pageNo and isRefresh, then call getList, which
 * sends one request whose reply comes back to the shared listener. On success, page 1 replaces the
 * adapter or shows the empty view, and later pages are appended. On failure the page number is
 * stepped back. A positive deptId extra from the launching intent narrows the query.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.NewsListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.NewsListBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchNewsClassActivity extends BaseActivity {
    /**
     * Page to request next, counted from 1. A pull-up raises it before the request, and a failed
     * request lowers it again.
     */
    private int pageNo = 1;
    /**
     * Rows asked for in each request.
     */
    private int pageSize = 10;
    private PullRefreshView pv_refresh;
    private RelativeLayout rl_public_shop;
    private LinearLayout ll_not_data;
    private RecyclerView rv_article_list;
    private EditText edit_key;
    /**
     * True for pull-to-refresh requests and false for a typed search.
     */
    private boolean isRefresh;
    private NewsListAdapter knowledgeListAdapter;
    private Gson gson;
    private String type;
    private int deptId;
    /**
     * Holds only the page parsed from the latest reply, not every row on screen.
     */
    private List<NewsListBean> dynamicitemBean=new ArrayList<>();
    /**
     * The last submitted query. Pulls reuse it, so paging stays within that search.
     */
    private String searchContent;
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            // Pulls set isRefresh, so they run without the progress dialog; a typed search clears
            // it and shows the dialog again.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int responseCode, String responseMsg) {
            disMissDialog();
            showShortToast(responseMsg);
            // Undoes the pull-up increment so the next pull asks for the same page. For example, a
            // failed page 3 leaves pageNo at 2, and page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            // Ends the pull animation even though no rows arrived.
            if (pv_refresh != null)
                pv_refresh.refreshFinish();
        }


        @Override
        public void onSuccess(int what, String responseMsg, JSONObject data) {
            disMissDialog();
            // getList passes 0 as the fourth argument of startBaseRequest, and only replies
            // checked against that value are handled here.
            if (what == 0) {
                int total = data.optInt("totalPage");
                dynamicitemBean = gson.fromJson(data.optJSONArray("list").toString(), new TypeToken<List<NewsListBean>>() {
                }.getType());
                // hasNextPage decides whether pull-up stays available. A missing flag reads as
                // false and ends paging.
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // Page 1 comes from a new search or a pull-down, so it replaces the list instead
                // of extending it.
                if (pageNo == 1) {
                    if (dynamicitemBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        // A new adapter is built each time, which drops the rows of any earlier
                        // query.
                        knowledgeListAdapter = new NewsListAdapter(mContext, dynamicitemBean);
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // Appends only when the reply reports more than one page in all. With
                    // totalPage 1, or absent and read as 0, a later page adds nothing.
                    if (total > 1) {
                        knowledgeListAdapter.addDatas(dynamicitemBean);
                        // Shifts the list 10 pixels down and 1 across after the new rows are
                        // added.
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null)
                    pv_refresh.refreshFinish();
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
        // Focuses the field and asks for the keyboard as soon as the screen opens.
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
        // Defaults to 0 when the extra is absent, and getList then sends an empty department
        // value.
        deptId=getIntent().getIntExtra("deptId",0);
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
                // Only the keyboard's search action starts a query and returns true to consume it.
                // Other actions return false and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Hides the keyboard before the request goes out.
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
     * A new query starts at page 1.
     */
    private void searchProduct(String sort) {
        pageNo = 1;
        searchContent = sort;
        // Clearing isRefresh makes onStart show the progress dialog for this request.
        isRefresh = false;
        getList();
    }

    /**
     * Builds the query from pageNo, pageSize and searchContent, and adds deptId only when it is
     * above 0.
     */
    private void getList() {
        netRequest.startBaseRequest("http://api.example/v2/news/v1/getIndustryNewsList?" + NetParams.getKnowledgeList(String.valueOf(pageNo), String.valueOf(pageSize), "0", "0", "", searchContent,deptId>0?deptId+"":""), 1, "", 0, listener);
    }
}
