/*
 * Searches a teacher list by keyword and shows the results page by page in a pull-to-refresh list.
 * A typed search resets to page 1 with the progress dialog. Pull-down reloads page 1 and pull-up
 * asks for the next page, both without the dialog. Every path goes through getList, and the shared
 * listener either rebuilds the adapter for page 1, shows the empty view, or appends a later page.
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
import com.ralnevel.cityConstruction.modules.Home.activity.teacher.MyTeachlistAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.TeachListBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchTeacherActivity extends BaseActivity {


    /**
     * Next page to fetch, counted from 1 and kept in step with the rows shown.
     */
    private int pageNo = 1;
    /**
     * Fixed page size, sent as text with every request.
     */
    private int pageSize = 10;
    private PullRefreshView pv_refresh;
    private RelativeLayout rl_public_shop;
    private RecyclerView rv_article_list;
    private EditText edit_key;
    /**
     * Set by both pull listeners and cleared by searchProduct, then read by onStart.
     */
    private boolean isRefresh;
    private MyTeachlistAdapter knowledgeListAdapter;
    private Gson gson;
    private String type;
    private LinearLayout ll_not_data;
    /**
     * Replaced by each successful reply with that reply's rows only.
     */
    private List<TeachListBean> newsList=new ArrayList<>();
    /**
     * Query text from the last search action, reused by later pulls.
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
            // Returns pageNo to the last page that loaded, so a retry asks for the failed page
            // again. Page 1 stays at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // Stops the pull animation on failure so the user can pull again.
            if (pv_refresh != null)
                pv_refresh.refreshFinish();
            showShortToast(responseMsg);
        }


        @Override
        public void onSuccess(int what, String responseMsg, JSONObject data) {
            disMissDialog();
            // List requests are sent with 0 as the fourth startBaseRequest argument, and this
            // branch handles only that value.
            if (what == 0) {
                int total = data.optInt("totalPage");
                // The "list" array is turned into TeachListBean objects through a TypeToken,
                // because a generic List type cannot be passed as a plain class.
                newsList = gson.fromJson(data.optJSONArray("list").toString(), new TypeToken<List<TeachListBean>>() {
                }.getType());
                // Pull-up is allowed only while the reply says another page exists. An absent
                // hasNextPage counts as false.
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    // An empty first page hides the list and shows the no-data layout. A filled
                    // one reverses that.
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        // Builds a new adapter instead of reusing the old one, so rows from an
                        // earlier search disappear.
                        knowledgeListAdapter = new MyTeachlistAdapter(mContext, newsList);
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // A later page is added only if totalPage is above 1. For example, with
                    // totalPage 3, page 2 is appended, but with totalPage 1 the rows are ignored.
                    if (total > 1) {
                        knowledgeListAdapter.addDatas(newsList);
                        // Scrolls 10 pixels down and 1 across once the rows are appended.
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
        // Requests focus and the soft keyboard as soon as the views are bound.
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
        // A vertical LinearLayoutManager is set before any adapter is attached.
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
                // Acts only on the keyboard's search action. Returning true marks the event as
                // handled, and any other action returns false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Hides the keyboard before the search runs.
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
                // pageNo is advanced before the request is sent, and onError steps it back.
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
        // With isRefresh false, onStart shows the progress dialog for this request.
        isRefresh = false;
        getList();
    }
    private void getList() {
        // Sends pageNo, pageSize and searchContent. The remaining filters are fixed at "0".
        netRequest.startBaseRequest("http://api.example/v1/teacher/v1/getHpTeacherList?" + NetParams.getTeacherList(String.valueOf(pageNo), String.valueOf(pageSize), "0", "0","0",searchContent,"0"), 1, "", 0, listener);
    }
}
