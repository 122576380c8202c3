/*
 * Shows one page at a time of practice, exam or mistake records in a pull-to-refresh list, and
 * runs a face-photo check before an exam can be opened. The filters (proType,
 * practiceSecondTypeId, threeId, deptId, the status chip index answerType) are shared fields, set
 * by arguments, EventBus "refreshExamTwo" events and chip taps, and every load goes through
 * getList, which reads the current tab from ExamFragment.currentChoose. Responses come back to one
 * JsonRequestListener and are told apart by request code: 1 for practice and exam lists, 2 for
 * mistakes, 3 for the exam check. For exam tabs the path is item click, then checkExamInfo, then
 * initPop and its camera popup, then onCapture, then uploadPic, and finally uploadListener, which
 * opens TextExamActivity when the photo matches.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.Home.activity.ExamActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.MyAttetActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.TextExamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyTwoAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseLibListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseListAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.ExerciseListAllAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyPracticMistakesListAdapter;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.cityConstruction.modules.bean.Home.ExerciseBean;
import com.ralnevel.cityConstruction.modules.bean.Home.MyPracticesMistakBean;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.UserBean;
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

public class Exerciseragment extends LazyLoadFragment implements OnCaptureCallback {

    /**
     * Request code used both for the permission list in MyConfig.login and for the camera
     * permission asked from the popup.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 8;
    private ListView xListView;

    /**
     * Page size sent with every list request; pageNo starts at 1, and a pull-up adds one to it.
     */
    private int pageSize = 10;
    private int pageNo = 1;

    /**
     * Holds only the most recently parsed page; on later pages its items are appended to the
     * current adapter rather than kept here.
     */
    private List<ExerciseBean> newsList = new ArrayList<>();
    private ArrayAdapter<ExerciseBean> adapter;
    private ExerciseListAllAdapter allAdapter;
    private Gson gson;

    private String proType;
    private String practiceSecondTypeId;
    private PullRefreshView pv_refresh;
    /**
     * Only ever set to true in this code, so once any refresh or filter event has happened,
     * onStart stops showing the loading dialog for later requests.
     */
    private boolean isRefresh;
    private LinearLayout ll_not_data;
    /**
     * Tab selector, 1 to 5; getList overwrites it from ExamFragment.currentChoose before each
     * request, so any value set elsewhere lasts only until the next load.
     */
    private int fourPisotion = 1;
    private List<MyPracticesMistakBean> myPracticesMistalist = new ArrayList<>();
    private MyPracticMistakesListAdapter myPracticMistakesListAdapter;
    private UserBean userBean;
    private int deptId = 0;
    private String threeId;

    private TextView tv_qrcode;
    private RecyclerView rv_activity;
    /**
     * Index of the checked status chip, 0 to 3; it is sent only by the tab 2 request.
     */
    private int answerType;
    private ClaifyTwoAdapter myNewActivitydapter;
    private LinearLayout ll_qrcode;

    @Override
    public void initView() {
        xListView = (ListView) bindId(R.id.lv_share);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
        ll_qrcode = (LinearLayout) bindId(R.id.ll_qrcode);
        tv_qrcode = (TextView) bindId(R.id.tv_qrcode);
        rv_activity = (RecyclerView) bindId(R.id.rv_activity);
        // Only tab 2 has a status filter, so the chip row is revealed only for it; its starting
        // visibility comes from the layout.
        if (fourPisotion == 2) {
            rv_activity.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_activity.setLayoutManager(layoutManager);
        // The four chips share the id "0" and are told apart only by position, which becomes
        // answerType when a chip is tapped.
        String[] arr = {"全部", "待练习", "练习中", "已完成",};
        ArrayList<ChildrenListBean> listChar = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            listChar.add(new ChildrenListBean("0", arr[i]));
        }
        listChar.get(0).setCheck(true);
        myNewActivitydapter = new ClaifyTwoAdapter(mContext, listChar, true);
        rv_activity.setAdapter(myNewActivitydapter);
        // A chip change reloads from page 1 but leaves isRefresh alone, so the loading dialog
        // shows only while isRefresh is still false.
        myNewActivitydapter.setDataChangedListener((label, pos) -> {
            answerType = pos;
            pageNo = 1;
            getList(proType, practiceSecondTypeId, threeId);
        });

        ll_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR panel needs a true "attestationType" flag in SPUtils; without it the user
                // is sent to the verification prompt instead.
                if (!SPUtils.getBoolean(mContext, "attestationType")) {
                    gotoAuthentication();
                    return;
                }
                EventBus.getDefault().post(new TabUIEvent("QRCODE", "", ""));
            }
        });
    }

    @Override
    public void initData() {
        // intText loads the list and wires xListView and pv_refresh, which initView binds, so
        // initView has to run first.
        uploadRequest = UploadRequest.getInstance();
        // Reads the proType argument stored by newInstance; getArguments() must be non-null, so
        // create the fragment through newInstance.
        proType = getArguments().getString("proType");
        gson = new Gson();
        intText();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initLogin() {
        super.initLogin();
        Log.d("initLogin", "initLogin");
        // Reloads with the current filters and page, for example after the user logs in.
        getList(proType, practiceSecondTypeId, threeId);
    }

    @Override
    public void initListener() {
        // Registering here is paired with unregistering in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // Any other message is ignored. The event's fields map onto the filters: staffAnswers to
        // practiceSecondTypeId, position to proType, twoPositon to threeId, fourPosition to the
        // tab, and fivePosition to deptId.
        if ("refreshExamTwo".equals(event.getMsg())) {
            // A filter change always starts again at page 1, so onSuccess swaps in a new adapter
            // instead of appending.
            pageNo = 1;
            isRefresh = true;
            practiceSecondTypeId = String.valueOf(event.getStaffAnswers());
            proType = String.valueOf(event.getPosition());
            threeId = String.valueOf(event.getTwoPositon());
            fourPisotion = event.getFourPosition();
            if (fourPisotion == 2) {
                // Entering tab 2 resets the status filter to the first chip, so the data and the
                // checked chip stay in step.
                answerType = 0;
                rv_activity.setVisibility(View.VISIBLE);
                myNewActivitydapter.check(0);
            } else {
                rv_activity.setVisibility(View.GONE);
            }
            deptId = event.getFivePosition();
            Log.i("onEventMainThread", proType + "---8888---" + practiceSecondTypeId + "--" + "666" + "---" + threeId + "--deptId" + "---" + deptId);
            getList(proType, practiceSecondTypeId, threeId);
        }
    }


    private void intText() {

        // Loads the first page before the refresh listeners are attached.
        getList(proType, practiceSecondTypeId, threeId);

        PullRefreshUtil.setRefresh(pv_refresh, true, true);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeId);
            }
        });

        pv_refresh.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                // Moves to the next page before the request; if the request fails, onError steps
                // pageNo back, so a failed load from page 3 returns it to 2.
                pageNo++;
                isRefresh = true;
                getList(proType, practiceSecondTypeId, threeId);
            }
        });

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Practice tabs open ExamActivity directly. Exam tabs 3 and 4 need verification
                // and a not-yet-passed test, and then go through the server check and the face
                // popup.
                if (fourPisotion == 1||fourPisotion == 2) {
                    ExerciseBean exerciseBean = (ExerciseBean) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(mContext, ExamActivity.class);
                    intent.putExtra("baseSignUpId", exerciseBean.getBaseSignUpId());
                    intent.putExtra("practiceId", exerciseBean.getPracticeId());
                    intent.putExtra("fourPisotion", fourPisotion);
                    startActivity(intent);
                }
                else if (fourPisotion == 3 || fourPisotion == 4) {
                if (!SPUtils.getBoolean(mContext, "attestationType")) {
                    gotoAuthentication();
                    return;
                }
                    ExerciseBean testBean = (ExerciseBean) parent.getAdapter().getItem(position);
                    boolean pass = testBean.isPass();
                    if (pass) {
                        showShortToast("测试已通过");
                        return;
                    }

                    // Kept in fields because the exam activity is only started later, in
                    // uploadListener, after the photo upload succeeds.
                    baseSignUpId = testBean.getBaseSignUpId();
                    practiceId = testBean.getPracticeId();
                    checkExamInfo(testBean.getPracticeId());
                }
            }
        });
    }

    /**
     * The positive button opens MyAttetActivity; the negative button has an empty handler, so the
     * dialog simply closes.
     */
    private void gotoAuthentication() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("您没有实名认证哦~");
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(mContext, MyAttetActivity.class);
                startActivity(intent);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    private void checkExamInfo(String practiceId) {
        // A null or empty id sends no request, so the face popup never opens for that item.
        if (practiceId == null) return;
        if (practiceId.isEmpty()) return;
        String url = "https://exam-api.example/v1/exam/v1/checkExam?";
        String param = NetParams.checkExam(practiceId);
        // Request code 3 makes onSuccess call initPop; the response body itself is not read.
        netRequest.startBaseRequest(url + param, 1, "", 3, listener);
    }


    /**
     * Both values go into the arguments bundle; initData reads only "proType".
     */
    public static Exerciseragment newInstance(String proType, String pos) {
        Bundle args = new Bundle();
        Exerciseragment fragment = new Exerciseragment();
        args.putString("proType", proType);
        args.putString("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The third parameter shadows the answerType field and is filled by callers with threeId; the
     * tab 2 branch reaches the chip index through this.answerType.
     */
    private void getList(String proType, String practiceSecondTypeId, String answerType) {
        // Tab mapping: 1 asks getPracticeList with type "1"; 2 asks it with type "3" plus the
        // status filter; 3 and 4 ask getExamList with type fourPisotion - 2 (3 gives "1", 4 gives
        // "2"); 5 asks getMistakesList; any other value sends no request and shows only the QR
        // code panel.
        fourPisotion = ExamFragment.currentChoose;
        // Hidden at the start of every call and shown again only in the fallback branch, so
        // switching back to a list tab clears the QR panel.
        ll_qrcode.setVisibility(View.GONE);
        if (fourPisotion == 1) {
            String url = "https://exam-api.example/v1/practice/v1/getPracticeList?";
            String param = NetParams.getPracticeList(String.valueOf(pageNo), String.valueOf(pageSize), proType, practiceSecondTypeId, answerType, String.valueOf(fourPisotion), String.valueOf(deptId), "");
            netRequest.startBaseRequest(url + param, 1, "", 1, listener);
        } else if(fourPisotion == 2){
            String url = "https://exam-api.example/v1/practice/v1/getPracticeList?";
            // Tab 2 asks the practice list with type "3", and also sends the chip index (0 to 3)
            // through the longer NetParams.getPracticeList overload.
            String param = NetParams.getPracticeList(String.valueOf(pageNo), String.valueOf(pageSize), proType, practiceSecondTypeId, answerType, String.valueOf(3), String.valueOf(deptId), "",this.answerType);
            netRequest.startBaseRequest(url + param, 1, "", 1, listener);
        } else if (fourPisotion == 3 || fourPisotion == 4) {
            String url = "https://exam-api.example/v1/exam/v1/getExamList?";
            // For example, tab 4 sends type String.valueOf(4 - 2) = "2".
            String param = NetParams.getExamList(String.valueOf(pageNo), String.valueOf(pageSize), String.valueOf(fourPisotion - 2), proType, practiceSecondTypeId, answerType, String.valueOf(deptId), "");
            netRequest.startBaseRequest(url + param, 1, "", 1, listener);
        } else if (fourPisotion == 5) {
            String url = "https://exam-api.example/v1/mistakes/v1/getMistakesList?";
            String param = NetParams.getMistakesList(String.valueOf(pageNo), String.valueOf(pageSize), proType, practiceSecondTypeId, answerType, String.valueOf(deptId), "");
            netRequest.startBaseRequest(url + param, 1, "", 2, listener);
        } else {
            // The fallback branch hides both the list and the empty panel, because otherwise a
            // list left over from an earlier tab would stay on screen.
            ll_not_data.setVisibility(View.GONE);
            pv_refresh.setVisibility(View.GONE);
            ll_qrcode.setVisibility(View.VISIBLE);
        }
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int request_code) {
            if (!isRefresh) {
                showDialg();
            }
        }

        @Override
        public void onError(int request_code, int errCode, String msg) {
            disMissDialog();
            // Only the list requests (codes 1 and 2) page, so only they undo a pull-up increment;
            // pageNo never falls below 1.
            if ((request_code == 1 || request_code == 2) && pageNo > 1) {
                pageNo--;
            }
            // The message is compared exactly; a server reply of "没有数据" is silent, and every other
            // error is shown as a toast.
            if (!"没有数据".equals(msg)) {
                showShortToast(msg);
            }

            // The spinner is finished on every error, so a failed pull does not leave it running.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }

        @Override
        public void onSuccess(int request_code, String result, JSONObject object) {
            disMissDialog();
            if (request_code == 1) {
                // Read before the page is handled; on later pages, items are appended only when
                // totalPage is over 1.
                int totalPage = object.optInt("totalPage");
                // Assumes the response has a "list" array; if optJSONArray returns null, the
                // toString call throws.
                newsList = gson.fromJson(object.optJSONArray("list").toString(), new TypeToken<List<ExerciseBean>>() {
                }.getType());

                // A missing hasNextPage counts as false, which turns off pull-up loading.
                if (!object.optBoolean("hasNextPage")) {
                    pv_refresh.isMore(false);
                } else {
                    pv_refresh.isMore(true);
                }
                // The first page builds a new adapter that matches the tab. An empty first page
                // hides the list and shows the no-data panel, and later pages reuse the adapter
                // made for page 1.
                if (pageNo == 1) {
                    if (newsList.size() == 0) {
                        pv_refresh.setVisibility(View.GONE);
                        ll_not_data.setVisibility(View.VISIBLE);
                    } else {
                        pv_refresh.setVisibility(View.VISIBLE);
                        ll_not_data.setVisibility(View.GONE);
                        if (fourPisotion == 3 || fourPisotion == 4) {
                            allAdapter = new ExerciseListAllAdapter(mContext, newsList, String.valueOf(fourPisotion));
                            xListView.setAdapter(allAdapter);
                        }
                        else if (fourPisotion == 2) {
                            adapter = new ExerciseLibListAdapter(mContext, newsList);
                            xListView.setAdapter(adapter);
                        }
                        else {
                            adapter = new ExerciseListAdapter(mContext, newsList, String.valueOf(fourPisotion));
                            xListView.setAdapter(adapter);
                        }

                    }
                } else {
                    if (totalPage > 1) {

                        // Which adapter receives the items depends on the tab at response time, so
                        // it assumes the tab has not changed since page 1 was loaded.
                        if (fourPisotion == 3 || fourPisotion == 4) {
                            allAdapter.addAll(newsList);
                        } else {
                            adapter.addAll(newsList);
                        }
                        // Scrolls the list by one pixel over 10 ms after the append.
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            if (request_code == 2) {
                int totalPage = object.optInt("totalPage");

                // The mistakes tab follows the same first-page and append rules as code 1, but
                // with its own list and adapter.
                myPracticesMistalist = gson.fromJson(object.optJSONArray("list").toString(), new TypeToken<List<MyPracticesMistakBean>>() {
                }.getType());

                if (!object.optBoolean("hasNextPage")) {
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
                        myPracticMistakesListAdapter = new MyPracticMistakesListAdapter(mContext, myPracticesMistalist);
                        xListView.setAdapter(myPracticMistakesListAdapter);
                    }
                } else {
                    if (totalPage > 1) {
                        myPracticMistakesListAdapter.addAll(myPracticesMistalist);
                        xListView.smoothScrollBy(1, 10);
                    }
                }
            }
            // The exam check only has to succeed; its success alone opens the camera popup.
            if (request_code == 3) {
                initPop();
            }


            // Finishes the pull spinner on every successful response, whatever the request code.
            if (pv_refresh != null) {
                pv_refresh.refreshFinish();
            }
        }
    };

    private UploadRequest uploadRequest;
    /**
     * Handles the photo upload started by uploadPic, which uses request code 2; the other request
     * codes are ignored here.
     */
    private LoadListener uploadListener = new LoadListener() {
        @Override
        public void onStart(int requestCode) {

        }

        @Override
        public void onLoading(long count, long current) {
            Log.e("count,current", "count=" + count + ",current=" + current);

        }

        @Override
        public void onSuccess(int requestCode, String result, String response) {
            disMissDialog();
            if (requestCode == 2) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    Log.i("666666666", response);
                    JSONObject jsonObject = responseJson.optJSONObject("data");
                    // Only code 200 with a "checkResult" of the string "true" opens the exam. A
                    // failed match or any other code shows a message and stays on the current
                    // screen.
                    if (responseJson.getInt("code") == 200) {
                        String checkResult = jsonObject.optString("checkResult");
                        if (checkResult.equals("true")) {
                            showShortToast("验证通过");
                            // Passes along the ids saved at item click, together with picId and
                            // simmark from the response data.
                            Intent intent = new Intent(mContext, TextExamActivity.class);
                            intent.putExtra("baseSignUpId", baseSignUpId);
                            intent.putExtra("practiceId", practiceId);
                            intent.putExtra("picId", jsonObject.optString("picId"));
                            intent.putExtra("simmark", jsonObject.optString("simmark"));
                            startActivity(intent);
                        } else {
                            showShortToast("验证失败,图片不匹配");
                        }
                    } else {
                        showShortToast(responseJson.getString("msg"));
                    }
                    // Closes the popup after a match, a failed match or a server error alike; only
                    // a JSONException skips the dismissal.
                    popupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // An upload error only closes the loading dialog, so the popup stays open and the user can
        // try again.
        @Override
        public void onError(int requestCode, int errCode, String errMessage) {
            disMissDialog();
        }
    };

    private String baseSignUpId;
    private String practiceId;


    /**
     * Before API 23 permissions are granted at install, so it returns true. Otherwise it stops at
     * the first missing permission in MyConfig.login, asks for the whole list again and returns
     * false, so the caller has to be triggered again after the user grants them.
     */
    private boolean isPowerRequest(int code) {
        boolean hasPower = true;
        //6.0以上需要权限申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (int i = 0; i < MyConfig.login.length; i++) {
            boolean hasAllPermission = ContextCompat.checkSelfPermission(mContext, MyConfig.login[i]) == PackageManager.PERMISSION_GRANTED;
            if (!hasAllPermission) {
                hasPower = false;
                ActivityCompat.requestPermissions(getActivity(), MyConfig.login, code);
                break;
            }
        }
        return hasPower;
    }

    private PopupWindow popupWindow;
    private RelativeLayout button_login;
    private MaskSurfaceView surface_view;
    private ImageView iv_photo;
    private LinearLayout ll_pai_next;

    private void initPop() {
        // Without the permissions the popup is not built; the user has to tap the exam item again
        // after granting them.
        if (!isPowerRequest(REQUEST_CODE_ASK_PERMISSIONS)) {
            showShortToast("没有开启权限");
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_upgrade, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button_login = (RelativeLayout) view.findViewById(R.id.button_login);
        surface_view = (MaskSurfaceView) view.findViewById(R.id.surface_view);
        iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        ll_pai_next = (LinearLayout) view.findViewById(R.id.ll_pai_next);
        LinearLayout ll_diss = (LinearLayout) view.findViewById(R.id.ll_diss);
        LinearLayout ll_sure = (LinearLayout) view.findViewById(R.id.ll_sure);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText("考试必须人脸识别");
        // Sets the camera mask size on the surface view to 900 by 1600.
        surface_view.setMaskSize(900, 1600);
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips rapid repeat taps so that only one capture starts.
                if(NoDoubleitemCilckListener.isFastDoubleClick()){
                    return;
                }
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Asks only for the camera and returns; the user has to tap again once it is
                    // granted.
                    ActivityCompat.requestPermissions(parentActivity,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_ASK_PERMISSIONS);
                    return;
                }
                //保存拍照
                CameraHelper.getInstance().tackPicture(Exerciseragment.this);

            }
        });
        ll_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake: deletes the last capture, switches back from the still image to the live
                // preview and restarts it.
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
            public void onClick(View v) {
                Log.d("Exerciseragment", "uploadPicAAA:");
                // Uploads whatever onCapture last stored in filepath.
                uploadPic(filepath);
            }
        });

        // Focusable and not dismissed by outside touches, so only the buttons, a back press or
        // uploadListener close it; the background drawable is set together with these flags.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole activity window while the popup is up; the dismiss listener sets it back
        // to 1.
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);  //添加动画
        // Anchored to ll_person_message in the parent activity, so that view has to exist in the
        // host layout.
        popupWindow.showAtLocation((View) parentActivity.findViewById(R.id.ll_person_message), Gravity.CENTER, 0, 0);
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
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's window, which requires the fragment to still be
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private String filepath;

    @Override
    public void onCapture(boolean success, String filepath) {
        Log.d("Exerciseragment", "onCapture:" + filepath + ",success:" + success);
        if (!success) {
            popupWindow.dismiss();
            return;
        }
        this.filepath = filepath;
        iv_photo.setVisibility(View.VISIBLE);
        surface_view.setVisibility(View.GONE);
        button_login.setVisibility(View.GONE);
        ll_pai_next.setVisibility(View.VISIBLE);
        // Decodes the file at full size into the preview ImageView.
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        iv_photo.setImageBitmap(bitmap);
    }

    @Override
    public void onCaptureList(boolean success, String filepath) {
        Log.d("Exerciseragment", "onCaptureList:" + filepath + ",success:" + success);
    }

    /**
     * Shows the loading dialog, which uploadListener closes on success or error, and sends the
     * file under request code 2.
     */
    private void uploadPic(String filepath) {
        Log.d("Exerciseragment", "uploadPic:" + filepath);
        showDialg();
        String url = "https://exam-api.example/v1/exam/v1/checkStaffPic";
        uploadRequest.startUpload(url, 2, filepath, uploadListener);
    }

    /**
     * 删除图片
     */
    private void deleteFile() {

        Log.d("Exerciseragment", "deleteFile:" + filepath);
        // Does nothing for a null or empty path; after a delete, filepath still names the removed
        // file until the next capture replaces it.
        if (filepath == null) return;
        if (filepath.equals("")) return;
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }

    }
}
