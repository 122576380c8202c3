/*
 * Shows the user's mailbox entries as a paged list, with pull-down refresh and pull-up loading of
 * further pages. Each load sends pageNo, pageSize and the launching intent's "type" extra to the
 * mailbox list endpoint. One shared listener then either rebuilds the list for page 1 or appends a
 * later page. pageNo is the state that the gestures, onResume and the error path all change, and
 * the listener reads it to choose between rebuild and append. An empty first page replaces the
 * list with a placeholder.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.bean.calss.LetterBoxBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LetterBoxActivity extends BaseActivity {

    private ListView xListView;
    private Gson gson;
    private PullRefreshView pv_refresh;

    private LinearLayout ll_not_data,ll_open_letter;
    /**
     * Starts false, so the first loads show the blocking dialog. After any pull gesture it stays
     * true, so later loads, including those from onResume, show no dialog.
     */
    private boolean isRefresh;

    private int pageSize=10;

    /**
     * One-based page to request. Pull-up increments it, while pull-down and onResume reset it to
     * 1.
     */
    private int pageNo=1;

    private MyLetterboxListAdapter adapter;

    private UserBean userBean;

    private List<LetterBoxBean> newsList=new ArrayList<>();
    @Override
    public void initView() {
        setContentView(R.layout.activity_letter_box);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this,"学习信箱",true,null,null);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data=(LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh=(PullRefreshView) bindId(R.id.pv_refresh);
        ll_open_letter = (LinearLayout) bindId(R.id.ll_open_letter);
    }

    @Override
    public void initListener() {
        gson=new Gson();
        // intText dereferences pv_refresh and the two layouts, so the views must already be bound
        // by initData.
        intText();
    }


    private void intText(){

        getList();

        PullRefreshUtil.setRefresh(pv_refresh,true,true);

        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success handler build a fresh adapter instead of
                // appending.
                pageNo=1;
                isRefresh=true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // The page advances before the request. If the request fails, onError steps it
                // back: a failed page 3 returns pageNo to 2, so the next pull-up asks for page 3
                // again.
                pageNo++;
                isRefresh=true;
                getList();
            }
        });

        //开启学习信箱
        ll_open_letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,GetMessageActivity.class));
            }
        });

        ll_not_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,GetMessageActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo=1;
        getList();
    }

    private void getList(){

        // Each call reads pageNo at the moment it is made, so the gesture handlers must change
        // pageNo before calling getList.
        String url= "http://api.example/v2/mailbox/v1/getMailboxList?"+ NetParams.
                getPracticeRecord(String.valueOf(pageNo),
                        String.valueOf(pageSize),
                        getIntent().getStringExtra("type"));
        netRequest.startBaseRequest(url,1,"",0,listener);

    }

    private BaseRequestListener listener=new JsonRequestListener(){
        @Override
        public void onStart(int requestId) {
            if (!isRefresh){
                showDialg();
            }
        }

        @Override
        public void onError(int requestId, int failureCode, String error) {
            disMissDialog();
            // Undoes the pull-up increment. Page 1 is never reduced, so pageNo stays at 1 or more.
            if (pageNo>1){
                pageNo--;
            }
            showShortToast(error);
            if (pv_refresh!=null){
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int requestId, String error, JSONObject data) {
            disMissDialog();
            if (requestId==0){
                int totalPage=data.optInt("totalPage");
                // The field is replaced by this page's items only; earlier pages live only in the
                // adapter.
                newsList=gson.fromJson(data.optJSONArray("list").toString(),new TypeToken<List<LetterBoxBean>>(){}.getType());
                // The server's hasNextPage flag is passed straight to the pull view on every
                // successful response.
                if (!data.optBoolean("hasNextPage")){
                    pv_refresh.isMore(false);
                }else {
                    pv_refresh.isMore(true);
                }
                if (pageNo==1){
                    // An empty first page hides both the list and the open-letter row and shows
                    // the placeholder, which also opens GetMessageActivity when tapped.
                    if (newsList.size()==0){
                        ll_open_letter.setVisibility(View.GONE);
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    }else {
                        ll_open_letter.setVisibility(View.VISIBLE);
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        // A new adapter on every first-page load drops the old rows, so a refresh
                        // or resume does not duplicate entries.
                        adapter=new MyLetterboxListAdapter(mContext,newsList);
                        xListView.setAdapter(adapter);
                    }
                }else {
                    // A later page is appended only when the server reports more than one page in
                    // total. smoothScrollBy then moves the list by 1 pixel over 10 ms.
                    if (totalPage>1){
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1,10);
                    }
                }
            }
            // Runs for every response, not only requestId 0, so the pull indicator always stops.
            if (pv_refresh!=null){
                pv_refresh.refreshFinish();
            }
        }
    };

}
