/*
 * Lists the user's certificates in pages of ten, with pull-down refresh and pull-up load-more.
 * getList sends pageNo and pageSize, and the shared listener decides whether a response rebuilds
 * the list (page 1) or appends to it. The refresh callbacks and the listener share pageNo and
 * isRefresh. Tapping a row opens MyCertificActivity with that row's certificateId.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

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
import com.ralnevel.cityConstruction.modules.Home.adapter.CertificateListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.CertificateListBean;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * *  证书
 */
public class MyCertificateActivity extends BaseActivity {

    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private Gson gson;
    private ListView xListView;
    /**
     * Stays false only for the first load, so the blocking dialog appears only then. After any
     * pull it stays true, and later loads rely on the pull spinner instead.
     */
    private boolean isRefresh;
    private CertificateListAdapter adapter;
    /**
     * Each request asks for ten items; pageNo is 1-based.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Holds only the most recently received page and is replaced on every success.
     */
    private List<CertificateListBean> newsList = new ArrayList<>();
    private UserBean userBean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_certifcate);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "我的证书", true, null, null);
        xListView = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }

    @Override
    public void initListener() {
        // gson must exist before intText fires the first request, because onSuccess parses with
        // it.
        gson = new Gson();
        intText();
    }

    private void intText() {

        // The first load is sent before the pull listeners are attached, while isRefresh is still
        // false.
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down resets to page 1, so onSuccess builds a new adapter instead of
                // appending.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling up asks for the next page. If that request fails, onError steps pageNo
                // back, so a failed page 3 returns pageNo to 2 and the next pull asks for 3 again.
                pageNo = pageNo + 1;
                isRefresh = true;
                getList();
            }
        });


        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the list's adapter by the tapped position.
                CertificateListBean itemDetialBean = ((CertificateListBean) parent.getAdapter().getItem
                        (position));
                Intent intent = new Intent(mContext, MyCertificActivity.class);
                intent.putExtra("certificateId", itemDetialBean.getCertificateId());
                startActivity(intent);
            }
        });

    }


    /**
     * 获取数据.
     */
    private void getList() {
        netRequest.startBaseRequest("https://api.example/v1/certificate/v1/getCertificateList?" +
                        NetParams.myHomeClass(String.valueOf(pageNo), String.valueOf(pageSize)),
                1, "", 1, listener);

    }


    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int errorCode, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
            // Undoes a load-more increment without ever going below page 1.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            // Ends the pull spinner on failure, matching the success path.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int what, String message, JSONObject jsonObject) {
            disMissDialog();
            int totalPage = jsonObject.optInt("totalPage");
            Type type = new TypeToken<List<CertificateListBean>>() {
            }.getType();
            // TypeToken keeps the element type so Gson builds CertificateListBean objects from the
            // "list" array.
            newsList = (List<CertificateListBean>) gson.fromJson(jsonObject.optJSONArray("list")
                    .toString(), type);
            // A missing hasNextPage counts as false, which turns off pull-up loading.
            if (!jsonObject.optBoolean("hasNextPage")) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }

            // Page 1 either shows the empty placeholder or swaps in a new adapter. Later pages are
            // appended to the existing adapter only when totalPage > 1; for example, page 2 of 3
            // adds its ten items below the first ten.
            if (pageNo == 1) {
                if (newsList.size() == 0) {
                    pv_refresh.setVisibility(View.GONE);
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    pv_refresh.setVisibility(View.VISIBLE);
                    ll_not_data.setVisibility(View.GONE);
                    adapter = new CertificateListAdapter(mContext, newsList);
                    xListView.setAdapter(adapter);
                }
            } else {
                if (totalPage > 1) {
                    adapter.addAll(newsList);
                    // After appending, this moves the list by one pixel over 10 ms.
                    xListView.smoothScrollBy(1, 10);
                }
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }

        }
    };
}
