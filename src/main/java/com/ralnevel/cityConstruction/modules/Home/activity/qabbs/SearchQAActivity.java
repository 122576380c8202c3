/*
 * Searches community questions by a keyword typed into the search box, optionally limited to a
 * department id from the launching Intent, and shows the results as a paged list. initView focuses
 * the box and opens the keyboard; the keyboard's search action stores the keyword through
 * searchProduct and fetches page 1, while pull-down reloads page 1 and pull-up loads the next page
 * with the stored keyword. Each request goes through getList into one listener, which builds a new
 * adapter for page 1 or appends later pages, and steps pageNo back on failure. Tapping the back
 * area finishes the activity.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs;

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
import com.ralnevel.cityConstruction.modules.Home.adapter.QAListAdapter;
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchQAActivity extends BaseActivity {
    private RelativeLayout rl_public_shop;
    private EditText edit_key;
    private PullRefreshView pv_refresh;
    private RecyclerView rv_article_list;
    private QAListAdapter knowledgeListAdapter;
    private LinearLayout ll_not_data;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Read from the Intent with default 0; a value of 0 or below is sent as an empty string.
     */
    private int deptId;
    /**
     * False for keyboard searches and true for pulls; onStart uses it to decide whether to show
     * the dialog.
     */
    private boolean isRefresh;
    private String type;
    private Gson gson;
    /**
     * Null until the first search, so a pull made before any search sends a null keyword.
     */
    private String searchContent;
    private List<QuestionItem> dynamicitemBean = new ArrayList<>();//论坛列表

    @Override
    public void initView() {
        setContentView(R.layout.search_shop_activity);
        rl_public_shop = (RelativeLayout) bindId(R.id.rl_public_shop);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        edit_key = (EditText) bindId(R.id.edit_key);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);

        showInput(edit_key);
    }

    public void showInput(EditText input) {
        input.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(input, 1);
    }

    @Override
    public void initData() {
        gson = new Gson();
        type = getIntent().getStringExtra("type");
        deptId = getIntent().getIntExtra("deptId", 0);
        // The layout manager is set once here, while the adapter is replaced on each page-1
        // result.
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
                boolean flag = false;
                // Only the search action is handled and consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS toggles the keyboard that showInput opened so it is hidden
                    // for the results.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search always starts again from the first page.
                    pageNo = 1;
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

    private void searchProduct(String name) {
        searchContent = name;
        // Clearing isRefresh makes this search show the loading dialog.
        isRefresh = false;
        getList();
    }

    private void getList() {
        // The two type arguments are fixed at "0" and the third id is empty, so only the keyword
        // and department filter the results; the last number passed is 0, the same value onSuccess
        // checks for what.
        netRequest.startBaseRequest("http://server.example/v4/communityQuestion/v1/getQuestionList?" + NetParams.getKnowledgeList(String.valueOf(pageNo),
                String.valueOf(pageSize), "0","0", "", searchContent,
                deptId > 0 ? String.valueOf(deptId) : ""), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            // A pull shows its own indicator; a search shows the dialog again.
            if (!isRefresh)
                showDialg();
        }

        @Override
        public void onError(int what, int responseCode, String errorMessage) {
            disMissDialog();
            // Undo the advance from a pull-up so the same page is asked for on the next pull; page
            // 1 stays as is.
            if (pageNo > 1) {
                pageNo -= 1;
            }
            if (null != pv_refresh) {
                pv_refresh.refreshFinish();
            }
            // Every error is shown as a toast, including messages the list fragment leaves silent.
            showShortToast(errorMessage);
        }

        @Override
        public void onSuccess(int what, String errorCode, JSONObject jsonObject) {
            disMissDialog();
            // Parsing and finishing the pull indicator both sit inside this check, so they run
            // only for what == 0.
            if (what == 0) {
                int totalPage = jsonObject.optInt("totalPage");
                // Only the current page is held here; earlier pages live in the adapter.
                dynamicitemBean = gson.fromJson(jsonObject.optJSONArray("list").toString(), new TypeToken<List<QuestionItem>>() {
                }.getType());
                // hasNextPage decides whether pull-up may load more; a missing key reads as false.
                if (!jsonObject.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // A page-1 result replaces the list; when it is empty the list is hidden and the
                // empty view is shown.
                if (pageNo == 1) {
                    if (dynamicitemBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new QAListAdapter(mContext, dynamicitemBean);
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // Later pages are appended only when the server reports more than one page in
                    // total.
                    if (totalPage > 1) {
                        knowledgeListAdapter.addDatas(dynamicitemBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (null != pv_refresh) {
                    pv_refresh.refreshFinish();
                }
            }
        }
    };

}
