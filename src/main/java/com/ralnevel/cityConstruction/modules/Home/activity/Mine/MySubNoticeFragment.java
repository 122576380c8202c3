package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.databinding.MesSubListItemLayoutBinding;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.StudyVideoActivity;
import com.ralnevel.cityConstruction.modules.bean.calss.MessSubBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.List;

import org.json.JSONObject;

/**
 * The messages sent for the user's subscriptions, ten per page. A tap marks one read and opens its
 * course; swiping a row deletes it. readStatus "0" is unread.
 */
public class MySubNoticeFragment extends BaseFragment {
    private ListView lv_share;
    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;
    private NoticeAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private Gson gson;

    @Override
    public int initLayoutId() {
        return R.layout.neighbor_share_layout;
    }

    @Override
    public void initView() {
        lv_share = bindId(R.id.lv_share);
        ll_not_data = bindId(R.id.ll_not_data);
        pv_refresh = bindId(R.id.pv_refresh);
    }

    @Override
    public void initData() {
        gson = new Gson();
    }

    @Override
    public void initListener() {
        getList();
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(() -> {
            pageNo = 1;
            getList();
        });
        pv_refresh.setOnPullUpRefreshListener(() -> {
            pageNo = adapter == null ? 1 : pageNo + 1;
            getList();
        });
    }

    public static MySubNoticeFragment newInstance() {
        return new MySubNoticeFragment();
    }

    private void getList() {
        netRequest.startBaseRequest("http://api.example/v2/subscribe/v1/getNotice?" + NetParams.myHomeClass(String.valueOf(pageNo), String.valueOf(pageSize)), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestType) {
        }

        @Override
        public void onError(int requestType, int code, String msg) {
            if (requestType == 0 && pageNo > 1) {
                pageNo--;
            }
            showShortToast(msg);
            pv_refresh.refreshFinish();
        }

        @Override
        public void onSuccess(int requestType, String url, JSONObject data) {
            if (requestType != 0) {
                // 1 read, 2 deleted: the unread count has changed
                ((MySubscritionActivity) parentActivity).getMessNum();
                return;
            }
            List<MessSubBean> list = gson.fromJson(data.optJSONArray("list").toString(), new TypeToken<List<MessSubBean>>() {
            }.getType());
            pv_refresh.isMore(data.optBoolean("hasNextPage"));
            if (pageNo == 1) {
                ll_not_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                pv_refresh.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                adapter = new NoticeAdapter(list);
                lv_share.setAdapter(adapter);
            } else {
                adapter.addAll(list);
            }
            pv_refresh.refreshFinish();
        }
    };

    private class NoticeAdapter extends ArrayAdapter<MessSubBean> {
        NoticeAdapter(List<MessSubBean> list) {
            super(parentActivity, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MesSubListItemLayoutBinding b = convertView == null
                    ? MesSubListItemLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : MesSubListItemLayoutBinding.bind(convertView);
            MessSubBean item = getItem(position);
            b.textTitle.setText(item.getNoticeTitle());
            b.textContent.setText(item.getNoticeContent());
            b.rlNum.setVisibility("0".equals(item.getReadStatus()) ? View.VISIBLE : View.GONE);
            b.rlFoot.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            b.llDelete.setOnClickListener(v -> {
                b.swipe.smoothClose();
                remove(item);
                netRequest.startBaseRequest("http://api.example/v2/subscribe/v1/deleteNotice?" + NetParams.subdeleteNotice(item.getSubscribeNoticeId()), 1, "", 2, listener);
            });
            b.llDetails.setOnClickListener(v -> {
                item.setReadStatus("1");
                notifyDataSetChanged();
                netRequest.startBaseRequest("http://api.example/v2/subscribe/v1/readNotice?" + NetParams.subdeleteNotice(item.getSubscribeNoticeId()), 1, "", 1, listener);
                Intent intent = new Intent(parentActivity, StudyVideoActivity.class);
                intent.putExtra("baseSignUpId", item.getBaseSignUpId());
                intent.putExtra("packageId", item.getPackageId());
                intent.putExtra("showVideo", item.getShowVideo());
                startActivity(intent);
            });
            return b.getRoot();
        }
    }
}
