/*
 * Runs a keyword search whose results come from one of two server list endpoints, picked by the
 * "type" intent extra: "1" loads knowledge items in a single column, and any other value loads
 * courses in a two-column grid. Pressing the keyboard's search action hides the keyboard and asks
 * for page 1. Pulling down reloads page 1 and pulling up asks for the next page, reusing the last
 * keyword. One shared listener gets every response and branches on the request tag. Page 1
 * replaces the adapter or shows the empty view, later pages are appended, and a failure undoes a
 * page increment.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Text;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.CategoryListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.KnowledgeListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.KnowledgeListBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchShopActivity extends BaseActivity {
    private RecyclerView rv_article_list;
    private RelativeLayout  rl_public_shop;
    private EditText  edit_key;
    private LinearLayout  ll_not_data;
    private PullRefreshView pv_refresh;
    /**
     * 1-based page of the last request. Pull-up raises it before calling getList and onError
     * lowers it again, so a failed page can be fetched once more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private KnowledgeListAdapter knowledgeListAdapter;
    public CategoryListAdapter categoryListAdapter;
    private Gson gson;
    /**
     * Read only by the listener's onStart to decide whether the loading dialog appears.
     */
    private boolean isRefresh;
    private List<KnowledgeListBean> knowledgeListBean = new ArrayList<>();
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    /**
     * Stays null until the first search action; both pull gestures send whatever keyword was
     * searched last.
     */
    private String searchContent;
    private String type;
    /**
     * Falls back to 0 when the extra is absent, and getList sends an empty string for any value of
     * 0 or less.
     */
    private int deptId;

    @Override
    public void initView() {
        setContentView(R.layout.search_shop_activity);
        rl_public_shop =  bindId(R.id.rl_public_shop);
        pv_refresh =  bindId(R.id.pv_refresh);
        rv_article_list =  bindId(R.id.rv_article_list);
        edit_key =  bindId(R.id.edit_key);
        ll_not_data =  bindId(R.id.ll_not_data);
        // Runs after every view is bound, so the keyboard opens with focus already on the search
        // field.
        showInput(edit_key);
    }
    //获取焦点，并弹开键盘
    public void showInput(final EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
    @Override
    public void initData() {
        gson = new Gson();
        type = getIntent().getStringExtra("type");
        deptId = getIntent().getIntExtra("deptId",0);
        // The layout manager is chosen once here; the same type value later decides which endpoint
        // getList calls and which adapter onSuccess builds.
        if (type.equals("1")) {
            rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
        }else {
            rv_article_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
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
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH. Other actions return false so
                // the field keeps its default handling.
                if (actionId == 3) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state instead of forcing it closed, and
                    // it runs before the request starts.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The current text is sent even when empty, which starts a search with an
                    // empty keyword.
                    searchProduct(edit_key.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Turns on both pull directions; the two listeners below differ only in how they move
        // pageNo.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // This flag stops onStart from showing the loading dialog. A new keyboard search
                // sets it back to false.
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: on page 2, a pull-up asks for page 3; if it fails, onError puts pageNo
                // back to 2.
                pageNo++;
                isRefresh = true;
                getList();
            }
        });
    }

    private void searchProduct(String key) {
        this.searchContent = key;
        // A new keyword always restarts at page 1 and sets isRefresh to false, so this request
        // shows the dialog.
        pageNo = 1;
        isRefresh = false;
        getList();
    }
    private void getList() {
        if ("1".equals(type)) {
            // The 0 passed here and the 1 in the course branch match the tag branches in
            // onSuccess, so each response is parsed into the right bean type.
            netRequest.startBaseRequest("http://server.example/v1/knowledge/v1/getKnowledgeList?" + NetParams.getKnowledgeList(String.valueOf(pageNo), String.valueOf(pageSize), "0", "0", "", searchContent, deptId > 0 ? String.valueOf(deptId) : ""), 1, "", 0, listener);
        } else {
            netRequest.startBaseRequest("http://server.example/v1/course/v1/courseList?" + NetParams.courseList(String.valueOf(pageNo), String.valueOf(pageSize), "0", "0", "", "", searchContent, deptId > 0 ? String.valueOf(deptId) : ""), 1, "", 1, listener);
        }
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int tag, int errorCode, String msg) {
            disMissDialog();
            // Only pages above 1 are rolled back, so a failed first page or refresh leaves pageNo
            // at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
            showShortToast(msg);
        }

        @Override
        public void onSuccess(int tag, String msg, JSONObject json) {
            disMissDialog();
            // Knowledge results. The list is parsed with Gson into KnowledgeListBean, and the
            // field is replaced by the new page's rows.
            if (tag == 0) {
                int totalPage = json.optInt("totalPage");
                knowledgeListBean = gson.fromJson(json.optJSONArray("list").toString(), new TypeToken<List<KnowledgeListBean>>() {
                }.getType());
                // A missing hasNextPage key reads as false, which turns off pull-up loading.
                if (!json.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // On page 1 an empty result hides the pull view and shows ll_not_data. Otherwise a
                // fresh adapter replaces any earlier search's results.
                if (pageNo == 1) {
                    if (knowledgeListBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    }else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new KnowledgeListAdapter(mContext, knowledgeListBean);
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // Rows from later pages are appended only when totalPage is above 1. Example:
                    // with totalPage 1, a page 2 response is dropped.
                    if (totalPage > 1) {
                        knowledgeListAdapter.addDatas(knowledgeListBean);
                        // Scrolls by 1 px across and 10 px down after appending, which moves the
                        // list a little so the new rows come into view.
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }
            // Course results take the same steps as the knowledge branch, but with MyHomeClassBean
            // and CategoryListAdapter.addAll.
            if (tag == 1) {
                int totalPage = json.optInt("totalPage");
                newsList = gson.fromJson(json.optJSONArray("list").toString(), new TypeToken<List<MyHomeClassBean>>() {
                }.getType());
                if (!json.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    }else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        categoryListAdapter = new CategoryListAdapter(mContext, newsList);
                        rv_article_list.setAdapter(categoryListAdapter);
                    }
                } else {
                    if (totalPage > 1) {
                        categoryListAdapter.addAll(newsList);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }
        }
    };
}
