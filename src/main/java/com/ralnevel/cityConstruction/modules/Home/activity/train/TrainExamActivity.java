/*
 * Runs a timed practice or test session: it loads the question set, shows one page per question,
 * and submits the answers for scoring. getList requests the question groups, and the JSON listener
 * flattens them into testBean, builds one MyExamFragment per question and binds them to the
 * ViewPager. At submit time, getPutList reads the selection flags on those same subject beans,
 * posts them from a background thread, and hands the response to mHandler. mHandler then shows the
 * score dialog. initPop uses the same flags to count right and wrong answers for the answer-card
 * popup, and a TabUIEvent from that card jumps the pager to the chosen question.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.SuccessDialogFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.MyExamFragment;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamAnswerListadapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.receiver.CreditReportDialog;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.widgets.ListViewForScrollView;
import com.ralnevel.tools.widgets.NetUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainExamActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private ViewPager vp_list;
    private RelativeLayout rl_exam_previous;
    private RelativeLayout rl_exam_next;
    private RelativeLayout rl_dati;
    private JSONObject datas;
    private LinearLayout ll_jiaojuan;
    /**
     * Index of the page currently shown, updated only by SwitchPageChangeListener. The next and
     * previous buttons and the answer-card adapter all read it.
     */
    private int curPositio = 0;
    private PopupWindow popupWindow;
    private Message msg;
    private TextView tv_time;
    private TextView text_common_title;
    /**
     * Number of seconds shown on the clock. update_thread adds one on each tick, so the clock
     * counts up from zero rather than down.
     */
    private long leftTime;
    private LoginResultBean loginResultBean;
    private String baseSignUpId;
    private String practiceRecordId;
    private String totalSubjectNum;
    private String totalScore;
    private String type;
    private String practiceId;
    /**
     * lianxiBean holds the question groups as the server returns them. testBean is all their
     * subjects flattened in the same order, so a subject's position in testBean is also its
     * ViewPager page index.
     */
    private List<LianxiBean.DataBean> lianxiBean = new ArrayList<>();
    private List<LianxiBean.DataBean.SubjectBean> testBean = new ArrayList<>();
    MyExamViewPagerAdapter mViewPagerAdapter;
    private List<MyExamFragment> fragmentList = new ArrayList<>();
    /**
     * Both counters start at 1 rather than 0, and initPop subtracts that offset again before
     * displaying them.
     */
    private int RightNum = 1;
    private int FalseNum = 1;
    private Gson gson;

    /**
     * Receives the submission response on the main thread. getPutList's worker thread sends
     * message 1 with the raw response body as obj.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    JSONObject object = null;
                    try {
                        object = new JSONObject((String) msg.obj);
                        Log.i("handleMessage", object.toString() + ",8888");
                        JSONObject data = object.optJSONObject("data");
                        int code = object.optInt("code");
                        String msgg = object.optString("msg");
                        // code is the server's status field inside the JSON body, separate from
                        // the HTTP 200 the worker thread already checked; on any other code the
                        // server's msg text is shown.
                        if (code == 200) {
                            disMissDialog();
                            showShortToast("提交成功");
                            String score = data.optString("practiceScore");
                            Log.d("score", "score:" + score);
                            String channel = text_common_title.getText().toString();
                            SuccessDialogFragment fragment = new SuccessDialogFragment(channel, score, totalSubjectNum);
                            // commitAllowingStateLoss lets the dialog be added even if the
                            // activity state has already been saved. The result callback set just
                            // after it closes the activity when the dialog's back action fires.
                            getFragmentManager().beginTransaction().add(fragment, "SuccessDialogFragment").commitAllowingStateLoss();
                            fragment.setSuccessDialogResult(new SuccessDialogFragment.SuccessDialogResult() {
                                @Override
                                public void onBack() {
                                    finish();
                                }
                            });
                        } else {
                            disMissDialog();
                            showShortToast(msgg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    @Override
    public void initView() {
        setContentView(R.layout.activity_exam);
        iv_back = (ImageView) bindId(R.id.iv_back);
        vp_list = (ViewPager) bindId(R.id.vp_list);
        rl_exam_previous = (RelativeLayout) bindId(R.id.rl_exam_previous);
        rl_exam_next = (RelativeLayout) bindId(R.id.rl_exam_next);
        rl_dati = (RelativeLayout) bindId(R.id.rl_dati);
        tv_time = (TextView) bindId(R.id.tv_time);
        text_common_title = (TextView) bindId(R.id.text_common_title);
        ll_jiaojuan = (LinearLayout) bindId(R.id.ll_jiaojuan);
    }

    @Override
    public void initData() {
        gson = new Gson();
        EventBus.getDefault().register(this);
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        baseSignUpId = getIntent().getStringExtra("baseSignUpId");
        practiceId = getIntent().getStringExtra("practiceId");
        type = getIntent().getStringExtra("type");
        getList();
    }

    /**
     * Builds the detail URL from the sign-up id, practice id and the current channel, then starts
     * the request; the answer arrives in listener.
     */
    private void getList() {
        String url = "http://train.example/v3/practice/v1/getPracticeDetails?";
        String first = NetParams.getPracticeDetailsV3(baseSignUpId, practiceId, TrainAndTestActivity.Companion.getChannel());
        netRequest.startBaseRequest(url + first, 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            showDialg();
        }

        @Override
        public void onSuccess(int tag, String strResult, JSONObject jsonResult) {
            disMissDialog();
            if (tag == 0) {
                JSONArray data = jsonResult.optJSONArray("data");
                boolean hasLimitTime = jsonResult.optBoolean("hasLimitTime");
                practiceRecordId = jsonResult.optString("practiceRecordId");
                totalScore = jsonResult.optString("totalScore");
                totalSubjectNum = jsonResult.optString("totalSubjectNum");
                // The elapsed-time clock is started only for practices without a time limit; with
                // a limit, tv_time is never updated here.
                if (!hasLimitTime) {
                    leftTime = 0;
                    handler.postDelayed(update_thread, 1);
                }
                text_common_title.setText(jsonResult.optString("practiceName"));
                lianxiBean = (List<LianxiBean.DataBean>) gson.fromJson(data.toString(), new TypeToken<List<LianxiBean.DataBean>>() {
                }.getType());
                // Copies each group's subject type name and examination area id onto every subject
                // in it before flattening. getPutList and initPop read the type name to tell
                // multiple-choice questions apart, and getPutList sends the area id with each
                // answer.
                for (int i = 0; i < lianxiBean.size(); i++) {
                    for (int j = 0; j < lianxiBean.get(i).getSubject().size(); j++) {
                        lianxiBean.get(i).getSubject().get(j).setSubjectTypeName(lianxiBean.get(i).getSubjectTypeName());
                        lianxiBean.get(i).getSubject().get(j).setExaminationAreaId_1(lianxiBean.get(i).getExaminationAreaId());
                    }
                    testBean.addAll(lianxiBean.get(i).getSubject());
                }
                vp_list.addOnPageChangeListener(new SwitchPageChangeListener());
//            第一步：为每道题创建Fragment
                for (int i = 0; i < testBean.size(); i++) {
                    fragmentList.add(MyExamFragment.newInstance(i, testBean, 2, type));
                }
//            第二步：与ViewPager进行适配
                mViewPagerAdapter = new MyExamViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                vp_list.setAdapter(mViewPagerAdapter);
            }
            // Tag 1 reports a submission success: it shows a toast and closes the activity without
            // opening the score dialog.
            if (tag == 1) {
                showShortToast("提交成功");
                finish();
            }
        }

        @Override
        public void onError(int tag, int code, String msg) {
            disMissDialog();
            showShortToast(msg);
        }
    };


    /**
     * Stops the clock when update_thread sends message 1: it resets leftTime and removes any
     * pending tick.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    Handler handler = new Handler();
    /**
     * Ticks once per second: it adds one to leftTime, formats it as hh:mm:ss and reschedules
     * itself. The hour is taken modulo whole days, so a day or more wraps back to 00.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime = leftTime + 1;
            if (leftTime > 0) {
                // Example: leftTime 3725 gives day 0, hour 1, min 2, s 5, and the branches below
                // pad min and s to two digits, so the clock shows "01:02:05".
                long day = leftTime / (24 * 60 * 60);
                long hour = (leftTime / (60 * 60) - day * 24);
                long min = ((leftTime / 60) - day * 24 * 60 - hour * 60);
                long s = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                String hourText = hour < 10 ? "0" + hour : String.valueOf(hour);
                if (min < 10) {
                    if (s < 10) {
                        tv_time.setText(hourText + ":0" + min + ":0" + s);
                    } else {
                        tv_time.setText(hourText + ":0" + min + ":" + s);
                    }
                } else {
                    if (s < 10) {
                        tv_time.setText(hourText + ":" + min + ":0" + s);
                    } else {
                        tv_time.setText(hourText + ":" + min + ":" + s);
                    }
                }
                // Reposting the same runnable keeps the clock running until onDestroy or
                // handlerStop removes it.
                handler.postDelayed(this, 1000);
            } else {
                // Runs only when the value is not positive after the increment; it hands off to
                // handlerStop instead of scheduling another tick.
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };


    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
        rl_exam_previous.setOnClickListener(this);
        rl_exam_next.setOnClickListener(this);
        rl_dati.setOnClickListener(this);
        ll_jiaojuan.setOnClickListener(this);
    }

    /**
     * Back does not close directly; it asks for confirmation through the same dialog as the back
     * icon.
     */
    @Override
    public void onBackPressed() {
        initEdix();
    }

    private void initEdix() {
        // Channel 2 labels the session as a test; every other channel labels it as a practice. The
        // label only changes the dialog's wording.
        String channel = TrainAndTestActivity.Companion.getChannel() == 2 ? "测试" : "练习";
        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("正在" + channel + "哦,确认退出吗?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.creates().show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                initEdix();
                break;
            case R.id.ll_jiaojuan:
                getPut();
                break;
            case R.id.rl_dati:
                initPop();
                break;
            case R.id.rl_exam_next:
                // On the last page, Next first offers to submit. The setCurrentItem below still
                // runs with an index one past the end, which ViewPager clamps to the last page.
                if (curPositio == fragmentList.size() - 1)
                    getNextPut();
                if (curPositio < testBean.size()) {
                    vp_list.setCurrentItem(curPositio + 1);
                }
                break;
            case R.id.rl_exam_previous:
                // On the first page Previous does nothing.
                if (curPositio != 0)
                    vp_list.setCurrentItem(curPositio - 1);
                break;
        }
    }

    private void getPut() {
        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("点击确认交卷吗?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPutList();
                dialog.dismiss();
            }
        });
        builder.creates().show();
    }

    private void getNextPut() {
        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("已经是最后一题，是否需要提交试卷？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPutList();
                dialog.dismiss();
            }
        });
        builder.creates().show();
    }

    /**
     * Builds the submission body, one entry per question in testBean order, then posts it off the
     * main thread. The record id, total score and subject count come from the detail response, so
     * this needs getList to have succeeded first.
     */
    private void getPutList() {
        JSONObject Authorization = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            Authorization.put("baseStaffId", AppSet.trainAuthBean.baseStaffId + "");
            Authorization.put("baseSignUpId", baseSignUpId);
            Authorization.put("practiceId", practiceId);
            Authorization.put("practiceRecordId", practiceRecordId);
            Authorization.put("totalScore", totalScore);
            Authorization.put("totalSubjectNum", totalSubjectNum);
            // The submission type is always sent as "1", whatever type value the intent carried.
            Authorization.put("type", 1 + "");
            Authorization.put("data", array);
            for (int i = 0; i < testBean.size(); i++) {
                StringBuilder sb = new StringBuilder();
                datas = new JSONObject();
                // Collects the answer numbers of every option the user selected, each followed by
                // a comma, for example "A,C,".
                for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                    if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                        sb.append(testBean.get(i).getAnswers().get(j).getAnswerNo() + ",");
                    }
                }
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                boolean b = false;

                // Multiple-choice questions count as correct only if the pattern of correct flags
                // matches the pattern of selected flags on every option. For example,
                // "truefalsetrue" against "truefalsetrue" is correct. A question with no recorded
                // answer string stays incorrect.
                boolean mDuoxuan = "多选题".equals(testBean.get(i).getSubjectTypeName());
                if (mDuoxuan) {
                    if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                        for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                            sb1.append(testBean.get(i).getAnswers().get(j).isAnswerSign() + "");
                            sb2.append(testBean.get(i).getAnswers().get(j).isStaffAnswers() + "");
                            b = sb1.toString().equals(sb2.toString()) ? true : false;
                        }
                    }
                } else {
                    // For other question types, the result is whether the user selected the option
                    // marked correct. If several options are marked, the last one decides.
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        if (testBean.get(i).getAnswers().get(j).isAnswerSign()) {
                            b = testBean.get(i).getAnswers().get(j).isStaffAnswers();
                        }
                    }
                }

                // Strips the trailing comma, so "A,C," is sent as "A,C". When nothing was
                // selected, the empty builder is stored instead.
                if (!TextUtils.isEmpty(sb)) {
                    if (",".equals(sb.substring(sb.length() - 1, sb.length()))) {
                        datas.put("answers", sb.substring(0, sb.length() - 1));
                    }
                } else {
                    datas.put("answers", sb);
                }
                // correct is sent as "1" or "0", and each entry also carries the question's area
                // id, score, bank id and subject id.
                datas.put("correct", b ? "1" : "0");
                datas.put("examinationAreaId", testBean.get(i).getExaminationAreaId_1());
                datas.put("score", testBean.get(i).getScore());
                datas.put("subjectBankId", testBean.get(i).getSubjectBankId());
                datas.put("subjectId", testBean.get(i).getSubjectId());
                array.put(datas);
            }
            // The same array object is stored under both "data" and "userSubjectInfo", so the two
            // keys carry identical entries.
            Authorization.put("userSubjectInfo", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The upload runs on a new thread because Android forbids network I/O on the main thread.
        // Results come back to the UI through mHandler or runOnUiThread.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    msg = new Message();
                    URL url = new URL("https://train.example/v3/practice/v1/savePracticeRecord");
                    String content = String.valueOf(Authorization);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setDoOutput(true);//允许对外输出数据
                    conn.setRequestMethod("POST");
                    // The login token read in initData goes in a custom "token" header, and the
                    // body is sent as raw JSON.
                    conn.setRequestProperty("token", loginResultBean.getToken());
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStream outStream = conn.getOutputStream();
                    outStream.write(content.getBytes());
                    outStream.close();
                    // Only an HTTP 200 body is passed on to mHandler for parsing. Any other
                    // status, or any exception, shows the submit-failed toast.
                    if (conn.getResponseCode() == 200) {
                        String info = NetUtils.readString(conn.getInputStream());
                        msg.obj = info;
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    } else {
                        showSubmitError();
                    }
                    disMissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    disMissDialog();
                    showSubmitError();
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        };
        Thread thread = new Thread(myRunnable);
        thread.start();
    }

    /**
     * Callable from the worker thread, because the toast is posted to the UI thread.
     */
    private void showSubmitError() {
        runOnUiThread(() -> showShortToast("提交失败"));
    }

    /**
     * Builds the full-screen answer-card popup. It counts right and wrong answers among the
     * questions the user has answered and lists the groups through MyExamAnswerListadapter.
     */
    private void initPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_jin_car, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//width, height
        LinearLayout ll_diss = inflate.findViewById(R.id.ll_diss);
        TextView tv_true_num = inflate.findViewById(R.id.tv_true_num);
        TextView tv_jian = inflate.findViewById(R.id.tv_jian);
        TextView tv_totle_num = inflate.findViewById(R.id.tv_totle_num);
        ListViewForScrollView xListView = inflate.findViewById(R.id.xListView);
        //设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景半透明
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        popupWindow.showAtLocation((View) findViewById(R.id.ideaScrollView), Gravity.CENTER, 0, 0);
        //设置消除监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        ll_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The counters are reset every time the card opens, so they always reflect the current
        // answers.
        RightNum = 1;
        FalseNum = 1;
        for (int i = 0; i < testBean.size(); i++) {
            // Questions without a recorded answer string are skipped, so they count as neither
            // right nor wrong.
            if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                if ("多选题".equals(testBean.get(i).getSubjectTypeName())) {//多选题
                    StringBuilder sb1 = new StringBuilder();
                    StringBuilder sb2 = new StringBuilder();
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        sb1.append(testBean.get(i).getAnswers().get(j).isAnswerSign() + "");
                        sb2.append(testBean.get(i).getAnswers().get(j).isStaffAnswers() + "");
                    }
                    boolean b = sb1.toString().equals(sb2.toString()) ? true : false;
                    if (b) {
                        RightNum += 1;
                    } else {
                        FalseNum = FalseNum + 1;
                    }
                } else {//单选或判断
                    // Same rule as in getPutList: only the option marked correct is checked, and
                    // whether the user selected it decides right or wrong.
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                            if (testBean.get(i).getAnswers().get(j).isAnswerSign()) {
                                if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                                    RightNum += 1;
                                } else {
                                    FalseNum = FalseNum + 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Removes the starting offset of 1 from each counter. For example, 3 right and 1 wrong
        // leave RightNum 4 and FalseNum 2, so the card shows 3, 1 and "4/10" for ten questions.
        tv_true_num.setText((RightNum - 1) + "");
        tv_jian.setText((FalseNum - 1) + "");
        tv_totle_num.setText((RightNum + FalseNum - 2) + "/" + testBean.size());
        // The adapter receives the current page as a 1-based number plus the grouped list, not the
        // flattened one.
        xListView.setAdapter(new MyExamAnswerListadapter(mContext, curPositio + 1, lianxiBean));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets the dim-behind flag. initPop
        // calls it with 0.5 when the popup opens and with 1.0 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Only page selection matters here: it records the current page in curPositio for the
     * navigation buttons and the answer card.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            curPositio = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Stops the clock and unregisters from EventBus, matching the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime = 0;
        handler.removeCallbacks(update_thread);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles answer-card taps. The event's position is a group index into lianxiBean and
     * staffAnswers is a 1-based question number within that group. This relies on initPop having
     * created popupWindow, since it is dismissed at the end.
     */
    @Subscribe
    public void onEventMainThread(final TabUIEvent event) {
        if ("answerChoose".equals(event.getMsg())) {
            final int position = event.getPosition();
            final int staffAnswers = event.getStaffAnswers();
            // Example: a group whose first question is page 5 (beginIndex 5) with staffAnswers 2
            // moves the pager to page 6.
            vp_list.setCurrentItem(lianxiBean.get(position).getBeginIndex() + staffAnswers - 1);
            popupWindow.dismiss();
        }
    }
}
