/*
 * Searches the items a user has collected by keyword and shows them in a pull-to-refresh
 * RecyclerView. The integer "type" extra picks one of five collection endpoints, and getList
 * passes that same number as the request's what code, so the shared listener knows which bean type
 * to parse and which adapter to build. Keyword search, pull-down and pull-up all go through
 * getList, with pageNo and searchContent kept in fields between calls. A first page replaces the
 * adapter or shows the empty view, and later pages are appended. Cancelling a collected weekly
 * item sends what code 5, and its reply restarts the list at page 1.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.ralnevel.cityConstruction.databinding.QaItem1LayoutBinding;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.CollectMyWeeklyClassAdapter;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QADetailActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.CategoryListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.DynamicListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.KnowledgeListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import com.ralnevel.cityConstruction.modules.bean.Home.KnowledgeListBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyHomeClassBean;
import com.ralnevel.cityConstruction.modules.bean.calss.MyCollectWeekBean;
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionBean;
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * initView has to run before initData and initListener, because both use the views it binds.
 */
public class SearchCollectActivity extends BaseActivity {
    private RelativeLayout rl_public_shop;
    private PullRefreshView pv_refresh;
    private RecyclerView rv_article_list;
    private EditText edit_key;
    private LinearLayout ll_not_data;
    /**
     * Keyword from the last IME search. It stays unset until a search is made, and pull refreshes
     * reuse it instead of reading the edit box again.
     */
    private String searchContent;
    /**
     * Page to request, starting at 1. Pull-up raises it, a new search or pull-down resets it, and
     * onError steps it back after a failed later page.
     */
    private int pageNo=1;
    private int pageSize=10;
    private Gson gson;
    /**
     * When true, onStart skips the loading dialog. The pull handlers and the cancel listener set
     * it, and nothing here sets it back to false, so after the first of these, keyword searches
     * also run without the dialog.
     */
    private boolean isRefresh;
    /**
     * These four lists hold only the page from the most recent reply of their type and are
     * replaced on each parse. The adapters keep the rows built up across pages.
     */
    private List<MyCollectWeekBean> myCollectWeekBean = new ArrayList<>();
    private List<KnowledgeListBean> knowleBean= new ArrayList<>();
    private List<MyHomeClassBean> newsList = new ArrayList<>();
    private List<DynamicBean> dynamicBean = new ArrayList<>();
    /**
     * Adapters are created when page 1 arrives and reused to append later pages of the same type.
     */
    private CollectMyWeeklyClassAdapter collectMyWeeklyAdapter;
    private KnowledgeListAdapter knowleAdapter;
    private CategoryListAdapter categoryListAdapter;
    private DynamicListAdapter dynamicListAdapter;
    /**
     * Selects the endpoint in getList, which also becomes the what code checked in onSuccess (0 to
     * 4).
     */
    private int type;


    @Override
    public void initView() {
        setContentView(R.layout.search_shop_activity);
        rl_public_shop=(RelativeLayout) bindId(R.id.rl_public_shop);
        pv_refresh=(PullRefreshView) bindId(R.id.pv_refresh);
        rv_article_list=(RecyclerView) bindId(R.id.rv_article_list);
        edit_key=(EditText) bindId(R.id.edit_key);
        ll_not_data=(LinearLayout) bindId(R.id.ll_not_data);
        // Raises the keyboard as soon as the screen opens so the user can type a keyword at once.
        showInput(edit_key);
    }

    /**
     * 弹出输入法
     */
    public void showInput(final EditText et) {
        // Focus is requested first because showSoftInput acts on the view that holds input focus.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void initData() {
        gson=new Gson();
        // A missing extra defaults to 0, the weekly collection list.
        type = getIntent().getIntExtra("type",0);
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“search”键
                    ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    searchProduct(edit_key.getText().toString());
                    // Returning true consumes the search action. Any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads page 1 with the stored keyword. The reply then rebuilds the
                // adapter instead of appending to it.
                pageNo=1;
                isRefresh=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page counter is advanced before the request, so after page 1 the pull-up
                // asks for page 2. With no list yet it asks for page 1 again.
                pageNo = rv_article_list.getAdapter() == null ? 1 : pageNo + 1;
                isRefresh=true;
                getList();
            }
        });
    }
    /**
     * 根据关键字搜索
     *
     */
    private void searchProduct(String keyWords) {
        searchContent = keyWords;
        // A new keyword always restarts paging, so the reply takes the page-1 branch and replaces
        // whatever list was shown.
        pageNo=1;
        getList();
    }

    private void getList() {
        // A type outside 0 to 4 sends no request, so the list and empty view stay as they are.
        if (type==0){
            // The same NetParams query builder supplies page, size and keyword for every type;
            // only the path and the what code differ.
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/getWeekList?"+NetParams.getWeekList(String.valueOf(pageNo),String.valueOf(pageSize),searchContent), 1, "", 0, listener);
        }else if (type==1){
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/getKnowledgeList?"+NetParams.getWeekList(String.valueOf(pageNo),String.valueOf(pageSize),searchContent), 1, "", 1, listener);
        }else if (type==2){
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/getCourseList?"+NetParams.getWeekList(String.valueOf(pageNo),String.valueOf(pageSize),searchContent), 1, "", 2, listener);
        }else if (type==3){
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/getDirectList?"+NetParams.getWeekList(String.valueOf(pageNo),String.valueOf(pageSize),searchContent), 1, "", 3, listener);
        }else if (type==4){
            netRequest.startBaseRequest("http://api.example/v2/collect/v4/getComunityQuestionList?"+NetParams.getWeekList(String.valueOf(pageNo),String.valueOf(pageSize),searchContent), 1, "", 4, listener);
        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            // Only a keyword search made before any pull or cancel shows the dialog; pull gestures
            // have their own refresh indicator.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onSuccess(int what, String result, JSONObject data) {
            disMissDialog();
            // Example: type 0 and a search for "abc" gives a reply with what 0. If its list has 10
            // items and hasNextPage is true, pull-up stays enabled and a new weekly adapter is
            // installed.
            if (what == 0) {
                int totalPages = data.optInt("totalPage");
                JSONArray jsonArray = data.optJSONArray("list");
                myCollectWeekBean= gson.fromJson(jsonArray.toString(),new TypeToken<List<MyCollectWeekBean>>(){}.getType());
                // optBoolean returns false when hasNextPage is absent, so a reply without it turns
                // off pull-up loading.
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // Page 1 decides between the empty-data view and a fresh adapter with its layout
                // manager.
                if (pageNo == 1) {
                    if (myCollectWeekBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        collectMyWeeklyAdapter =new CollectMyWeeklyClassAdapter(mContext,myCollectWeekBean);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        // Only the weekly list gets the delete listener, so only its rows can
                        // trigger the cancel request with what code 5.
                        collectMyWeeklyAdapter.setDataChangedListener(deleteListener);
                        rv_article_list.setAdapter(collectMyWeeklyAdapter);
                    }
                } else {
                    // totalPage comes from optInt, which gives 0 when absent. In that case, or
                    // when it is 1, a later page's rows are not appended.
                    if (totalPages > 1) {
                        collectMyWeeklyAdapter.addDatas(myCollectWeekBean);
                        // Moves the list by 1 pixel across and 10 pixels down, so the newly
                        // appended rows start to come into view.
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            if (what == 1) {
                int totalPages = data.optInt("totalPage");
                JSONArray jsonArray = data.optJSONArray("list");
                knowleBean= gson.fromJson(jsonArray.toString(),new TypeToken<List<KnowledgeListBean>>(){}.getType());
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    if (knowleBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowleAdapter=new KnowledgeListAdapter(mContext,knowleBean);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_article_list.setAdapter(knowleAdapter);
                    }
                } else {
                    if (totalPages > 1) {
                        knowleAdapter.addDatas(knowleBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            if (what == 2) {
                int totalPages = data.optInt("totalPage");
                JSONArray jsonArray = data.optJSONArray("list");
                newsList = gson.fromJson(jsonArray.toString(), new TypeToken<List<MyHomeClassBean>>(){}.getType());
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        categoryListAdapter = new CategoryListAdapter(mContext, newsList);
                        // Course results use a two-column grid, unlike the single-column lists of
                        // the other types.
                        rv_article_list.setLayoutManager(new GridLayoutManager(mContext, 2));
                        rv_article_list.setAdapter(categoryListAdapter);
                    }
                } else {
                    if (totalPages > 1) {
                        categoryListAdapter.addAll(newsList);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            if (what == 3) {
                int totalPages = data.optInt("totalPage");
                JSONArray jsonArray = data.optJSONArray("list");
                dynamicBean = gson.fromJson(jsonArray.toString(), new TypeToken<List<DynamicBean>>(){}.getType());
                if (!data.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    if (dynamicBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        dynamicListAdapter=new DynamicListAdapter(mContext,dynamicBean);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_article_list.setAdapter(dynamicListAdapter);
                    }
                } else {
                    if (totalPages > 1) {
                        dynamicListAdapter.addDatas(dynamicBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            if (what == 4) {
                // The question reply is read as a whole into QuestionBean, which carries both the
                // list and the hasNextPage flag, instead of reading the JSON fields one by one.
                QuestionBean bean = new Gson().fromJson(data.toString(), QuestionBean.class);
                pv_refresh.isMore(bean.getHasNextPage());
                if (pageNo == 1) {
                    if (bean.getList().size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        // The question adapter is built inline, and each holder binds a
                        // QuestionItem to the inflated row layout.
                        XRecyclerViewAdapter adapter = new XRecyclerViewAdapter() {

                            @Override
                            protected XHolder createHolder(ViewGroup parent, int viewType) {
                                return new XHolder<QuestionItem, QaItem1LayoutBinding>(QaItem1LayoutBinding.inflate(getLayoutInflater(), parent, false)) {
                                    @Override
                                    public void update(QuestionItem data, int position) {
                                        binding.tvQuestion.setText(data.getQuestionTitle());
                                        binding.tvTime.setText(data.getCreateTime());
                                        binding.tvAdmin.setText(data.getUserName());
                                        // A row tap opens the question detail screen, passing that
                                        // row's question id under the key the detail activity
                                        // defines.
                                        itemView.setOnClickListener(view -> {
                                            Intent intent = new Intent(mContext, QADetailActivity.class);
                                            intent.putExtra(QADetailActivity.Companion.getKeyQuestionId(), data.getQuestionId());
                                            mContext.startActivity(intent);
                                        });
                                    }
                                };
                            }
                        };
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_article_list.setAdapter(adapter);
                        // Rows are added after the adapter is attached, so the list shows them
                        // through the adapter's own data update.
                        adapter.addData(bean.getList());
                    }
                } else {
                    if (pageNo > 1) {
                        ((XRecyclerViewAdapter) rv_article_list.getAdapter()).addData(bean.getList());
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
            }
            // Reply to a cancel: reload the list.
            if (what == 5) {
                // The reload uses the current type and keyword, so its reply arrives under that
                // type's what code and takes the page-1 branch.
                pageNo = 1;
                getList();
            }
            // Ends the pull animation after every successful reply, including the cancel reply,
            // which started no pull of its own.
            if (pv_refresh!=null){
                pv_refresh.refreshFinish();
            }
        }


        @Override
        public void onError(int what, int responseCode, String result) {
            // On failure the dialog is closed and the server's result text is shown as a toast.
            // A failed later page steps pageNo back so the same page is asked for again.
            disMissDialog();
            // A failed cancel is left out because it never advanced pageNo. Example: pull-up moves
            // pageNo from 1 to 2, the request fails, and pageNo returns to 1, so the next pull-up
            // asks for page 2 again.
            if (what != 5 && pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
            showShortToast(result);
        }
    };


    private CollectMyWeeklyClassAdapter.DeleteListener deleteListener = new CollectMyWeeklyClassAdapter.DeleteListener() {
        @Override
        public void onListChanged(String listId) {
            // Suppresses the dialog for both the cancel and the reload that follows its reply.
            isRefresh = true;
            // The cancel request goes through the shared listener under what code 5.
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(listId), 1, "", 5, listener);
        }
    };

}
