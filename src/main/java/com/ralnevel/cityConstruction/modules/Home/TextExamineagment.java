/*
 * Shows a paged list of exams fetched from a server, and gates entry to an exam behind a face
 * photo that is captured in a popup and uploaded for checking. Pull-down refresh, pull-up paging
 * and TabUIEvent bus events all feed the same getList request, and listener writes the parsed page
 * into the ListView. A list tap checks a stored verification flag and stores the item's ids, then
 * opens the camera popup. onCapture swaps the preview for the taken photo, the confirm button
 * uploads it, and a positive check result starts TextExamActivity with the stored ids plus values
 * from the response. The fields pageNo, isRefresh, baseSignUpId, practiceId and filepath carry
 * state between these callbacks.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.TextExamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.TextListAdapter;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.widgets.CameraHelper;
import com.ralnevel.tools.widgets.MaskSurfaceView;
import com.ralnevel.tools.widgets.OnCaptureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * 理论考试页面
 */

public class TextExamineagment extends LazyLoadFragment implements OnCaptureCallback {
    /**
     * pageNo is 1-based and goes into every query as a string. Pull-up advances it, refresh and
     * tab events reset it to 1, and onError rolls it back.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * "0" is only a default; initView overwrites it from the arguments bundle.
     */
    private String proType = "0";
    private int pos;

    /**
     * When true, onStart skips the loading dialog, so pull gestures do not also show a dialog.
     */
    private boolean isRefresh;
    private Gson gson;

    private ListView xListView;
    /**
     * Each successful response replaces this with only that page's items; older pages live in the
     * adapter, not here.
     */
    private List<ExerciseBean> newsList = new ArrayList<>();

    private LinearLayout ll_not_data;
    private PullRefreshView pv_refresh;

    private TextListAdapter adapter;

    /**
     * Stays null until a matching TabUIEvent arrives, and the first fetch in intText sends it as
     * is.
     */
    private String practiceSecondTypeId;


    @Override
    public void initView() {
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
        // getArguments() is null unless the fragment was built through newInstance, so this line
        // relies on that factory.
        pos = getArguments().getInt("pos");
        proType = getArguments().getString("proType");
    }

    @Override
    public void initData() {
        // Gson must exist before any response is parsed, and intText fires the first request right
        // after this.
        gson = new Gson();
        intText();
    }

    /**
     * Keeps proType and pos in the arguments bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static TextExamineagment newInstance(String proType,int position) {
        Bundle args = new Bundle();
        TextExamineagment fragment = new TextExamineagment();
        args.putString("proType", proType);
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_text;
    }

    @Override
    public void initListener() {
        // uploadRequest is assigned only here, so uploadPic depends on this having run.
        // Registration is paired with the unregister in onDestroyView.
        uploadRequest = UploadRequest.getInstance();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without unregistering, the bus would keep delivering events to a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 对二级菜单 点击的 ,获取到当前类型的id
     */
    @Subscribe
    public void onEventMainThread(TabUIEvent postingEvent) {
        // Only events with message "OrderActivity" and staffAnswers 11 are handled. Resetting to
        // page 1 with isRefresh false shows the dialog and makes onSuccess rebuild the adapter.
        if ("OrderActivity".equals(postingEvent.getMsg())) {
            if (postingEvent.getStaffAnswers() == 11) {
                practiceSecondTypeId = postingEvent.getId();
                pageNo = 1;
                isRefresh = false;
                getList(proType,postingEvent.getId());
            }
        }
    }

    private void intText() {
        getList(proType,practiceSecondTypeId);

        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList(proType,practiceSecondTypeId);
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Incremented before the request; if that page fails, onError decrements it, so
                // the next pull retries the same page.
                pageNo++;
                isRefresh = true;
                getList(proType,practiceSecondTypeId);
            }
        });
        //设置item点击事件
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No item can be opened until the stored attestationType flag is true.
                boolean attestationType = (boolean) SPUtils.getBoolean(mContext, "attestationType");
                //未实名验证
                if (!attestationType) {
                    showShortToast("请先去实名认证");
                    return;
                }
                ExerciseBean item = (ExerciseBean) parent.getAdapter().getItem(position);

                // A passed item only gets a toast. Otherwise the ids go into fields, because the
                // upload callback reads them later when launching the exam.
                if (item.isPass()) {
                    showShortToast("测试已通过");
                } else {
                    baseSignUpId = item.getBaseSignUpId();
                    practiceId = item.getPracticeId();
                    initPop();
                }
            }
        });
    }

    private void getList(String proType, String practiceSecondTypeId) {
        // NetParams.getExamList builds the query from the current page, page size, proType and
        // type id plus fixed values; the result goes to listener.
        netRequest.startBaseRequest("http://xt.example/v1/exam/v1/getExamList?" + NetParams.getExamList(String.valueOf(pageNo),
                String.valueOf(pageSize), "1", proType, practiceSecondTypeId,"","0",""), 1, "", 0, listener);
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int type) {
            // Only non-refresh loads, meaning the first load and tab changes, show a blocking
            // dialog.
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onSuccess(int type, String msg, JSONObject jsonObject) {
            disMissDialog();
            int totalPage = jsonObject.optInt("totalPage");
            newsList = gson.fromJson(jsonObject.optJSONArray("list").toString(), new TypeToken<List<ExerciseBean>>() {
            }.getType());
            // hasNextPage decides whether the pull view still offers loading more.
            if (!jsonObject.optBoolean("hasNextPage")) {
                pv_refresh.isMore(false);
            } else {
                pv_refresh.isMore(true);
            }
            switch (type) {
                case 0:
                    // On page 1 an empty result hides the list and shows the empty layout;
                    // otherwise a new adapter replaces any old one. Later pages are appended only
                    // when totalPage > 1, e.g. pageNo 2 with totalPage 3 appends up to ten items.
                    if (pageNo == 1) {
                        if (newsList.size() == 0) {
                            pv_refresh.setVisibility(View.GONE);
                            ll_not_data.setVisibility(View.VISIBLE);
                        } else {
                            pv_refresh.setVisibility(View.VISIBLE);
                            ll_not_data.setVisibility(View.GONE);
                            adapter = new TextListAdapter(mContext,
                                    newsList);
                            xListView.setAdapter(adapter);
                        }
                    } else if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                    break;
            }

            // Runs whatever the type, so the pull indicator always stops after a response.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onError(int type, int state, String msg) {
            disMissDialog();
            // Example: a pull-up to page 3 fails, and pageNo returns to 2; page 1 is never
            // decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            // A "没有数据" (no data) message is kept silent, while every other error message is shown.
            if (!"没有数据".equals(msg)) {
                showShortToast(msg);
            }

            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

    };

    /**
     * Below API 23 permissions are granted at install, so it returns true. Otherwise it checks
     * each permission in MyConfig.login, and at the first missing one requests the whole array
     * with StatCode and returns false. The grant arrives later in the activity, so the caller has
     * to be retried.
     */
    private boolean isPowerRequest(int StatCode) {
        boolean isPass = true;
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return isPass;
        }

        for (int i = 0; i < MyConfig.login.length; i++) {
            boolean pass = (ContextCompat.checkSelfPermission(mContext, MyConfig.login[i])
                    == PackageManager.PERMISSION_GRANTED);
            if (!pass) {
                isPass = false;
                ActivityCompat.requestPermissions(getActivity(),
                        MyConfig.login, StatCode);
                break;
            }
        }
        return isPass;
    }



    /**
     * Set on item click and read only when launching TextExamActivity after a successful check.
     */
    private String baseSignUpId, practiceId;

    /**
     * With permissions missing it just shows a toast; the user must tap the item again after
     * granting them.
     */
    private void initPop() {
        if (!isPowerRequest(REQUEST_CODE_ASK_PERMISSIONS)) {
            showShortToast("没有开启权限");
            return;
        }
        View view = LayoutInflater.from(parentActivity).inflate(
                R.layout.pop_upgrade, null);
        // A fresh popup and views are inflated on every call, full width and content height.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        button_login = (RelativeLayout) view.findViewById(R.id.button_login);
        surface_view = view.findViewById(R.id.surface_view);
        iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        ll_pai_next = (LinearLayout) view.findViewById(R.id.ll_pai_next);
        LinearLayout ll_diss = (LinearLayout) view.findViewById(R.id.ll_diss);
        LinearLayout ll_sure = (LinearLayout) view.findViewById(R.id.ll_sure);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText("测试学习必须人脸识别");

        surface_view.setMaskSize(900, 1600);

        // The capture button goes through listener1; ll_diss retakes and ll_sure uploads.
        button_login.setOnClickListener(listener1);
        /**
         * 重新拍照
         */
        ll_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses what onCapture did: it deletes the last photo, brings back the live
                // preview and capture button, and restarts the camera preview.
                deleteFile();
                surface_view.setVisibility(View.VISIBLE);
                iv_photo.setVisibility(View.GONE);
                button_login.setVisibility(View.VISIBLE);
                ll_pai_next.setVisibility(View.GONE);
                CameraHelper.getInstance().startPreview();
            }
        });
        /**
         * 确定上传
         */
        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPic(filepath);
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // The background drawable and the 0.5 dimming are undone by the dismiss listener below,
        // which sets alpha back to 1.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        // The popup is anchored to ll_person_message, looked up in the parent activity, so that
        // view must exist in the activity's layout.
        popupWindow.showAtLocation((View) parentActivity.findViewById(R.id.ll_person_message),
                Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just the fragment; it is used for
     * dimming behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /****************************
     * 摄像机
     ****************************/
    private String filepath;
    private PopupWindow popupWindow;
    private ImageView iv_photo;
    private MaskSurfaceView surface_view;
    private RelativeLayout button_login;
    /**
     * The same request code is used for both the login permission set and the camera permission
     * request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 5;
    private LinearLayout ll_pai_next;


    /**
     * Ignores fast repeated taps. Without the camera permission it only requests it, so the user
     * taps again after granting; with it, it takes a picture and the result comes back through
     * onCapture.
     */
    View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (NoDoubleitemCilckListener.isFastDoubleClick()) {
                return;
            }
            //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(parentActivity, new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                CameraHelper.getInstance().tackPicture(TextExamineagment.this);
            }
        }
    };

    @Override
    public void onCapture(boolean isSuccess, String filePath) {
        // A failed capture leaves the live preview as it is. A success stores the path, replaces
        // the preview with the decoded photo and shows the retake/confirm row.
        if (!isSuccess) {
            return;
        }
        filepath = filePath;
        iv_photo.setVisibility(View.VISIBLE);
        surface_view.setVisibility(View.GONE);
        button_login.setVisibility(View.GONE);
        ll_pai_next.setVisibility(View.VISIBLE);
        iv_photo.setImageBitmap(BitmapFactory.decodeFile(filePath));
    }

    @Override
    public void onCaptureList(boolean isSuccess, String filePath) {
    }

    /*******************
     * 上传图片
     */
    private UploadRequest uploadRequest;
    private void uploadPic(String filepath) {
        // The dialog shown here is closed in either onSuccess or onError of uploadListener; 2 is
        // the type that onSuccess switches on.
        showDialg();
        uploadRequest.startUpload("https://xt.example/v1/exam/v1/checkStaffPic", 2, filepath, uploadListener);
    }

    private LoadListener uploadListener = new LoadListener() {
        @Override
        public void onStart(int type) {
        }

        @Override
        public void onSuccess(int type, String msg, String json) {
            disMissDialog();
            switch (type) {
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        Log.i("666666666", json);
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Success needs both code 200 and data.checkResult equal to the string
                        // "true". Then TextExamActivity gets the stored ids plus picId and simmark
                        // from data; any other outcome only shows a toast.
                        if (jsonObject.getInt("code") == 200) {//成功
                            if (data.optString("checkResult").equals("true")) {
                                showShortToast("验证通过");

                                Intent intent = new Intent(mContext, TextExamActivity.class);
                                intent.putExtra("baseSignUpId", baseSignUpId);
                                intent.putExtra("practiceId", practiceId);
                                intent.putExtra("picId",data.optString("picId"));
                                intent.putExtra("simmark",data.optString("simmark"));
                                startActivity(intent);
                            } else {
                                showShortToast("验证失败,图片不匹配");
                            }
                        } else {//失败
                            showShortToast(jsonObject.getString("msg"));
                        }

                        // Runs on every parsed outcome, matching or not, and its dismiss listener
                        // restores the window alpha. A JSONException skips it and leaves the popup
                        // open.
                        popupWindow.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onError(int type, int state, String msg) {
            disMissDialog();
            showShortToast(msg);
        }

        @Override
        public void onLoading(long total, long current) {
            Log.e("count,current", "count=" + total + ",current=" + current);
        }
    };

    /**
     * 删除文件
     */
    private void deleteFile() {
        // A null or empty path does nothing. filepath itself is not cleared, so a second call
        // finds the file gone and exists() returns false.
        if (null != filepath && !filepath.equals("")) {
            File mFile = new File(filepath);
            if (mFile.exists()) {
                mFile.delete();
            }
        }
    }
}
