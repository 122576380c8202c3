/*
 * Runs a timed practice exam on an Android screen. initData reads the intent extras and the stored
 * login result, then getList fetches the question groups. On success, the listener flattens each
 * group's subjects into testBean and builds one MyExamFragment per subject inside a ViewPager; it
 * also starts a countdown when the reply has a time limit. Buttons, the answer-card popup and
 * EventBus events change pages, and curPositio tracks the current one. Every hand-in path ends in
 * getPutList, which grades each subject, posts JSON on a worker thread and passes the reply to
 * mHandler on the main thread.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamAnswerList_1adapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.AnswersBean;
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.receiver.AgainLoginDialog;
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

import java.io.InputStream;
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

/**
 * Implements OnClickListener so the single onClick handles the five views that initListener
 * registers.
 */
public class TrainTestExamActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private ViewPager vp_list;
    private RelativeLayout rl_exam_previous, rl_exam_next, rl_dati;
    private TextView tv_time, text_common_title, tv_shengyu;
    MyExamViewPagerAdapter mViewPagerAdapter;
    private LinearLayout ll_jiaojuan;
    /**
     * Index of the page on screen; it starts at 0 like the ViewPager and only onPageSelected
     * changes it.
     */
    private int curPositio = 0;
    /**
     * practiceRecordId, totalScore and totalSubjectNum come from the details reply as strings and
     * are echoed back unchanged in the submission body.
     */
    private String picId, simmark, baseSignUpId, practiceId, practiceRecordId, totalScore, totalSubjectNum;
    private Gson gson;
    /**
     * Groups as the server returns them; they are kept for the answer-card adapter and for turning
     * a card tap into a page index through getBeginIndex.
     */
    private List<LianxiBean.DataBean> lianxiBean = new ArrayList<>();
    private List<AnswersBean> answersBean = new ArrayList<>();
    /**
     * Flat list of every subject in group order: page i shows testBean.get(i), and these same
     * objects are read at submission, so whatever answer flags they carry then are what gets
     * graded.
     */
    private List<LianxiBean.DataBean.SubjectBean> testBean = new ArrayList<>();
    /**
     * One fragment per subject in testBean order, so after loading its size equals
     * testBean.size().
     */
    private List<MyExamFragment> fragmentList = new ArrayList<>();
    /**
     * Starts at 1 and grows once per answered subject, so the card title shows rightNum - 1; for
     * example, 3 answered of 10 gives rightNum 4 and the title "3/10".
     */
    private int rightNum;
    private Boolean isTest;
    /**
     * Supplies the token header for the submission POST.
     */
    private LoginResultBean loginResultBean;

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
        tv_shengyu = (TextView) bindId(R.id.tv_shengyu);
    }

    @Override
    public void initData() {
        gson = new Gson();
        tv_shengyu.setText("剩余时间:");
        // Lets onEventMainThread receive TabUIEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        loginResultBean = (LoginResultBean) (FilesManager.readObject(mContext, "loginResult"));
        baseSignUpId = getIntent().getStringExtra("baseSignUpId");
        practiceId = getIntent().getStringExtra("practiceId");
        picId = getIntent().getStringExtra("picId");
        simmark = getIntent().getStringExtra("simmark");
        // false when the extra is absent.
        isTest = getIntent().getBooleanExtra("test", false);
        // Called last because the request parameters are built from the ids read above.
        getList();
    }

    /**
     * 获取试题类型及相关所有试题
     */
    private void getList() {
        // Task code 0 sends the reply to the loading branch of listener.onSuccess.
        netRequest.startBaseRequest("http://exam.example/v3/practice/v1/getPracticeDetails?" + NetParams.getPracticeDetailsV3(baseSignUpId, practiceId, TrainAndTestActivity.Companion.getChannel()), 1, "", 0, listener);
    }

    /**
     * Shared by the details request (task 0) and the photo request (task 2): taskCode 0 loads the
     * paper and 1 toasts and closes; a task 2 reply only dismisses the loading dialog.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int taskCode) {
            showDialg();
        }

        @Override
        public void onError(int taskCode, int code, String msgInfo) {
            disMissDialog();
            showShortToast(msgInfo);
        }

        @Override
        public void onSuccess(int taskCode, String msgInfo, JSONObject res) {
            disMissDialog();
            if (taskCode == 0) {
                JSONArray data = res.optJSONArray("data");
                // optBoolean yields false when the key is missing, so then no countdown starts and
                // tv_time is left unchanged.
                boolean hasLimitTime = res.optBoolean("hasLimitTime");
                practiceRecordId = res.optString("practiceRecordId");
                totalScore = res.optString("totalScore");
                totalSubjectNum = res.optString("totalSubjectNum");
                if (hasLimitTime) {
                    int limitTime = res.optInt("limitTime");
                    // Minutes to seconds, e.g. limitTime 90 gives 5400.
                    leftTime = limitTime * 60;
                    // The first tick comes after 1 ms and decrements before it draws, so 5400
                    // shows at once as 1:29:59.
                    handler.postDelayed(update_thread, 1);
                }
                text_common_title.setText(res.optString("practiceName"));
                // TypeToken keeps the generic element type so Gson builds DataBean objects rather
                // than maps.
                lianxiBean = gson.fromJson(data.toString(), new TypeToken<List<LianxiBean.DataBean>>() {
                }.getType());
                // Copies each group's type name and area id onto its subjects so the flat list
                // keeps them; getPutList picks the grading rule by type name and sends
                // getExaminationAreaId_1 as examinationAreaId.
                for (int i = 0; i < lianxiBean.size(); i++) {
                    for (int j = 0; j < lianxiBean.get(i).getSubject().size(); j++) {
                        lianxiBean.get(i).getSubject().get(j).setSubjectTypeName(lianxiBean.get(i).getSubjectTypeName());
                        lianxiBean.get(i).getSubject().get(j).setExaminationAreaId_1(lianxiBean.get(i).getExaminationAreaId());
                    }
                    testBean.addAll(lianxiBean.get(i).getSubject());
                }
                // Added before the adapter is set so that curPositio follows every page change.
                vp_list.addOnPageChangeListener(new SwitchPageChangeListener());
                for (int i = 0; i < testBean.size(); i++) {
                    // Each fragment gets its own index together with the whole shared list; the
                    // other arguments are passed as given.
                    fragmentList.add(MyExamFragment.newInstance(i, testBean, 1, "0"));
                }
                mViewPagerAdapter = new MyExamViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                vp_list.setAdapter(mViewPagerAdapter);
                // Channel 2 only: records the photo under task code 2, and it has to follow the
                // practiceRecordId assignment above because that id goes into the request.
                if (TrainAndTestActivity.Companion.getChannel() == 2) {
                    netRequest.startBaseRequest("http://exam.example/v3/practice/v1/saveExamPic?" + NetParams.saveExamPicV3(baseSignUpId, picId, simmark, practiceRecordId, TrainAndTestActivity.Companion.getChannel()), 1, "", 2, listener);
                }
            }

            if (taskCode == 1) {
                showShortToast("提交成功");
                finish();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                initEdix();
                break;
            case R.id.rl_exam_previous: //上一题
                // The first page has no previous one.
                if (curPositio != 0) {
                    vp_list.setCurrentItem(curPositio - 1);
                }
                break;
            case R.id.rl_exam_next: //下一题
                // On the last page it asks about handing in; the move below still runs, but
                // ViewPager clamps an index past the end, so the page stays put.
                if (curPositio == fragmentList.size() - 1) {
                    getNextPut();
                }
                if (curPositio < testBean.size()) {
                    vp_list.setCurrentItem(curPositio + 1);
                }
                break;
            case R.id.rl_dati: //答题卡
                initPop();
                break;
            case R.id.ll_jiaojuan: //交卷
                getPut();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only leaves the screen through the dialog's confirm button.
        initEdix();
    }

    /**
     * 退出
     */
    private void initEdix() {
        // Only a confirm button is set; closing the dialog any other way keeps the exam and its
        // timer running.
        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("正在考试哦,确认退出吗?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.creates().show();
    }

    /**
     * 确认交卷
     */
    private void getPut() {
        // Asks for confirmation before getPutList submits.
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

    /**
     * 最后一题时提示交卷
     */
    private void getNextPut() {
        // Shown when next is pressed on the last page; confirming submits through the same
        // getPutList path.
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
     * 判断答案并给后台提交数据
     */
    private void getPutList() {
        // The body is built on the main thread and then read by the worker thread below.
        JSONObject body = new JSONObject();
        final JSONArray userSubjectInfoArray = new JSONArray();

        try {
            // The staff id comes from the static AppSet.trainAuthBean, not from the intent.
            body.put("baseStaffId", String.valueOf(AppSet.trainAuthBean.baseStaffId));
            body.put("baseSignUpId", baseSignUpId);
            body.put("practiceId", practiceId);
            body.put("practiceRecordId", practiceRecordId);
            body.put("totalScore", totalScore);
            body.put("totalSubjectNum", totalSubjectNum);
            body.put("type", "2");
            body.put("data", userSubjectInfoArray);

            // One entry per subject, in page order.
            for (int i = 0; i < testBean.size(); i++) {
                StringBuilder answers = new StringBuilder();
                datas = new JSONObject();
                // Collects the number of each selected option with a trailing comma, e.g. "A,C,".
                for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                    if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                        answers.append(testBean.get(i).getAnswers().get(j).getAnswerNo() + ",");

                    }
                }
                StringBuilder a = new StringBuilder(), b = new StringBuilder();
                String trueOfFalse = "0"; //默认错误为0
                // Multi-select is graded only when the staff answer string is non-empty. It builds
                // the correct flags and the chosen flags option by option, so the last comparison
                // covers every option: correct true,false,true against chosen true,false,true
                // gives "1", while chosen true,true,true gives "0".
                if ("多选题".equals(testBean.get(i).getSubjectTypeName())) {
                    if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                        for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                            a.append(testBean.get(i).getAnswers().get(j).isAnswerSign() + "");
                            b.append(testBean.get(i).getAnswers().get(j).isStaffAnswers() + "");
                            if (a.toString().equals(b.toString())) {
                                trueOfFalse = "1";
                            } else {
                                trueOfFalse = "0";
                            }
                        }
                    }
                } else {
                    // Other types check each option marked correct, and the flag follows whether
                    // it was chosen; with several correct options, the last one decides.
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        if (testBean.get(i).getAnswers().get(j).isAnswerSign()) {
                            if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                                trueOfFalse = "1";
                            } else {
                                trueOfFalse = "0";
                            }

                        }
                    }
                }


                // Drops the trailing comma, so "A,C," is sent as "A,C"; an empty builder is stored
                // as it is.
                if (!TextUtils.isEmpty(answers)) {
                    if (",".equals(answers.substring(answers.length() - 1, answers.length()))) {
                        datas.put("answers", answers.substring(0, answers.length() - 1));
                    }
                } else {
                    datas.put("answers", answers);
                }
                datas.put("correct", trueOfFalse);
                datas.put("examinationAreaId", testBean.get(i).getExaminationAreaId_1());
                datas.put("score", testBean.get(i).getScore());
                datas.put("subjectBankId", testBean.get(i).getSubjectBankId());
                datas.put("subjectId", testBean.get(i).getSubjectId());
                userSubjectInfoArray.put(datas);
            }
            body.put("userSubjectInfo", userSubjectInfoArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Android forbids network I/O on the main thread, so the POST runs on a new thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // A new Message per submission carries the reply to mHandler.
                    msg = new Message();
                    URL url = new URL("https://exam.example/v3/practice/v1/savePracticeRecord");
                    String temp_BODY = String.valueOf(body);
                    /*连接服务器*/
                    connection = (HttpURLConnection) url.openConnection();
                    // Five-second connect timeout; a timeout ends in the catch block and a failure
                    // toast.
                    connection.setConnectTimeout(5 * 1000);
                    connection.setDoOutput(true);//是否添加数据到链接
                    connection.setRequestMethod("POST");//发送方法
                    // The server authenticates the request by this header.
                    connection.setRequestProperty("token", loginResultBean.getToken());//设置header
                    connection.setRequestProperty("Content-Type", "application/json");
                    //添加数据
                    OutputStream outputStream = connection.getOutputStream();
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    outputStream.write(temp_BODY.getBytes());
                    outputStream.close();
                    //服务器返回状态码
                    int state = connection.getResponseCode();

                    // Only HTTP 200 reads the body; mHandler checks the JSON "code" inside it
                    // again.
                    if (state == 200) {
                        /*得到服务器返回的信息*/
                        InputStream inputStream = connection.getInputStream();
                        String requestResult = NetUtils.readString(inputStream);
                        msg.obj = requestResult;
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
                    // Runs on every path, including errors.
                    if (connection != null) connection.disconnect();
                }
            }
        };

        new Thread(runnable).start();
    }

    private void showSubmitError() {
        // Called from the worker thread, so the toast is posted to the UI thread.
        runOnUiThread(() -> showShortToast("提交失败"));
    }

    private PopupWindow popupWindow;

    /**
     * 点击弹出答题卡
     */
    private void initPop() {
        // A new popup is built on every call; the popupWindow field holds the latest one so
        // onEventMainThread can close it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_jin_1_car, null);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        LinearLayout ll_diss = (LinearLayout) view.findViewById(R.id.ll_diss);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ListViewForScrollView xListView = (ListViewForScrollView) view.findViewById(R.id.xListView);

        popupWindow.setOutsideTouchable(true);
        // A non-null background lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景透明度
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);//设置动画
        // Centered over the activity, with ideaScrollView giving the window token.
        popupWindow.showAtLocation((View) findViewById(R.id.ideaScrollView), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //设置背景透明度
                backgroundAlpha(1f);
            }
        });
        ll_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        rightNum = 1;
        for (int i = 0; i < testBean.size(); i++) {
            if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                rightNum = rightNum + 1;
            }
        }
        tv_title.setText((rightNum - 1) + "/" + testBean.size());
        // The adapter gets the current page as a 1-based number and the grouped list.
        xListView.setAdapter(new MyExamAnswerList_1adapter(mContext, curPositio + 1, lianxiBean));
    }

    /**
     * Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on each call and
     * never cleared.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            curPositio = position;
            // Only the last page gets a notice; other pages just update curPositio.
            if (position == fragmentList.size() - 1) {
                showShortToast("已经是最后一题了");
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Remaining seconds; setting it to 0 together with removing update_thread stops the countdown.
     */
    private long leftTime;
    /**
     * Reassigned for each subject inside getPutList's loop.
     */
    private JSONObject datas;

    /**
     * 停止考试倒计时
     */
    final Handler handlerStop = new Handler() {
        // what 1, sent once time runs out, zeroes leftTime and removes any pending tick.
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
    /**
     * Built on the main thread, so update_thread runs there and may update tv_time.
     */
    Handler handler = new Handler();
    /**
     * Each run subtracts one second and posts itself again after 1000 ms while time remains; at
     * zero it hands in and stops.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                long hour = leftTime / 60 / 60;
                // Float arithmetic gives the minutes; for 3725 s, hour is 1, minute is (1.0347 -
                // 1) * 60 = 2 and seconds is 3725 - 3600 - 120 = 5, which shows as "1:02:05".
                long minute = (long) ((leftTime / 60f / 60f - hour) * 60f);
                long seconds = leftTime - hour * 60 * 60 - minute * 60;
                Log.i("run", minute + "8888" + seconds);
                // Minutes and seconds are padded to two digits, while the hour is not padded.
                if (minute < 10) {
                    if (seconds < 10) {
                        tv_time.setText(hour + ":0" + minute + ":0" + seconds);
                    } else {
                        tv_time.setText(hour + ":0" + minute + ":" + seconds);
                    }
                } else {
                    if (seconds < 10) {
                        tv_time.setText(hour + ":" + minute + ":0" + seconds);
                    } else {
                        tv_time.setText(hour + ":" + minute + ":" + seconds);
                    }
                }
                handler.postDelayed(this, 1000);
            } else {
                // Submits first, then tells handlerStop to cancel further ticks.
                getJiao();
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks so update_thread cannot run after the activity is destroyed.
        leftTime = 0;
        handler.removeCallbacks(update_thread);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 倒计时结束交卷
     */
    private void getJiao() {
        // Starts the submission, then shows the time-up notice; mHandler shows the result dialog
        // separately once the reply arrives.
        getPutList();
        AgainLoginDialog.Builder builder = new AgainLoginDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("考试时间已到,已经交卷");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.creates().show();
    }

    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        String msg = event.getMsg();
        if ("answerChoose1".equals(msg)) {
            int position = event.getPosition();
            int staffAnswers = event.getStaffAnswers();
            vp_list.setCurrentItem(lianxiBean.get(position).getBeginIndex() + staffAnswers - 1);
            popupWindow.dismiss();
        }
    }

    private Message msg;
    /**
     * Receives what 1 from the submission thread and parses the server reply on the main thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message handleMsg) {
            if (handleMsg.what == 1) {
                try {
                    JSONObject object = new JSONObject((String) handleMsg.obj);
                    JSONObject data = object.optJSONObject("data");
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // The JSON "code" decides success, independent of the HTTP status already
                    // checked.
                    if (code == 200) {
                        disMissDialog();
                        handler.removeCallbacks(update_thread); // handed in: no second hand-in when the time runs out
                        showShortToast("提交成功");
                        String practiceScore = data.optString("practiceScore");
                        Log.d("score", "score:" + practiceScore);
                        String s = text_common_title.getText().toString();
                        // Shows the title, the score and the total question count; the dialog's
                        // back action closes the exam.
                        SuccessDialogFragment successDialogFragment = new SuccessDialogFragment(s, practiceScore, totalSubjectNum);
                        // commitAllowingStateLoss avoids an exception if the activity state was
                        // already saved while the request was running.
                        getFragmentManager().beginTransaction().add(successDialogFragment, "SuccessDialogFragment").commitAllowingStateLoss();
                        successDialogFragment.setSuccessDialogResult(new SuccessDialogFragment.SuccessDialogResult() {
                            @Override
                            public void onBack() {
                                finish();
                            }
                        });
                    } else {
                        disMissDialog();
                        showShortToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };

}
