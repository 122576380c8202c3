/*
 * Shows one exam's ranking. The practiceId extra picks the exam, getList asks for one page of
 * ranks, and the shared listener fills both the user's own row and the list from each reply.
 * Pulling down reloads page 1 and replaces the adapter; pulling up asks for the next page and
 * appends it. pageNo is the state that the refresh callbacks, getList and the listener share.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamCreditListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.GetTopListBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.CircleImageView;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.util.List;

import org.json.JSONObject;

/**
 * 考试排行: the ranking of one exam (extra practiceId), with the user's own place (commonInfo) on top.
 */
public class MyTestCreditActivity extends BaseActivity {
    private CircleImageView iv_icon;
    private LinearLayout ll_not_data;
    private ListViewForScrollView xListView;
    private MyExamCreditListAdapter adapter;
    private PullRefreshView pv_refresh;
    private TextView tv_ranking, tv_name, tv_totalScore;
    private Gson gson;
    private String practiceId;
    /**
     * pageNo starts at 1 and names the page the next reply belongs to. A pull-up raises it before
     * the request and onError lowers it again, so a failed page 3 leaves it at 2 and the next
     * pull-up asks for 3 again.
     */
    private int pageSize = 10, pageNo = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_test_train);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "考试排行", true, null, null);
        xListView = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
        tv_ranking = bindId(R.id.tv_ranking);
        tv_name = bindId(R.id.tv_name);
        tv_totalScore = bindId(R.id.tv_totalScore);
        iv_icon = bindId(R.id.iv_icon);
    }

    @Override
    public void initListener() {
        gson = new Gson();
        // Read before the first getList, which sends it with every request; a missing extra leaves
        // it null.
        practiceId = getIntent().getStringExtra("practiceId");
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(() -> {
            pageNo = 1;
            getList();
        });
        pv_refresh.setOnPullUpRefreshListener(() -> {
            // With no adapter yet, no page has loaded, so a pull-up falls back to page 1 instead
            // of appending to a list that does not exist.
            pageNo = adapter == null ? 1 : pageNo + 1;
            getList();
        });
    }

    private void getList() {
        String url = "http://exam-api.example/v1/exam/v1/getTopList?" + NetParams.myTopListClass(String.valueOf(pageNo), String.valueOf(pageSize), practiceId);
        netRequest.startBaseRequest(url, 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            showDialg();
        }

        @Override
        public void onError(int what, int errorCode, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Undoes the pull-up's increment so the same page is asked for again; page 1 is never
            // lowered.
            if (pageNo > 1) pageNo--;
            pv_refresh.refreshFinish();
        }

        @Override
        public void onSuccess(int what, String url, JSONObject body) {
            disMissDialog();
            // The user's own row is rewritten from every reply, pages after the first included.
            JSONObject object = body.optJSONObject("commonInfo");
            tv_ranking.setText(object.optString("ranking"));
            tv_name.setText(object.optString("staffName"));
            tv_totalScore.setText(object.optString("totalScore"));
            // A blank staffPic shows the launcher icon, and a picture that fails to load falls
            // back to the same icon through error().
            if (!TextUtils.isEmpty(object.optString("staffPic"))) {
                Glide.with(mContext).load(object.optString("staffPic")).error(R.drawable.ic_launcher).centerCrop().into(iv_icon);
            } else {
                Glide.with(mContext).load(R.drawable.ic_launcher).centerCrop().into(iv_icon);
            }
            List<GetTopListBean> list = gson.fromJson(body.optJSONArray("list").toString(), new TypeToken<List<GetTopListBean>>() {
            }.getType());
            // optBoolean gives false for a missing key, so a reply without hasNextPage counts as
            // the last page.
            pv_refresh.isMore(body.optBoolean("hasNextPage"));
            // Page 1 replaces the list, and shows the placeholder in its place when it has no
            // rows. Later pages only append: after a page 1 of 10 rows, a page 2 of 10 leaves 20
            // in the adapter.
            if (pageNo == 1) {
                ll_not_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                pv_refresh.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                adapter = new MyExamCreditListAdapter(mContext, list);
                xListView.setAdapter(adapter);
            } else {
                adapter.addAll(list);
            }
            pv_refresh.refreshFinish();
        }
    };
}
