/*
 * Lists the user's formal exam entries page by page, and makes the user pass a face photo check
 * before an exam opens. getList sends the page request to listener. On page 1 listener builds a
 * new adapter, and on later pages it appends to the existing one. Tapping an entry that is not yet
 * passed saves its ids in fields and opens a camera popup. onCapture shows the photo, and
 * confirming uploads it through uploadListener. TextExamActivity starts only when the server
 * reports a match, so baseSignUpId, practiceId and filepath must be set before the upload
 * finishes.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Text;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.TextExamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseListAdapter;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.UserBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.CameraHelper;
import com.ralnevel.tools.widgets.MaskSurfaceView;
import com.ralnevel.tools.widgets.OnCaptureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的测试订单
 */
public class OfficialOrderActivity extends BaseActivity implements OnCaptureCallback{

    private PullRefreshView pv_refresh;
    private LinearLayout ll_not_data;//暂无订单
    /**
     * Taken from the tapped entry before the popup opens, then read by uploadListener to fill the
     * exam intent; practiceId follows the same path.
     */
    private String baseSignUpId;
    private String practiceId;
    private RelativeLayout button_login;//拍照
    private LinearLayout ll_pai_next;//关闭和继续
    private ImageView iv_photo;//拍照后的图片
    private MaskSurfaceView surface_view;
    /**
     * Set by onCapture, deleted by the retake button and uploaded by the confirm button.
     */
    private String filepath;//图片地址
    private ListView xListView;
    private UserBean userBean;
    private Gson gson;
    private UploadRequest uploadRequest;
    private int pageSize =10;
    /**
     * Page number starting at 1 and sent as a string with pageSize; pull-down resets it and
     * pull-up increments it.
     */
    private int pageNo = 1;
    private ExerciseListAdapter adapter;
    /**
     * Replaced by each response with that page's rows only; rows from earlier pages live in the
     * adapter.
     */
    private List<ExerciseBean> newsList= new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Set by both pull listeners so onStart skips the blocking dialog; the first load, made before
     * any pull, shows it.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_official);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "正式考试", true, null, null);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
    }

    @Override
    public void initListener() {
        // Created before intText starts the first request, whose success handler parses with it.
        gson = new Gson();
        intText();
    }

    private void intText(){
        // First load uses the initial pageNo of 1, so listener builds the adapter.
        getList();
        // Kept for uploadPic.
        uploadRequest = UploadRequest.getInstance();
        PullRefreshUtil.setRefresh(pv_refresh,true,true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting from page 1 makes listener rebuild the adapter instead of appending.
                pageNo = 1;
                isRefresh = true;
                OfficialOrderActivity.this.getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // If this page fails, onError steps pageNo back so the same page is asked for on
                // the next pull.
                pageNo ++;
                isRefresh = true;
                OfficialOrderActivity.this.getList();
            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries open only when the saved attestation flag is true; otherwise only a
                // toast is shown.
                if (SPUtils.getBoolean(mContext, "attestationType")){
                    ExerciseBean infoListBean = (ExerciseBean) parent.getAdapter().getItem(position);
                    // A passed entry shows a toast and never opens the popup.
                    if (infoListBean.isPass()){
                        showShortToast("测试已通过");
                        return;
                    }
                    // Stored before initPop because the upload callback reads these fields long
                    // after this click returns.
                    baseSignUpId = infoListBean.getBaseSignUpId();
                    practiceId = infoListBean.getPracticeId();
                    initPop();
                }else {
                    showShortToast("请先去实名认证");
                }
            }
        });

    }

    private void getList() {
            // The query carries pageNo and pageSize as strings plus fixed filter values; the reply
            // arrives in listener.
            netRequest.startBaseRequest("http://api.example/v1/exam/v1/getExamList?" + NetParams.getExamList(String.valueOf(pageNo) , String.valueOf(pageSize) , "2","0" , "" , "","0",""), 1, "", 0, listener);
    }

    /**
     * Returns true below API 23, where permissions are granted at install. Otherwise it returns
     * false if any permission in MyConfig.login is missing, and it asks once for the whole set.
     * The result does not wait for the user's answer, so they must tap again after granting.
     */
    private boolean isPowerRequest(int requestCode) {
        boolean isRequired = true;
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String str : MyConfig.login) {
            if (!(ContextCompat.checkSelfPermission(mContext, str) ==
                    PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, MyConfig.login, requestCode);
                isRequired = false;
                break;
            }
        }
        return isRequired;
    }

    private void initPop() {
        // Request code 5 is also used for the camera-only request in the capture button below.
        boolean powerRequest = isPowerRequest(5);
        if (!powerRequest){
            showShortToast("没有开启权限");
            return;
        }
        // A new popup is inflated on each open, and the fields button_login, surface_view,
        // iv_photo and ll_pai_next are rebound to it; onCapture and the retake handler act on
        // these latest views.
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.pop_upgrade, null);
        popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        button_login = popupWindow_view.findViewById(R.id.button_login);
        surface_view = popupWindow_view.findViewById(R.id.surface_view);
        iv_photo = popupWindow_view.findViewById(R.id.iv_photo);//照片
        ll_pai_next = popupWindow_view.findViewById(R.id.ll_pai_next);
        LinearLayout diss = popupWindow_view.findViewById(R.id.ll_diss);
        LinearLayout sure = popupWindow_view.findViewById(R.id.ll_sure);

        TextView tv_text = popupWindow_view.findViewById(R.id.tv_name);
        tv_text.setText("测试学习必须人脸识别");
        surface_view.setMaskSize(900, 1600);
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleitemCilckListener.isFastDoubleClick()) {//防止点击时间过快
                    return;
                }
                // Camera permission is checked on every tap; when it is missing the app only asks,
                // so the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OfficialOrderActivity.this, new String[]{Manifest.permission.CAMERA}, 5);
                } else {//拍照方法
                    // This activity is the OnCaptureCallback, so the result comes back in
                    // onCapture.
                    CameraHelper.getInstance().tackPicture(OfficialOrderActivity.this);
                }
            }
        });
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake deletes the last shot and reverses onCapture's visibility swap, then
                // restarts the preview.
                deleteFile();
                surface_view.setVisibility(View.VISIBLE);
                iv_photo.setVisibility(View.GONE);
                button_login.setVisibility(View.VISIBLE);
                ll_pai_next.setVisibility(View.GONE);
                CameraHelper.getInstance().startPreview();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads whatever path onCapture stored last.
                uploadPic(filepath);
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置屏幕透明度
        backgroundAlpha(0.5f);
        //添加弹出、弹入的动画
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        // 显示窗口
        popupWindow.showAtLocation((View) findViewById(R.id.ll_person_message), Gravity.CENTER, 0, 0);
        // Undoes the 0.5 dimming set above, however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Window alpha runs from 0 to 1; 0.5 dims the activity behind the popup, and onDismiss
        // sets it back to 1.
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onCapture(boolean success, String path) {
        // On failure the preview stays visible so the user can shoot again.
        if (!success) {
            showShortToast("拍照失败");
            return;
        }
        // Mirror of the retake handler: the photo and the close/continue buttons appear, and the
        // preview and capture button hide.
        filepath = path;
        iv_photo.setVisibility(View.VISIBLE);
        surface_view.setVisibility(View.GONE);
        button_login.setVisibility(View.GONE);
        ll_pai_next.setVisibility(View.VISIBLE);
        iv_photo.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onCaptureList(boolean success, String path) {

    }

    private void uploadPic(String path){
        showDialg();
        // Request id 2 is the only id uploadListener.onSuccess handles.
        uploadRequest.startUpload("https://api.example/v1/exam/v1/checkStaffPic",2,path,uploadListener);
    }


    private void deleteFile(){
        // A null or empty path is skipped, so a retake before any capture deletes nothing.
        if (filepath!=null&&!filepath.equals("")){
            File file = new File(filepath);
            if (file.exists()){
                file.delete();
            }
        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestID) {
            // The dialog appears only for loads not started by a pull.
            if (!isRefresh){
                showDialg();
            }
        }
        @Override
        public void onSuccess(int requestID ,  String s , JSONObject jsonObject ) {
            disMissDialog();
            int totalPage = jsonObject.optInt("totalPage");
            newsList = gson.fromJson(jsonObject.optJSONArray("list").toString() ,
                    new TypeToken<List<ExerciseBean>>(){}.getType());
            //判断是否有下一页
            boolean hasNextPage = jsonObject.optBoolean("hasNextPage");

            // Tells the refresh view whether a pull-up can load more.
            if (!hasNextPage){
                pv_refresh.isMore(false);
            }else {
                pv_refresh.isMore(true);
            }
            switch (requestID) {
                case 0:
                    // On page 1 an empty result swaps the list for the empty view; otherwise a new
                    // adapter replaces the old rows.
                    if (pageNo == 1) {
                        if (newsList.size() == 0) {
                            pv_refresh.setVisibility(View.GONE);
                            ll_not_data.setVisibility(View.VISIBLE);
                        } else {
                            pv_refresh.setVisibility(View.VISIBLE);
                            ll_not_data.setVisibility(View.GONE);
                            adapter = new ExerciseListAdapter(mContext, newsList,"2");
                            xListView.setAdapter(adapter);
                        }
                    } else {
                        // Later pages are appended only when the server reports more than one
                        // page; for example, page 2 of 3 is added under page 1. The list is then
                        // nudged by one pixel.
                        if (totalPage > 1) {
                            adapter.addAll(newsList);
                            xListView.smoothScrollBy(1, 10);
                        }
                    }
                    break;
                default:
                    break;
            }
            if (pv_refresh!=null){
                pv_refresh.refreshFinish();
            }

        }
        @Override
        public void onError(int requestID ,  int i , String s ) {
            disMissDialog();
            // Undoes the pull-up increment but never goes below 1; for example, a failed page 3
            // leaves pageNo at 2.
            if (pageNo > 1) {
                pageNo--;
            }
            // The server's "没有数据" message is silent, and any other error text is shown.
            if (!"没有数据".equals(s)){
                showShortToast(s);
            }
            if (pv_refresh!=null){
                pv_refresh.refreshFinish();
            }
        }
    };
    private LoadListener uploadListener = new LoadListener() {
        @Override
        public void onStart(int requestID) {
        }

        @Override
        public void onLoading(long total, long current) {
            Log.e("count,current", "count=" + total + ",current=" + current);
        }

        @Override
        public void onSuccess(int requestID, String fromPath, String toPath) {
           disMissDialog();
           if (requestID==2){
               try {
                   // toPath holds the response body, which is parsed as JSON here.
                   JSONObject jsonObjects = new JSONObject(toPath);
                   Log.i("666666666",toPath);
                   JSONObject data = jsonObjects.optJSONObject("data");
                   int code = jsonObjects.getInt("code");
                   // Both code 200 and a checkResult string of "true" are needed to open the exam;
                   // picId and simmark from data are passed on with the stored ids.
                   if (code==200){
                       String checkResult = data.optString("checkResult");
                       if (checkResult.equals("true")){//校验成功
                           showShortToast("验证通过");
                           Intent intent = new Intent(mContext,TextExamActivity.class);
                           intent.putExtra("baseSignUpId",baseSignUpId);
                           intent.putExtra("practiceId",practiceId);
                           intent.putExtra("picId",data.optString("picId"));
                           intent.putExtra("simmark",data.optString("simmark"));
                           startActivity(intent);
                       }else{//校验失败
                           showShortToast("验证失败,图片不匹配");
                       }
                   }else {
                       showShortToast(jsonObjects.getString("msg"));
                   }
                   // The popup closes after any parsed reply, and onDismiss restores the alpha; on
                   // a JSONException it stays open.
                   popupWindow.dismiss();
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }
        }

        @Override
        public void onError(int requestID, int errorCode, String error) {
            // On upload failure the popup stays open, so the user can confirm again or retake.
            disMissDialog();
            showShortToast(error);
        }
    };

}
