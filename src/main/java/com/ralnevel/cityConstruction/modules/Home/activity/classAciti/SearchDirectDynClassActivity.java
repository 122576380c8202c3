/*
 * Searches direct news: the keyboard opens on entry, and the search key stores the query and loads
 * page 1. Pull-down reloads page 1 and pull-up requests the next page for the same query, and all
 * three paths go through getList and one listener. For page 1 the listener replaces the adapter or
 * shows the empty view, and for later pages it appends. pageNo and isRefresh are set by the
 * trigger before each request and tell the listener which case applies and whether a dialog is
 * shown.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.DynamicListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchDirectDynClassActivity extends BaseActivity {
    private RelativeLayout rl_public_shop;
    private PullRefreshView pv_refresh;
    private RecyclerView rv_article_list;
    private DynamicListAdapter knowledgeListAdapter;
    private boolean isRefresh;
    /**
     * pageNo is the page being requested, not the last one shown: it is advanced before a pull-up
     * request and rolled back on error. pageSize is fixed at 10.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Holds only the last page parsed; the adapter keeps the accumulated rows.
     */
    private List<DynamicBean> dynamicitemBean = new ArrayList<>();
    private Gson gson;
    private EditText edit_key;
    private LinearLayout ll_not_data;
    /**
     * searchContent stays null until the first search action, so a pull before any search passes
     * null to NetParams as the query.
     */
    private String type, searchContent;

    @Override
    public void initView() {
        setContentView(R.layout.search_shop_activity);
        rl_public_shop = bindId(R.id.rl_public_shop);
        pv_refresh = bindId(R.id.pv_refresh);
        rv_article_list = bindId(R.id.rv_article_list);
        edit_key = bindId(R.id.edit_key);
        ll_not_data = bindId(R.id.ll_not_data);
        // Focuses the input and asks for the soft keyboard as soon as the layout is bound.
        showInput(edit_key);
    }

    //弹出输入法
    public void showInput(final EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it, and other actions
                // return false so they get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //收起键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索功能(发起网络请求)
                    searchProduct(edit_key.getText().toString());
                    return true;
                }
                return false;
            }
        });
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // isRefresh suppresses the loading dialog while the pull view shows its own
                // indicator. searchProduct clears it so a new search shows the dialog again.
                isRefresh = true;
                getList();
            }
        });

        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Incremented before the request, so onSuccess sees pageNo > 1 and appends the new
                // rows.
                // With no list yet it asks for page 1 again.
                pageNo = knowledgeListAdapter == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }
        });

    }

    /**
     * A new search restarts at page 1 and clears isRefresh so the loading dialog appears.
     */
    private void searchProduct(String content) {
        searchContent = content;
        pageNo = 1;
        isRefresh = false;
        getList();
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            // The dialog appears only for loads started from the search key.
            if (!isRefresh)
                showDialg();
        }

        @Override
        public void onError(int what, int state, String data) {
            disMissDialog();
            showShortToast(data);
            // Undoes the increment of a failed pull-up. If page 3 fails, pageNo returns to 2 and
            // the next pull-up asks for 3 again; page 1 is never decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int what, String result, JSONObject dataJson) {
            disMissDialog();
            if (what == 0) {
                // totalPage only gates the append branch below.
                int pageCount = dataJson.optInt("totalPage");
                dynamicitemBean = gson.fromJson(dataJson.optJSONArray("list").toString(), new TypeToken<List<DynamicBean>>() {
                }.getType());
                // hasNextPage turns pull-up load-more on or off, and an absent field counts as
                // false.
                if (!dataJson.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // Page 1 replaces everything: an empty page swaps the list for the no-data view,
                // and otherwise a new adapter is built from these rows.
                if (pageNo == 1) {
                    if (dynamicitemBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new DynamicListAdapter(mContext, dynamicitemBean);
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // Later pages are appended only when more than one page exists. For example,
                    // page 2 of 3 is added, but nothing is added when totalPage is 1. The list
                    // then scrolls by 1 px horizontally and 10 px vertically.
                    if (pageCount > 1) {
                        knowledgeListAdapter.addDatas(dynamicitemBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                // Ends the pull indicator after every successful page load.
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }
        }
    };

    private void getList() {
        // Request code 0 matches the listener's only handled branch; the page number and size are
        // sent as strings along with the current query.
        netRequest.startBaseRequest("http://api.example/v2/directNews/v1/getDirectNewsList?" + NetParams.getDirectNewsList(String.valueOf(pageNo), String.valueOf(pageSize), "0", "0", searchContent), 1, "", 0, listener);
    }

}
