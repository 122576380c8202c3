/*
 * Downloads a two-level category tree for the type passed in the intent and hands it to
 * ClaaifyAdapter. Before display, it adds a "全部" child with id "0" at the head of each parent's
 * children and checks the child that matches the incoming ids. The choice comes back as a
 * TabUIEvent on the EventBus. This activity turns that event into result code 2, carrying the
 * chosen first-level id, second-level id and name, and then finishes. The request is started from
 * initListener.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaaifyAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.CategoryListBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ClassifyActivity extends BaseActivity {
    private ListViewForScrollView xListView;
    private LinearLayout ll_not_data;
    private Gson gson;

    /**
     * type selects which category tree is loaded. The two ids are the current selection, used to
     * pre-check an entry, and may be absent from the intent.
     */
    private String type;
    private String courseFirstTypeId;
    private String secondTypeId;

    private List<CategoryListBean> category = new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_classify);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "选择分类", true, null, null);
        // Registered here and unregistered in onDestroy, so the selection event is received for
        // the activity's whole life.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        courseFirstTypeId = getIntent().getStringExtra("courseFirstTypeId");
        secondTypeId = getIntent().getStringExtra("secondTypeId");

        xListView = (ListViewForScrollView) bindId(R.id.xListView);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //刷新
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        String msg = event.getMsg();

        // Both tags produce the same result: code 2 with the event's id as courseFirstTypeId,
        // idtwo as secondTypeId and name as categoryName, after which the activity closes.
        if ("knowledgeFragment111".equals(msg)) {//知识库

            Intent intent = new Intent();
            intent.putExtra("courseFirstTypeId", event.getId());
            intent.putExtra("secondTypeId", event.getIdtwo());
            intent.putExtra("categoryName", event.getName());
            setResult(2, intent); //2接收的类型
            finish();

        } else if ("CouresLiveFragment111".equals(msg)) {
            Intent intent = new Intent();
            intent.putExtra("courseFirstTypeId", event.getId());
            intent.putExtra("secondTypeId", event.getIdtwo());
            intent.putExtra("categoryName", event.getName());
            setResult(2, intent); //2接收的类型
            finish();

        }
    }


    @Override
    public void initListener() {
        // gson must exist before onSuccess parses the reply, so it is created before getlist
        // starts the request.
        gson = new Gson();
        getlist();
    }

    private void getlist() {
        // The request carries the type from the intent; the reply is handled in listener under
        // TYPEID 0.
        netRequest.startBaseRequest("http://api.example/v1/common/v2/getCommonCategory?" + NetParams.typeCode(type, 0), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int TYPEID) {
            showDialg();
        }

        @Override
        public void onError(int TYPEID, int stateCode, String errorInfo) {
            disMissDialog();
            showShortToast(errorInfo);
        }

        @Override
        public void onSuccess(int TYPEID, String message, JSONObject json) {
            disMissDialog();
            if (TYPEID == 0) {
                // The list is emptied and then replaced by the parsed parentCategory array.
                category.clear();
                if (category.size() == 0) {
                    category = gson.fromJson(json.optJSONArray("parentCategory").toString(), new TypeToken<List<CategoryListBean>>() {
                    }.getType());
                    if (category.size() != 0) {
                        xListView.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        for (int i = 0; i < category.size(); i++) {
                            // Inserting at index 0 puts "全部" (id "0") first in every child list,
                            // so get(0) below always refers to it.
                            category.get(i).getChildrenList().add(0, new ChildrenListBean("0", "全部"));
                        }
                        // Example: courseFirstTypeId "5" with secondTypeId "0" checks the "全部"
                        // entry under parent "5". With secondTypeId "12" it instead checks the
                        // child of parent "5" whose id is "12". If no parent id matches, nothing
                        // is checked.
                        if (courseFirstTypeId != null && !TextUtils.isEmpty(courseFirstTypeId)) {

                            for (int i = 0; i < category.size(); i++) {
                                if (category.get(i).getCategoryId().equals(courseFirstTypeId)) {
                                    if (secondTypeId.equals("0")) {
                                        category.get(i).getChildrenList().get(0).setCheck(true);
                                    } else {
                                        for (int j = 0; j < category.get(i).getChildrenList().size(); j++) {
                                            if (category.get(i).getChildrenList().get(j).getCategoryId().equals(secondTypeId)) {
                                                category.get(i).getChildrenList().get(j).setCheck(true);
                                            }
                                        }

                                    }

                                }

                            }

                        } else {
                            // With no incoming first-level id, the first parent's "全部" entry is
                            // the default selection; category is known to be non-empty at this
                            // point.
                            category.get(0).getChildrenList().get(0).setCheck(true);
                        }
                        ClaaifyAdapter claaifyAdapter = new ClaaifyAdapter(mContext, category, type);
                        xListView.setAdapter(claaifyAdapter);

                    } else {
                        // An empty parentCategory array shows the no-data view instead of the
                        // list.
                        xListView.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    }
                }


            }

        }

    };


}
