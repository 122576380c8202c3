/*
 * Shows a paged, pull-to-refresh list of teachers for the department whose id arrives in the
 * launching Intent, and opens a details screen for the tapped row. initListener reads the extras
 * and calls intText, which fires the first page request and wires up pull-down (back to page 1),
 * pull-up (next page) and item clicks. Every request goes through getList with the shared pageNo
 * and pageSize. Every JSON reply lands in the one listener, which builds a new adapter on page 1
 * or appends to the existing one on later pages.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.TeamListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.TeacherListBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeacherTeamActivity extends BaseActivity {
    private ListView xListView;//列表控件
    private int pageSize=10;//每页多少条数据
    private int pageNo=1;//当前页数
    /**
     * Set true by either pull gesture; while it is true, onStart shows no loading dialog for the
     * request.
     */
    private boolean isRefresh;//重新加载
    private TeamListAdapter adapter;
    /**
     * Reassigned to each freshly parsed page in onSuccess; later pages reach the list view through
     * adapter.addAll.
     */
    private List<TeacherListBean> newsList=new ArrayList<>();
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private UserBean userBean;
    private Gson gson;
    private String deptId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_teacher_team);

    }

    @Override
    public void initData() {
        ActionBarManager.init(this,getIntent().getStringExtra("name"),true,null,null);
        xListView = (ListView)bindId(R.id.lv_share);
        ll_not_data=(LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh=(PullRefreshView)bindId(R.id.pv_refresh);
    }

    @Override
    public void initListener() {

        // Gson must exist before the first reply arrives, because intText starts a request right
        // away.
        gson=new Gson();
        // Must be read before intText runs, since getList puts deptId into every request query.
        deptId=getIntent().getStringExtra("deptId");
        intText();
    }

    private void intText() {
        getList();
        //设置监听和上下拉样式
        PullRefreshUtil.setRefresh(pv_refresh,true,true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onSuccess build a new adapter instead of appending to
                // the old one.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        //设置上拉加载监听
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Advances before requesting; if that page fails, onError steps it back, so a
                // failed pull from page 2 to 3 leaves pageNo at 2.
                pageNo++;
                isRefresh = true;
                getList();
            }
        });

        //条目点击监听
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the row from the adapter actually attached to the list, so the position
                // matches what is on screen.
                TeacherListBean item= (TeacherListBean) parent.getAdapter().getItem(position);
                Intent intent=new Intent(mContext, TeacherDetailsActivity.class);
                intent.putExtra("teacherId",item.getTeacherId());
                startActivity(intent);
            }
        });
    }

    private void getList(){
        // The current page number and page size are sent as strings, e.g. "2" and "10" for the
        // second page of ten rows.
        netRequest.startBaseRequest("http://api.example/v1/teacher/v1/getTeacherList?"+NetParams.getTeacherList(String.valueOf(pageNo),String.valueOf(pageSize),"0","0","0","",deptId),1,"",1,listener);
    }


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {
            if(!isRefresh){//如果是上下拉刷新，则不显示
                showDialg();
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String message) {
            disMissDialog();
            showShortToast(message);
            // Undoes a pull-up increment after a failure; page 1 is never decremented, so pageNo
            // stays at least 1.
            if (pageNo > 1) {
                pageNo--;
            }
            if(pv_refresh!=null){
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int requestCode, String message, JSONObject json) {
            disMissDialog();
            int total= json.optInt("totalPage");
            newsList= gson.fromJson(json.optJSONArray("list").toString(), new TypeToken<List<TeacherListBean>>(){}.getType());
            // Tells the refresh view whether pull-up loading stays available, based on the
            // server's hasNextPage flag.
            if (!json.optBoolean("hasNextPage")){
                pv_refresh.isMore(false);
            }else {
                pv_refresh.isMore(true);
            }
            // On page 1, an empty result swaps in the no-data layout; otherwise a new adapter
            // replaces any earlier one.
            if (pageNo==1) {
                //如果数据集合个数为0显示暂无数据
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new TeamListAdapter(mContext, newsList,"0");
                    xListView.setAdapter(adapter);
                }
            }else {
                // Later pages are appended only when the server reports more than one page in
                // total.
                if (total > 1) {
                    //将返回的数据添加到adapter中
                    adapter.addAll(newsList);
                    //滚动列表
                    xListView.smoothScrollBy(1, 10);
                }
            }
            // Ends the pull animation on success, just as onError does on failure.
            if(pv_refresh!=null){
                pv_refresh.refreshFinish();
            }
        }
    };
}
