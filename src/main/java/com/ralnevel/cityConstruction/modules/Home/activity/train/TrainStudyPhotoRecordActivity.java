/*
 * Shows the training photos of one sign-up as a paged, pull-to-refresh list, using the sign-up id
 * passed in the intent. initData reads that id, wires the views and refresh listeners, and loads
 * page one through getList, the only fetch path. pageNo is shared by the listeners and the request
 * callbacks, which use it to replace or append and roll it back on failure. goChapter opens the
 * chapter list for a given package under the same sign-up.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainStudyPhotoRecordAdapter;
import com.ralnevel.cityConstruction.modules.bean.train.TrainStudyPhotoRecordBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 查看培训照片界面
 */
public class TrainStudyPhotoRecordActivity extends BaseActivity {

    /**
     * This is the intent extra key for the sign-up id. A missing extra leaves baseSignUpId at 0,
     * and that value is still sent in every request.
     */
    public static final String KEY_BASE_SIGNUP_ID = "key_base_signup_id";
    private RecyclerView recyclerView;
    private View noDataView;
    private PullRefreshView refreshView;
    private TrainStudyPhotoRecordAdapter adapter;

    /**
     * Ten items per page. pageNo is 1-based and names the page being requested.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private int baseSignUpId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_study_photo_record);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "查看培训照片", true, null, null);

        Intent intent = getIntent();
        baseSignUpId = intent.getIntExtra(KEY_BASE_SIGNUP_ID, 0);

        recyclerView = bindId(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        noDataView = bindId(R.id.ll_not_data);
        refreshView = bindId(R.id.pv_refresh);

        PullRefreshUtil.setRefresh(refreshView, true, true);

        // Pull-down returns to page 1, so the result replaces the current items.
        refreshView.setOnPullDownRefreshListener(() -> {
            pageNo = 1;
            getList();
        });
        // Pull-up moves to the next page before fetching, and onError steps back if the fetch
        // fails.
        refreshView.setOnPullUpRefreshListener(() -> {
            ++pageNo;
            getList();
        });

        adapter = new TrainStudyPhotoRecordAdapter(this);
        recyclerView.setAdapter(adapter);

        getList();
    }

    public void getList() {
        // The query is built from the page, the page size and the sign-up id.
        String url = NetParams.getTrainPicV3(String.valueOf(pageNo), String.valueOf(pageSize), String.valueOf(baseSignUpId));
        String baseUrl = "http://train.example/v3/train/v1/getTrainPic?" + url;
        netRequest.startBaseRequest(baseUrl, 1, "", 0, new JsonRequestListener() {
            @Override
            public void onStart(int requestCode) {
            }

            @Override
            public void onSuccess(int code, String msg, JSONObject object) {
                int totalPage = object.optInt("totalPage");
                boolean hasNextPage = object.optBoolean("hasNextPage");
                // The server's hasNextPage flag goes to the refresh view before the items are
                // parsed.
                refreshView.isMore(hasNextPage);
                String data = object.optString("list");
                ArrayList<TrainStudyPhotoRecordBean> arrayList = new Gson().fromJson(data, new TypeToken<ArrayList<TrainStudyPhotoRecordBean>>() {
                }.getType());

                // Page 1 replaces the items and shows the empty view when there are none. Later
                // pages append only if totalPage is above 1, so with totalPage 1 a later page's
                // items are not added.
                if (pageNo == 1) {
                    noDataView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setData(arrayList);
                } else {
                    if (totalPage > 1) {
                        adapter.addData(arrayList);
                        recyclerView.smoothScrollBy(1, 10);
                    }
                }
                refreshView.refreshFinish();
            }

            @Override
            public void onError(int requestCode, int code, String msg) {
                // This undoes the pull-up increment. For example, moving from page 2 to 3 and
                // failing leaves pageNo at 2 for the next pull-up.
                if (pageNo > 1) {
                    --pageNo;
                }
                // The "没有数据" message is suppressed, and other messages are shown as toasts.
                if (!"没有数据".equals(msg)) {
                    showShortToast(msg);
                }
                refreshView.refreshFinish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void goChapter(int id) {
        Intent intent = new Intent(this, TrainCourseChapterListActivity.class);
        // The literal key matches KEY_BASE_SIGNUP_ID, so the chapter list receives the same
        // sign-up id along with the package id.
        intent.putExtra("key_base_signup_id", baseSignUpId);
        intent.putExtra("key_package_id", id);
        startActivity(intent);
    }
}
