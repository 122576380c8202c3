/*
 * Searches by keyword and shows a paged, pull-to-refresh list of practices, exams or mistakes,
 * with the kind of list chosen by the "fourPisotion" intent extra. A keyword search resets to page
 * 1 and calls getList, which picks the endpoint and request code (1 or 2). The shared listener
 * parses each JSON page into beans and either installs a new adapter on page 1 or appends to the
 * existing one. Tapping a row in practice modes opens ExamActivity directly. In exam modes it
 * opens a camera popup, where the photo path from onCapture is uploaded on confirm and a matching
 * face starts TextExamActivity. pageNo, isRefresh and searchContent are shared between the gesture
 * handlers and the listener; baseSignUpId and practiceId carry the tapped row through to the
 * upload callback.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Text;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import com.ralnevel.cityConstruction.modules.Home.activity.ExamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TextExamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseLibListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseListAllAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyPracticMistakesListAdapter;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyPracticesMistakBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SearchExamActivity extends BaseActivity implements OnCaptureCallback {

    private RelativeLayout rl_public_shop;
    private PullRefreshView pv_refresh;
    private ListView xListView;
    private EditText edit_key;
    private LinearLayout ll_person_message, ll_not_data;
    /**
     * pageNo is 1-based and is moved forward by pull-up, reset by search and pull-down, and
     * stepped back by onError when a later page fails; pageSize is fixed at 10 rows per request.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * True when a pull gesture starts the load, so the listener's onStart skips the progress
     * dialog; a keyword search sets it false so the dialog is shown.
     */
    private boolean isRefresh;
    private ArrayAdapter<ExerciseBean> adapter;
    private Gson gson;
    /**
     * Holds only the most recently parsed page, not the accumulated list; accumulation happens
     * inside the adapter via addAll.
     */
    private List<ExerciseBean> newsList = new ArrayList<>();
    private MaskSurfaceView surface_view;
    /**
     * filepath is set by a successful onCapture and read by the confirm and retake buttons;
     * baseSignUpId and practiceId are stored on a row tap in modes 3 and 4 and forwarded after
     * face verification succeeds.
     */
    private String filepath, baseSignUpId, practiceId;
    private PopupWindow popupWindow;
    private RelativeLayout button_login;
    private ImageView iv_photo;
    private UploadRequest uploadRequest;
    private LinearLayout ll_pai_next;
    /**
     * The same request code is used both for the bulk permission request and for the camera-only
     * request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 5;
    private List<MyPracticesMistakBean> myPracticesMistalist = new ArrayList<>();
    private MyPracticMistakesListAdapter myPracticMistakesListAdapter;
    /**
     * Defaults to 1 when the extra is absent. 1 and 2 list practices, 3 and 4 list exams, and any
     * other value lists mistakes with request code 2.
     */
    private int fourPisotion = 1;
    /**
     * Set only by searchProduct and reused by every later page request, so pull-to-refresh keeps
     * the last searched keyword.
     */
    private String searchContent;

    @Override
    public void initView() {
        setContentView(R.layout.search_exam_activity);
        rl_public_shop = (RelativeLayout) bindId(R.id.rl_public_shop);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
        edit_key = (EditText) bindId(R.id.edit_key);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        xListView = (ListView) bindId(R.id.lv_share);
        ll_person_message = (LinearLayout) bindId(R.id.ll_person_message);
        // Focuses the search box and asks for the keyboard as soon as the layout is bound.
        showInput(edit_key);
    }

    public void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void initData() {
        uploadRequest = UploadRequest.getInstance();
        gson = new Gson();
        // Must be read before any list request or row tap, because getList, the click handler,
        // onResume and the listener all branch on this value.
        fourPisotion = getIntent().getIntExtra("fourPisotion", 1);
        rl_public_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        edit_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean bRet = false;
                // Only the keyboard's search action starts a query; other actions return false so
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is passed as-is, so an empty box still triggers a page-1 request.
                    searchProduct(edit_key.getText().toString());
                    bRet = true;
                }
                return bRet;
            }
        });
        // Enables both pull-down and pull-up on the refresh view; each gesture sets isRefresh so
        // no dialog is shown.
        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1, which makes the listener replace the adapter
                // instead of appending.
                pageNo = 1;
                isRefresh = true;
                getList();
            }
        });
        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // With no adapter yet (no results ever shown), pull-up loads page 1; otherwise it
                // asks for the next page, e.g. after page 2 it requests page 3, and if that fails
                // onError drops pageNo back to 2.
                pageNo = xListView.getAdapter() == null ? 1 : pageNo + 1;
                isRefresh = true;
                getList();
            }
        });
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row tap is blocked until the stored "attestationType" flag is true.
                if (!SPUtils.getBoolean(mContext, "attestationType")) {
                    showShortToast("请先去实名认证");
                    return;
                }
                // Modes 1 and 2 open the practice screen directly, modes 3 and 4 require face
                // verification first, and any other mode does nothing on tap.
                if (fourPisotion == 1 || fourPisotion == 2) {
                    ExerciseBean exerciseBean = (ExerciseBean) adapterView.getAdapter().getItem(i);
                    Intent intent = new Intent(mContext, ExamActivity.class);
                    intent.putExtra("baseSignUpId", exerciseBean.getBaseSignUpId());
                    intent.putExtra("practiceId", exerciseBean.getPracticeId());
                    intent.putExtra("fourPisotion", fourPisotion);
                    startActivity(intent);
                } else if (fourPisotion == 3 || fourPisotion == 4) {
                    ExerciseBean exerciseBean = (ExerciseBean) adapterView.getAdapter().getItem(i);
                    // Rows already marked as passed cannot be retaken.
                    if (exerciseBean.isPass()) {
                        showShortToast("测试已通过");
                        return;
                    }
                    // Kept in fields because the upload callback, not this handler, starts the
                    // exam screen.
                    baseSignUpId = exerciseBean.getBaseSignUpId();
                    practiceId = exerciseBean.getPracticeId();
                    initPop();
                }
            }
        });
    }

    /**
     * Returns true below Android M, where no runtime request is made. Otherwise it checks each
     * permission in MyConfig.login, and at the first one missing it requests the whole array and
     * returns false, so the caller stops even if the user then grants it.
     */
    private boolean isPowerRequest(int REQUEST_CODE) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            boolean isPower = true;
            // 检查该权限是否已经获取，未获取则申请
            for (int i = 0; i < MyConfig.login.length; i++) {
                if (ContextCompat.checkSelfPermission(mContext, MyConfig.login[i]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, MyConfig.login, REQUEST_CODE);
                    isPower = false;
                    break;
                }
            }
            return isPower;
        }
    }

    private void initPop() {
        // No popup is shown until every permission is already granted; after granting, the user
        // has to tap the row again.
        if (!isPowerRequest(REQUEST_CODE_ASK_PERMISSIONS)) {
            showShortToast("没有开启权限");
            return;
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_upgrade, null);
        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        button_login = (RelativeLayout) contentView.findViewById(R.id.button_login);
        surface_view = (MaskSurfaceView) contentView.findViewById(R.id.surface_view);
        iv_photo = (ImageView) contentView.findViewById(R.id.iv_photo);
        ll_pai_next = (LinearLayout) contentView.findViewById(R.id.ll_pai_next);
        LinearLayout ll_diss = (LinearLayout) contentView.findViewById(R.id.ll_diss);
        LinearLayout ll_sure = (LinearLayout) contentView.findViewById(R.id.ll_sure);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        tv_name.setText("考试必须人脸识别");
        // The camera mask is sized at 900 by 1600.
        surface_view.setMaskSize(900, 1600);
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped so a second capture is not started while one is in
                // progress.
                if (NoDoubleitemCilckListener.isFastDoubleClick()) {
                    return;
                }
                // Camera permission is checked again before each shot; if it has to be requested,
                // this tap ends and the user must press again.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SearchExamActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_ASK_PERMISSIONS);
                    return;
                }
                // The capture result comes back asynchronously through onCapture on this activity.
                CameraHelper.getInstance().tackPicture(SearchExamActivity.this);
            }
        });
        ll_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake: the previous photo file is removed, the preview and shutter button come
                // back, the confirm row hides, and the camera preview restarts.
                deleteFile();
                surface_view.setVisibility(View.VISIBLE);
                iv_photo.setVisibility(View.GONE);
                button_login.setVisibility(View.VISIBLE);
                ll_pai_next.setVisibility(View.GONE);

                CameraHelper.getInstance().startPreview();
            }
        });
        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploads whatever path the last successful onCapture stored.
                uploadPic(filepath);
            }
        });
        // The popup takes focus, and touches outside it do not close it, so it is closed only by
        // the upload callback or by back navigation.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half brightness while the popup is open; the dismiss listener below
        // restores full opacity.
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        popupWindow.showAtLocation(ll_person_message, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * @param bgAlpha 1.0-0.0 由明到暗
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void uploadPic(String path) {
        showDialg();
        // Request code 2 is what onSuccess checks before parsing the verification result.
        uploadRequest.startUpload("https://exam.example/v1/exam/v1/checkStaffPic", 2, path, uploadListener);
    }

    /**
     * Handles the face-photo upload: only the final result is acted on, and progress is just
     * logged.
     */
    private LoadListener uploadListener = new LoadListener() {
        @Override
        public void onStart(int requestCode) {
        }

        @Override
        public void onSuccess(int requestCode, String msg, String data) {
            disMissDialog();
            // Responses carrying any other request code are ignored apart from closing the dialog.
            if (requestCode == 2) {
                JSONObject jo = null;
                try {
                    jo = new JSONObject(data);
                    Log.i("666666666", data);
                    JSONObject dataJo = jo.optJSONObject("data");
                    // A top-level "code" of 200 means the request was handled; the face only
                    // counts as matched when data.checkResult is the string "true", and then picId
                    // and simmark are forwarded to the exam screen.
                    int state = jo.getInt("code");
                    if (state == 200) {
                        if (dataJo.optString("checkResult").equals("true")) {
                            showShortToast("验证通过");

                            Intent intent = new Intent(mContext, TextExamActivity.class);
                            intent.putExtra("baseSignUpId", baseSignUpId);
                            intent.putExtra("practiceId", practiceId);
                            intent.putExtra("picId", dataJo.optString("picId"));
                            intent.putExtra("simmark", dataJo.optString("simmark"));
                            startActivity(intent);
                        } else {
                            showShortToast("验证失败,图片不匹配");
                        }
                    } else {
                        // For non-200 codes the server's own "msg" text is shown.
                        showShortToast(jo.getString("msg"));
                    }
                    // The popup closes after a match, a mismatch or a non-200 code. On a JSON
                    // parse failure or onError it stays open so the user can retake or resend.
                    popupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int requestCode, int errorType, String msg) {
            disMissDialog();
            showShortToast(msg);
        }

        @Override
        public void onLoading(long fileSize, long uploadSize) {
            Log.e("count,current", "count=" + fileSize + ",current=" + uploadSize);
        }
    };

    /**
     * Starts a new search from page 1 with the dialog shown; the keyword is stored for later page
     * requests.
     */
    private void searchProduct(String key) {
        searchContent = key;
        pageNo = 1;
        isRefresh = false;
        getList();
    }

    /**
     * Shared by all three list requests: what == 1 carries practice or exam beans, what == 2
     * carries mistake beans.
     */
    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int code, String msg) {
            disMissDialog();
            // Rolls back the page that failed so the next pull-up asks for it again; page 1 is
            // never decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
            showShortToast(msg);
        }

        @Override
        public void onSuccess(int what, String msg, JSONObject jsonObject) {
            disMissDialog();
            if (what == 1) {
                JSONObject jb = jsonObject;
                int totalPage = jb.optInt("totalPage");
                // Parses the "list" array of this page into beans, replacing the previous page's
                // list.
                newsList = gson.fromJson(
                        jb.optJSONArray("list").toString(),
                        new TypeToken<List<ExerciseBean>>() {
                        }.getType());
                // hasNextPage decides whether pull-up loading stays available.
                if (!jb.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // On page 1 an empty result swaps the list for the no-data view. Otherwise a new
                // adapter is built: modes 3 and 4 use the exam adapter with the mode as a string,
                // mode 2 the library adapter, and mode 1 the plain practice adapter.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        if (fourPisotion == 3 || fourPisotion == 4) {
                            adapter = new ExerciseListAllAdapter(mContext,
                                    newsList, String.valueOf(fourPisotion));
                            xListView.setAdapter(adapter);
                        } else {
                            if (fourPisotion == 2) {
                                adapter = new ExerciseLibListAdapter(mContext,
                                        newsList);
                            } else {
                                adapter = new ExerciseListAdapter(mContext,
                                        newsList, String.valueOf(fourPisotion));
                            }
                            xListView.setAdapter(adapter);
                        }
                    }
                } else {
                    // Later pages are appended to the current adapter only when the server reports
                    // more than one page in total; the one-pixel scroll then nudges the list.
                    if (totalPage > 1) {
                        adapter.addAll(newsList);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            // Mirrors the branch above for the mistakes list, using its own list and adapter
            // fields.
            if (what == 2) {
                JSONObject jb = jsonObject;
                int totalPage = jb.optInt("totalPage");
                myPracticesMistalist = gson.fromJson(
                        jb.optJSONArray("list").toString(),
                        new TypeToken<List<MyPracticesMistakBean>>() {
                        }.getType());
                if (!jb.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                if (pageNo == 1) {
                    if (myPracticesMistalist.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        myPracticMistakesListAdapter = new MyPracticMistakesListAdapter(mContext,
                                myPracticesMistalist);
                        xListView.setAdapter(myPracticMistakesListAdapter);
                    }
                } else {
                    if (totalPage > 1) {
                        myPracticMistakesListAdapter.addAll(myPracticesMistalist);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            // Ends the pull animation after either branch, so a gesture-started load does not stay
            // spinning.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };

    /**
     * Chooses the endpoint from fourPisotion and sends the current page, page size and keyword.
     * Practice and exam lists use request code 1, the mistakes list uses 2, and that code is what
     * the listener branches on.
     */
    private void getList() {
        if (fourPisotion == 1 || fourPisotion == 2) {
            // 类型 2 在接口中以 3 查询
            netRequest.startBaseRequest("http://exam.example/v1/practice/v1/getPracticeList?"
                            + NetParams.getPracticeList(String.valueOf(pageNo), String.valueOf(pageSize), "", "",
                            "", String.valueOf(fourPisotion != 2 ? fourPisotion : 3), "", searchContent)
                    , 1, "",
                    1, listener);
        } else if (fourPisotion == 3 || fourPisotion == 4) {
            // Exam type is the mode minus 2, so mode 3 queries type 1 and mode 4 queries type 2.
            netRequest.startBaseRequest("http://exam.example/v1/exam/v1/getExamList?"
                            + NetParams.getExamList(String.valueOf(pageNo), String.valueOf(pageSize), String.valueOf(fourPisotion - 2), "", "", "", "", searchContent)
                    , 1
                    , "", 1, listener);
        } else {
            netRequest.startBaseRequest("http://exam.example/v1/mistakes/v1/getMistakesList?" + NetParams.getMistakesList(String.valueOf(pageNo), String.valueOf(pageSize),
                    "", "", "", "", searchContent)
                    , 1, "", 2, listener);
        }
    }

    @Override
    public void onCapture(boolean success, String filepath) {
        if (!success) {
            showShortToast("拍照失败");
            return;
        }
        this.filepath = filepath;
        iv_photo.setVisibility(View.VISIBLE);
        surface_view.setVisibility(View.GONE);
        button_login.setVisibility(View.GONE);

        ll_pai_next.setVisibility(View.VISIBLE);
        //图片显示到imageview 上
        iv_photo.setImageBitmap(BitmapFactory.decodeFile(filepath));
    }

    @Override
    public void onCaptureList(boolean success, String data) {
    }

    /**
     * Does nothing when no photo has been taken yet (null or empty path); otherwise removes the
     * file if it is still on disk.
     */
    private void deleteFile() {
        // 销毁 清理拍照的图片
        if (filepath == null || filepath.equals("")) {
            return;
        }
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fourPisotion == 2) {
            if (adapter != null) {
                if (adapter.getCount() > 0) {
                    pageNo = 1;
                    getList();
                }
            }
        }
    }
}
