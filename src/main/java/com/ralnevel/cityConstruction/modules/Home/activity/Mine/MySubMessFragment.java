/*
 * Shows the user's subscription categories and lets a tap on a sub-category subscribe or
 * unsubscribe. getList fetches the categories. Taps in MySublistTwoAdapter arrive as TabUIEvent
 * posts on EventBus, which this fragment receives while it is registered between initData and
 * onDestroyView. All requests share one listener: code 0 rebuilds the list, while codes 1 and 2
 * show a toast and fetch the list again so the new selection state is drawn.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.MySubseriBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MySubMessFragment extends BaseFragment {

    private RecyclerView rv_article_list;
    private LinearLayout ll_not_data;
    private MySublistAdapter knowledgeListAdapter;
    /**
     * Replaced by each successful list response and handed to a fresh MySublistAdapter.
     */
    private List<MySubseriBean> newsList = new ArrayList<>();
    private Gson gson;

    @Override
    public int initLayoutId() {
        return R.layout.my_submee_share_layout;
    }

    @Override
    public void initView() {
        rv_article_list = (RecyclerView) bindId(R.id.rv_article_list);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
    }

    @Override
    public void initData() {
        gson = new Gson();
        // Must be registered for onEventMainThread to receive taps; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    @Override
    public void initListener() {
        gson = new Gson();
        getList();
    }


    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Handles only events addressed to this fragment. A getStaffAnswers() of 0 subscribes with
        // the event id, and any other value cancels with it. MySublistTwoAdapter posts the
        // category id when an item's select is 0 and the subscription id otherwise.
        if ("MySubMessFragment".equals(event.getMsg())) {
            if (event.getStaffAnswers() == 0) {
                keyId = event.getId();
                addSubscribe(keyId);
            } else {
                keyId = event.getId();
                cancelSubscribe(keyId);
            }
        }
    }

    /**
     * Id from the last handled event, set before each subscribe or cancel request.
     */
    private String keyId;

    private void addSubscribe(String subscribeCategoryId) {
        String url = "http://api.example/v2/subscribe/v1/addSubscribe?" + NetParams.addSubscribe(subscribeCategoryId);

        // The 1 here, the 2 in cancelSubscribe and the 0 in getList are the fourth argument of
        // startBaseRequest; onSuccess below branches on codes 0, 1 and 2.
        netRequest.startBaseRequest(url, 1, "", 1, listener);
    }

    private void cancelSubscribe(String subscribeId) {
        String url = "http://api.example/v2/subscribe/v1/cancelSubscribe?" + NetParams.cancelSubscribe(subscribeId);

        netRequest.startBaseRequest(url, 1, "", 2, listener);
    }


    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static MySubMessFragment newInstance() {
        Bundle arguments = new Bundle();
        MySubMessFragment fragment = new MySubMessFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestType) {
            showDialg();
        }

        @Override
        public void onError(int code, int requestType, String e) {
            disMissDialog();
            showShortToast(e);
        }

        @Override
        public void onSuccess(int code, String msg, JSONObject data) {
            disMissDialog();
            // Code 0 carries the category list under subscribeCategory; an empty list shows the
            // no-data view instead.
            if (code == 0) {
                newsList = gson.fromJson(data.optJSONArray("subscribeCategory").toString(), new TypeToken<List<MySubseriBean>>() {
                }.getType());

                if (newsList.size() == 0) {
                    ll_not_data.setVisibility(View.VISIBLE);
                } else {
                    ll_not_data.setVisibility(View.GONE);
                    // A new adapter and layout manager are set on each refresh, so the whole list
                    // redraws with the latest select states.
                    knowledgeListAdapter = new MySublistAdapter(parentActivity, newsList);
                    rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_article_list.setAdapter(knowledgeListAdapter);
                }
            }
            // After a subscribe or cancel succeeds, the list is fetched again so it shows the
            // changed state.
            if (code == 1) {
                showShortToast("订阅成功");
                getList();
            }

            if (code == 2) {
                showShortToast("取消订阅成功");
                getList();
            }
        }

    };

    public void getList() {
        String url = "http://api.example/v2/subscribe/v1/getSubscribe?" + NetParams.getNoticeList("1", "", "");
        netRequest.startBaseRequest(url, 1, "", 0, listener);

    }
}
