/*
 * Lists the user's practice items with page-based loading, pull-down to reload and pull-up to load
 * more, and starts an item when it is tapped. For channel 2 a tap first calls checkPicStatus, then
 * asks the host TrainHomeActivity to take a photo tagged with this class's simple name. The photo
 * comes back through the listener registered in initView, is uploaded by uploadPic, and the picId
 * and simmark from the reply are passed on to TrainTestExamActivity. For other channels a tap
 * opens TrainExamActivity directly. pageNo is shared by the refresh listeners, getList and its
 * error rollback.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainExerciseListAdapter;
import com.ralnevel.cityConstruction.modules.bean.train.TrainPracticeBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainPracticeFragment extends LazyLoadFragment {
    private RecyclerView recyclerView;
    private PullRefreshView refreshView;
    /**
     * pageNo is 1-based. Pull-down sets it to 1 and pull-up increments it before the request, and
     * onError takes it back down if the request fails.
     */
    private int pageSize = 10, pageNo = 1;
    private TrainExerciseListAdapter adapter;
    private View noDataView;
    private String simmark;
    /**
     * The last tapped item. uploadPic reads its ids when the upload returns, so it must be set by
     * a tap before a photo is uploaded.
     */
    private TrainPracticeBean trainPracticeBean;

    @Override
    public void initView() {
        bindId(R.id.iv_back).setOnClickListener(v -> {
            getActivity().finish();
        });
        if (TrainAndTestActivity.Companion.getChannel() == 2) {
            TextView titleTv = bindId(R.id.text_common_title);
            titleTv.setText("测试");
        }
        recyclerView = bindId(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataView = bindId(R.id.ll_not_data);
        refreshView = bindId(R.id.pv_refresh);
        // Turns on both pull-down and pull-up refreshing for this list.
        PullRefreshUtil.setRefresh(refreshView, true, true);
        refreshView.setOnPullDownRefreshListener(() -> {
            pageNo = 1;
            getList();
        });
        // Incremented before the request, so getList asks for the next page. Example: after page 2
        // has loaded, a pull-up asks for page 3.
        refreshView.setOnPullUpRefreshListener(() -> {
            pageNo += 1;
            getList();
        });
        adapter = new TrainExerciseListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The host is cast to TrainHomeActivity, so this fragment only works inside that activity.
        // The listener reacts only to photos tagged with this class's simple name, which is the
        // same tag used when the photo is requested below.
        TrainHomeActivity activity = (TrainHomeActivity) getActivity();
        if (activity != null)
            activity.addTakePhotoListener((flagTag, newPath) -> {
                if (TrainPracticeFragment.class.getSimpleName().equals(flagTag)) {
                    uploadPic(newPath);
                }
            });
        adapter.setOnDataListener(item -> {
            trainPracticeBean = item;
            // Any channel other than 2 goes straight to the exam, passing both ids as strings.
            if (TrainAndTestActivity.Companion.getChannel() != 2) {
                Intent intent = new Intent(getActivity(), TrainExamActivity.class);
                intent.putExtra("baseSignUpId", String.valueOf(trainPracticeBean.baseSignUpId));
                intent.putExtra("practiceId", String.valueOf(trainPracticeBean.practiceId));
                getActivity().startActivity(intent);
            } else {
                // For channel 2 the photo is only requested after this check succeeds; on error
                // only a toast is shown and no photo is taken.
                String url = "http://api.example/v3/practice/v1/checkPicStatus?" + NetParams.checkPicStatus(item.baseSignUpId);
                netRequest.startBaseRequest(url, 1, "",
                        0, new JsonRequestListener() {
                            @Override
                            public void onSuccess(int what, String url, JSONObject statusJson) {
                                disMissDialog();
                                if (activity != null)
                                    activity.takePhoto(TrainPracticeFragment.class.getSimpleName());
                            }

                            @Override
                            public void onStart(int what) {
                                showDialg();
                            }

                            @Override
                            public void onError(int what, int errorCode, String errorMessage) {
                                disMissDialog();
                                showShortToast(errorMessage);
                            }
                        });
            }
        });
    }

    /**
     * Uploads the photo as a single item with the part name "file". The local simmark read from
     * the reply is forwarded in the intent and shadows the field of the same name.
     */
    private void uploadPic(String picPath) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        PhotoItem item = new PhotoItem(picPath, "file");
        photoItems.add(item);
        String url = "https://api.example/v3/practice/v1/checkStaffPic?" + NetParams.checkStaffPic();
        UploadRequest.getInstance().startUploadList(url, 0, null,
                "", photoItems, new LoadListener() {
                    @Override
                    public void onSuccess(int what, String url, String path) {
                        disMissDialog();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(path);
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            // Throwing here sends a reply without a data object to the same catch
                            // block as malformed JSON, so the user sees the failure toast.
                            if (jsonObject1 == null) throw new JSONException("data");
                            String picId = jsonObject1.getString("picId");
                            // get plus String.valueOf accepts simmark whatever JSON type the
                            // server sends, and turns it into a string.
                            String simmark = String.valueOf(jsonObject1.get("simmark"));
                            Intent intent = new Intent(getActivity(), TrainTestExamActivity.class);
                            intent.putExtra("baseSignUpId", String.valueOf(trainPracticeBean.baseSignUpId));
                            intent.putExtra("practiceId", String.valueOf(trainPracticeBean.practiceId));
                            intent.putExtra("picId", picId);
                            intent.putExtra("simmark", simmark);
                            getActivity().startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showShortToast("图片校验失败");
                        }
                    }

                    @Override
                    public void onLoading(long currentBytes, long contentLength) {
                    }

                    @Override
                    public void onStart(int what) {
                        showDialg();
                    }

                    @Override
                    public void onError(int what, int errorCode, String errorMessage) {
                        disMissDialog();
                        showShortToast(errorMessage);
                    }

                });
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_train_practice;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFirstUserVisible() {
        // This override does not call super; it loads the list the first time the tab is shown.
        getList();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Every later time the tab is shown, the list is reloaded from page 1 and replaces what
        // was loaded before.
        pageNo = 1;
        getList();
    }

    public void getList() {
        String url = "http://api.example/v3/practice/v1/getPracticeList?" + NetParams.getPracticeListV3(
                String.valueOf(pageNo), String.valueOf(pageSize), TrainAndTestActivity.Companion.getChannel());
        netRequest.startBaseRequest(url, 1, "",
                0, new JsonRequestListener() {
                    @Override
                    public void onSuccess(int what, String url, JSONObject statusJson) {
                        // The loading dialog is only used for page 1 (see onStart), so only page 1
                        // dismisses it here; later pages rely on the refresh indicator.
                        if (pageNo == 1) disMissDialog();
                        int totalPage = statusJson.optInt("totalPage");
                        boolean hasNextPage = statusJson.optBoolean("hasNextPage");
                        refreshView.isMore(hasNextPage);
                        String list = statusJson.optString("list");
                        Gson gson = new Gson();
                        ArrayList<TrainPracticeBean> datas = gson.fromJson(list, new TypeToken<ArrayList<TrainPracticeBean>>() {
                        }.getType());
                        // Page 1 replaces the adapter data, shows the empty view when the list is
                        // empty, and scrolls back to the top. Later pages are appended only when
                        // totalPage is greater than 1, e.g. pageNo 2 with totalPage 3 appends,
                        // then the list scrolls slightly with smoothScrollBy(1, 10).
                        if (pageNo == 1) {
                            noDataView.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.setData(datas);
                            recyclerView.scrollToPosition(0);
                        } else {
                            if (totalPage > 1) {
                                adapter.addData(datas);
                                recyclerView.smoothScrollBy(1, 10);
                            }
                        }
                        refreshView.refreshFinish();
                    }

                    @Override
                    public void onStart(int what) {
                        if (pageNo == 1) {
                            showDialg();
                        }
                    }

                    @Override
                    public void onError(int what, int errorCode, String errorMessage) {
                        disMissDialog();
                        // Rolls back the increment from a failed pull-up, e.g. a failed page 3
                        // leaves pageNo at 2, so the next pull-up asks for page 3 again; page 1 is
                        // never lowered.
                        if (pageNo > 1) pageNo -= 1;
                        // One specific server message is not shown as a toast, while any other
                        // error message is.
                        if (!"没有数据".equals(errorMessage)) {
                            showShortToast(errorMessage);
                        }
                        // Called on both success and error so the pull indicator always stops.
                        refreshView.refreshFinish();
                    }
                });
    }
}
