/*
 * Shows a weekly lesson screen with a featured live session card at the top and a paged,
 * pull-to-refresh list of past sessions below it, filtered by a year picked from a list. Every
 * network call reports to one shared listener: request type 0 is the list fetch and type 1 is
 * adding or cancelling a collect. A successful type 1 call resets to page one and fetches again,
 * so both the card and the rows show the new collect state. The click handlers, the refresh
 * callbacks and that listener all share the paging fields, the year filter and the values copied
 * from the live card.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.bean.calss.WeeklyClassBean;
import com.ralnevel.cityConstruction.modules.web.HtmlUI;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class WeeklyClassActivity extends BaseActivity implements View.OnClickListener {

    private CustomRoundAngleImage4AllView iv_img;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_title_size;
    private ImageView iv_iscollect;
    private RecyclerView rv_article_list;
    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;
    private RelativeLayout rl_search;
    private LinearLayout ll_details;
    private TextView tv_is_collect;
    private Picasso picasso;
    private Picasso livePicasso;
    private Gson gson;
    /**
     * Sent with every list request; pageNo starts at 1, is moved by the refresh callbacks and is
     * stepped back when a later page fails to load.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private int width = 0;
    private MyWeeklyClassAdapter knowledgeListAdapter;
    private LinearLayout ll_choose_knowlege;
    private TextView tv_name;
    private LinearLayout ll_zhibo;
    /**
     * Page opened when the enlarged poster is tapped; copied from the live card of the last list
     * response.
     */
    private String onliveUrl;
    private String onliveTitle;
    private LinearLayout ll_detail;
    /**
     * Copied from the live card; getCollect uses it to choose between adding by weekId and
     * cancelling by collectId.
     */
    private boolean collectStatus;
    private String weekId;
    /**
     * Year filter from the picker; it is null until a year is chosen and is passed as is to the
     * list request.
     */
    private String particularYear;
    private String collectId;
    /**
     * When true, onStart skips the loading dialog; pull callbacks and collect actions set it, and
     * this class never sets it back to false.
     */
    private boolean isRefresh;
    private RelativeLayout rl_not_mess;
    private LinearLayout ll_top;
    /**
     * Single image shown by the poster preview opened from the card.
     */
    private String posterPic;
    private RelativeLayout rl_public_shop;

    @Override public void initView() {
        setContentView(R.layout.activity_my_week_calss);
    }

    @Override public void initData() {
        ActionBarManager.init(this, "每周一课", true, null, null);
        iv_img = bindId(R.id.iv_img);
        tv_title = bindId(R.id.tv_title);
        tv_time = bindId(R.id.tv_time);
        tv_title_size = bindId(R.id.tv_title_size);
        iv_iscollect = bindId(R.id.iv_iscollect);
        rv_article_list = bindId(R.id.rv_article_list);
        pv_refresh = bindId(R.id.pv_refresh);
        ll_not_data = bindId(R.id.ll_not_data);
        rl_search = bindId(R.id.rl_search);
        ll_details = bindId(R.id.ll_details);
        tv_is_collect = bindId(R.id.tv_is_collect);
        ll_choose_knowlege = bindId(R.id.ll_choose_knowlege);
        tv_name = bindId(R.id.tv_name);
        ll_zhibo = bindId(R.id.ll_zhibo);
        ll_detail = bindId(R.id.ll_detail);
        rl_not_mess = bindId(R.id.rl_not_mess);
        rl_public_shop = bindId(R.id.rl_public_shop);
    }

    @Override public void initListener() {
        // Binds the listeners to views assigned in initData, so those views must already be bound
        // when this runs.
        width = DeviceAttribute.getScreenWidth(mContext);
        picasso = Picasso.get();
        gson = new Gson();
        rl_search.setOnClickListener(this);
        ll_details.setOnClickListener(this);
        ll_detail.setOnClickListener(this);
        rl_public_shop.setOnClickListener(this);
        ll_zhibo.setOnClickListener(this);
        ll_choose_knowlege.setOnClickListener(this);
        // Turns on both pull-down and pull-up on the list container.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override public void onRefresh() {
                // Going back to page 1 makes onSuccess build a new adapter instead of appending
                // rows.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override public void onRefresh() {
                // Moves to the next page before the request; if it fails, onError steps back, so
                // the next pull asks for the same page again.
                pageNo++;
                isRefresh = true;
                getList();
            }
        });
        // First fetch; isRefresh is still false here, so the loading dialog shows.
        getList();
    }

    /**
     * Holds only the most recently parsed page; the adapter keeps the rows gathered so far.
     */
    private List<WeeklyClassBean> weeklyClassBean = new ArrayList<>();

    private void getList() {
        // Type 0 sends the response to the list branch of the shared listener, and the current
        // particularYear goes out as the filter.
        netRequest.startBaseRequest("http://api.example/v2/week/v1/getWeekVideoInfo?" + NetParams.getWeekVideoInfo(String.valueOf(pageNo), String.valueOf(pageSize), "", particularYear), 1, "", 0, listener);
    }

    /**
     * Each id is checked on its own; the search bar and the shop area open the same search screen.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.rl_search) {
            startActivity(new Intent(mContext, SearchWeeklyClassActivity.class));
        }

        if (v.getId() == R.id.rl_public_shop) {
            startActivity(new Intent(mContext, SearchWeeklyClassActivity.class));
        }

        if (v.getId() == R.id.ll_details) {
            getCollect(collectStatus);
        }
        if (v.getId() == R.id.ll_choose_knowlege) {
            choose();
        }

        // The card and its detail area both open a one-image preview of posterPic with download
        // turned off; tapping the enlarged image opens onliveUrl.
        if (v.getId() == R.id.ll_detail || v.getId() == R.id.ll_zhibo) {
            final ArrayList<String> imageList = new ArrayList<>();
            imageList.add(posterPic);
            int index = 0;
            if (!imageList.isEmpty()) {
                ImagePreview.getInstance().setContext(this).setEnableDragClose(true).setShowDownButton(false).setScaleLevel(1, 3, 8).setImageList(imageList).setIndex(index)
                        .setBigImageClickListener(new OnBigImageClickListener() {
                            @Override public void onClick(View v, int position) {
                                HtmlUI.openHtml(mContext, onliveUrl, "直播详情");
                            }
                        }).start();
            }
        }
    }

    /**
     * An uncollected card sends an add with weekId, and a collected one sends a cancel with
     * collectId; both use type 1, so success triggers a refetch from page one.
     */
    private void getCollect(boolean collectStatus) {
        isRefresh = true;
        if (!collectStatus) {
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/addCollect?" + NetParams.addCollect(weekId, "1"), 1, "", 1, listener);
        } else {
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(collectId), 1, "", 1, listener);
        }
    }

    private ArrayList<String> date = new ArrayList<>();
    private OptionsPickerView pickerBuilder;

    /**
     * Rebuilds the choices on every open: if the current year is Y, the list runs from Y down to
     * Y-9, ten entries with the newest first.
     */
    private void choose() {
        date.clear();
        date.add(String.valueOf(getYear()));
        date.add(String.valueOf(getYear() - 1));
        date.add(String.valueOf(getYear() - 2));
        date.add(String.valueOf(getYear() - 3));
        date.add(String.valueOf(getYear() - 4));
        date.add(String.valueOf(getYear() - 5));
        date.add(String.valueOf(getYear() - 6));
        date.add(String.valueOf(getYear() - 7));
        date.add(String.valueOf(getYear() - 8));
        date.add(String.valueOf(getYear() - 9));
        // On selection, options1 indexes into date, so the label, the filter and a fresh page-one
        // fetch all use the same year; isRefresh is left as it was.
        pickerBuilder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                tv_name.setText(date.get(options1) + "年");
                particularYear = date.get(options1);
                pageNo = 1;
                getList();

            }
        }).setLineSpacingMultiplier(2f).setTitleText("请选择时间").setSubmitColor(getResources().getColor(R.color.red)).setCancelColor(getResources().getColor(R.color.red)).build();
        pickerBuilder.setPicker(date);
        pickerBuilder.show();

    }

    /**
     * Reads the year from the device clock in the default time zone.
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Collect toggle for one row, handed to each new adapter: status is the row's current state,
     * and the same id goes to either the add or the cancel request.
     */
    private MyWeeklyClassAdapter.DeleteListener deleteListener = new MyWeeklyClassAdapter.DeleteListener() {
        @Override public void onListChanged(String id, boolean status) {
            isRefresh = true;
            if (!status) {
                netRequest.startBaseRequest("http://api.example/v2/collect/v1/addCollect?" + NetParams.addCollect(id, "1"), 1, "", 1, listener);
            } else {
                netRequest.startBaseRequest("http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(id), 1, "", 1, listener);
            }
        }
    };
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override public void onStart(int type) {
            // Shows the dialog only for requests made while isRefresh is still false.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override public void onError(int type, int code, String error) {
            disMissDialog();
            showShortToast(error);
            // Only a failed list page is rolled back: a pull from page 2 to 3 that fails sets
            // pageNo back to 2. A failed collect leaves the page alone.
            if (type == 0 && pageNo > 1) {
                pageNo--;
            }
            // Stops the refresh indicator for either request type.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override public void onSuccess(int type, String tips, JSONObject response) {
            disMissDialog();
            if (type == 0) {
                // With no live data, the card is hidden and the no-message view is shown in its
                // place.
                JSONObject onliveData = response.optJSONObject("onliveData");
                if (onliveData != null) {
                    ll_zhibo.setVisibility(View.VISIBLE);
                    rl_not_mess.setVisibility(View.GONE);
                    // Built once, on the first response that has live data, with a listener that
                    // logs failed loads; onDestroy shuts it down.
                    if (livePicasso == null) {
                        Picasso.Builder builder = new Picasso.Builder(WeeklyClassActivity.this);
                        builder.listener(new Picasso.Listener() {
                            @Override public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                                e.printStackTrace();
                                Log.d("Picasso", "Picasso：" + e.getMessage());
                            }
                        });
                        livePicasso = builder.build();
                    }
                    livePicasso.load(onliveData.optString("onliveCoverPic")).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(iv_img);
                    tv_title.setText(onliveData.optString("onliveTitle"));
                    tv_time.setText(onliveData.optString("onliveTime"));
                    onliveUrl = onliveData.optString("onliveUrl");
                    onliveTitle = onliveData.optString("onliveTitle");
                    // Stored for the next tap on the collect button and used just below to choose
                    // the icon and label.
                    collectStatus = onliveData.optBoolean("collectStatus");
                    weekId = onliveData.optString("weekId");
                    collectId = onliveData.optString("collectId");
                    posterPic = onliveData.optString("posterPic");
                    if (onliveData.optBoolean("collectStatus")) {
                        iv_iscollect.setBackgroundResource(R.drawable.is_collcet);
                        tv_is_collect.setText("已收藏");
                    } else {
                        iv_iscollect.setBackgroundResource(R.drawable.not_collcet);
                        tv_is_collect.setText("未收藏");
                    }
                } else {
                    ll_zhibo.setVisibility(View.GONE);
                    rl_not_mess.setVisibility(View.VISIBLE);
                }
                // Rows and paging fields all come from the nested list object of the response.
                weeklyClassBean = gson.fromJson(response.optJSONObject("list").optJSONArray("list").toString(), new TypeToken<List<WeeklyClassBean>>() {
                }.getType());
                boolean hasNextPage = response.optJSONObject("list").optBoolean("hasNextPage");
                int totalPage = response.optJSONObject("list").optInt("totalPage");
                int totalCount = response.optJSONObject("list").optInt("totalCount");
                // A total of 0 leaves the heading as it was, so the count from an earlier response
                // stays on screen.
                if (totalCount != 0) {
                    tv_title_size.setText("历史直播课程(" + totalCount + ")");
                }
                // Passes hasNextPage to the container as is, enabling or disabling further pull-up
                // loads.
                if (!hasNextPage) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // Page 1 replaces the whole list with a new adapter; an empty first page hides the
                // list and shows the empty view.
                if (pageNo == 1) {
                    if (weeklyClassBean.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        knowledgeListAdapter = new MyWeeklyClassAdapter(mContext, weeklyClassBean);
                        rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
                        knowledgeListAdapter.setDataChangedListener(deleteListener);
                        rv_article_list.setAdapter(knowledgeListAdapter);
                    }
                } else {
                    // Later pages are appended only when the server reports more than one page in
                    // total.
                    if (totalPage > 1) {
                        knowledgeListAdapter.addDatas(weeklyClassBean);
                        rv_article_list.smoothScrollBy(1, 10);
                    }
                }
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
            }
            // After a collect change, reloads from page one so both the card and the rows show the
            // new state; isRefresh is already true, so no dialog appears.
            if (type == 1) {
                pageNo = 1;
                getList();

            }
        }
    };

    @Override public void onDestroy() {
        // Releases the Picasso instance this activity built; the shared instance from
        // Picasso.get() is left running.
        if (livePicasso != null) {
            livePicasso.shutdown();
            livePicasso = null;
        }
        super.onDestroy();
    }
}
