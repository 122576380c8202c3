/*
 * Runs a timed practice quiz: it loads the question set, flattens its grouped subjects into one
 * ViewPager list, and restores answers already recorded by the server. When fourPisotion is 2,
 * each page's chosen answers are saved as the user leaves the page, and reaching the end calls the
 * savePractice endpoint. In that mode the elapsed-time display and submit button are hidden.
 * Otherwise an elapsed timer runs and submitting posts every subject's answers and correctness in
 * one JSON body on a worker thread. The result comes back through mHandler. One
 * JsonRequestListener handles all request-code callbacks, and the request code selects the branch.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamAnswerListadapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.receiver.CreditReportDialog;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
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

public class ExamActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RelativeLayout rl_exam_next;
    private RelativeLayout rl_exam_previous;
    private RelativeLayout rl_dati;
    private PopupWindow popupWindow;
    private TextView tv_time, text_common_title;

    MyExamViewPagerAdapter mViewPagerAdapter;

    private Gson gson;
    private LinearLayout ll_jiaojuan;
    private ViewPager vp_list;
    /**
     * Index of the page currently shown; onPageSelected updates it only after saving the page
     * being left, so it still names the previous page at save time.
     */
    private int curPositio = 0;
    private LoginResultBean loginResultBean;
    private String baseSignUpId;
    private String practiceId;
    private int fourPisotion;
    private String type;
    private int nowSubjectId;

    private List<LianxiBean.DataBean> lianxiBean = new ArrayList<>();
    private List<LianxiBean.DataBean.SubjectBean> testBean = new ArrayList<LianxiBean.DataBean.SubjectBean>();
    private List<MyExamFragment> fragmentList = new ArrayList<MyExamFragment>();
    private String practiceRecordId;
    private String totalScore;
    private String totalSubjectNum;
    private JSONObject datas;
    /**
     * RightNum and FalseNum start at 1 and every display subtracts 1; initPop resets both to 1
     * before counting.
     */
    private int RightNum = 1;
    private int FalseNum = 1;
    /**
     * Filled by the submit thread and handed to mHandler; a new Message is created for each submit
     * attempt.
     */
    private Message msg;
    /**
     * Receives the savePracticeRecord response on the main thread, so the UI can be touched; only
     * what == 1 is handled, carrying the raw response body string in obj.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                JSONObject object = null;
                try {
                    object = new JSONObject((String) msg.obj);
                    Log.i("handleMessage", object.toString() + ",8888");
                    JSONObject datas = object.optJSONObject("data");
                    int CODE = object.optInt("code");
                    String MSG = object.optString("msg");
                    // A server code of 200 shows the result dialog with the quiz title, returned
                    // score and totalSubjectNum; any other code shows the server's msg text as a
                    // toast.
                    if (CODE == 200) {
                        disMissDialog();
                        showShortToast("提交成功");
                        String score = datas.optString("score");
                        Log.d("score", "score:" + score);
                        String practiceName = text_common_title.getText().toString();
                        SuccessDialogFragment successDialogFragment = new SuccessDialogFragment(practiceName,score,totalSubjectNum);
                        // commitAllowingStateLoss lets the dialog be added even if the activity
                        // state was already saved, instead of throwing.
                        getFragmentManager().beginTransaction().add(successDialogFragment, "SuccessDialogFragment").commitAllowingStateLoss();
                        successDialogFragment.setSuccessDialogResult(new SuccessDialogFragment.SuccessDialogResult() {
                            @Override
                            public void onBack() {
                                ExamActivity.this.finish();
                            }
                        });
                    } else {
                        disMissDialog();
                        showShortToast(MSG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Request codes seen here: 0 loads the question set, 2 saves one subject, 3 and 4 finish the
     * practice, and 1 shows a success toast and closes.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {
            // Code 2 is the per-page background save, so it shows no loading dialog and swallows
            // its errors to keep page swipes quiet.
            if (requestCode != 2) {
                showDialg();
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMsg) {
            if (requestCode != 2) {
                disMissDialog();
                showShortToast(errorMsg);
            }

        }

        @Override
        public void onSuccess(int requestCode, String successMsg, JSONObject json) {
            disMissDialog();
            if (requestCode == 0) {
                JSONArray array = json.optJSONArray("data");
                boolean hasLimitTime = json.optBoolean("hasLimitTime");
                practiceRecordId = json.optString("practiceRecordId");
                totalScore = json.optString("totalScore");
                totalSubjectNum = json.optString("totalSubjectNum");
                nowSubjectId = json.optInt("nowSubjectId");
                // Starts the count-up clock only when the server reports no time limit and the
                // mode is not 2; leftTime 0 is incremented to 1 on the first tick.
                if (!hasLimitTime && fourPisotion!=2) {
                    leftTime = 0;
                    handler.postDelayed(update_thread, 1);
                }
                text_common_title.setText(json.optString("practiceName"));
                lianxiBean = gson.fromJson(array.toString(), new TypeToken<List<LianxiBean.DataBean>>() {
                }.getType());
                int isCur = 0;
                int nowPosition = 0;
                // Flattens the groups into testBean in group order, copying each group's type name
                // and area ID onto its subjects, because later scoring and submission read them
                // per subject.
                for (int i = 0; i < lianxiBean.size(); i++) {
                    for (int j = 0; j < lianxiBean.get(i).getSubject().size(); j++) {
                        lianxiBean.get(i).getSubject().get(j).setSubjectTypeName(lianxiBean.get(i).getSubjectTypeName());
                        lianxiBean.get(i).getSubject().get(j).setExaminationAreaId_1(lianxiBean.get(i).getExaminationAreaId());
                    }
                    testBean.addAll(lianxiBean.get(i).getSubject());
                }
                //获取之前做过的记录
                for (LianxiBean.DataBean.SubjectBean subjectBean : testBean) {
                    // isCur becomes the index after the subject matching nowSubjectId, so the
                    // pager resumes on the next question; if none matches it stays 0.
                    if (nowSubjectId == subjectBean.getSubjectId()) {
                        isCur = nowPosition + 1;
                    }
                    nowPosition++;
                    String[] split = subjectBean.getStaffAnswers().split(",");
                    StringBuilder staffAnswersStr = new StringBuilder();
                    for (LianxiBean.DataBean.SubjectBean.AnswersBean answersBean : subjectBean.getAnswers()) {
                        for (String s2 : split) {
                            try {
                                if (Integer.parseInt(s2) == answersBean.getAnswerId()) {
                                    answersBean.setStaffAnswers(true);
                                    staffAnswersStr.append(answersBean.getAnswerNo() + ",");
                                }
                            } catch (NumberFormatException e) {
                                continue;
                            }
                        }
                    }
                    // Drops the trailing comma left by the append loop, so "A,C," becomes "A,C".
                    if (staffAnswersStr.length() > 0) {
                        staffAnswersStr.deleteCharAt(staffAnswersStr.length() - 1);
                    }
                    subjectBean.setStaffAnswersStr(staffAnswersStr.toString());
                }

                vp_list.addOnPageChangeListener(new SwitchPageChangeListener());
                for (int i = 0; i < testBean.size(); i++) {
                    // Each fragment gets its index and the whole shared testBean list.
                    fragmentList.add(MyExamFragment.newInstance(i, testBean, 2, type));
                }
                mViewPagerAdapter = new MyExamViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                vp_list.setAdapter(mViewPagerAdapter);
                // Clamps the resume page to the last page. For example, 10 subjects with
                // nowSubjectId on the last one gives isCur 10 and min(10, 9) = 9.
                int curr = Math.min(isCur, testBean.size() - 1);
                vp_list.setCurrentItem(curr);
            } else if (requestCode == 1) {
                showShortToast("提交成功");
                finish();
            } else if (requestCode == 3) {//点击跳转到答题详情页面
                disMissDialog();
                finish();
                Intent intent = new Intent(ExamActivity.this, ExamRecordDetailsActivity.class);
                intent.putExtra("key_title",text_common_title.getText().toString());
                intent.putExtra("key_practice_record_id",practiceRecordId);
                ExamActivity.this.startActivity(intent);

            } else if (requestCode == 4) {
                final CreditReportDialog.Builder cartdialog = new CreditReportDialog.Builder(ExamActivity.this);
                cartdialog.setTitle("提示");
                cartdialog.setMessage("您已完成全部题目！");
                cartdialog.setPositiveButton("再答一次", (dialogInterface, i) -> {
                    Intent intent = new Intent(mContext, ExamActivity.class);
                    intent.putExtra("baseSignUpId", baseSignUpId);
                    intent.putExtra("practiceId", practiceId);
                    intent.putExtra("fourPisotion", fourPisotion);
                    startActivity(intent);
                    dialogInterface.dismiss();
                    finish();
                });
                cartdialog.setNegativeButton("答题情况", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finish();
                    //点击进入答题详情
                    Intent intent = new Intent(ExamActivity.this, ExamRecordDetailsActivity.class);
                    intent.putExtra("key_title",text_common_title.getText().toString());
                    intent.putExtra("key_practice_record_id",practiceRecordId);
                    ExamActivity.this.startActivity(intent);
                });
                cartdialog.setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                Dialog dailog = cartdialog.creates();
                dailog.setCancelable(false);
                dailog.show();
            }
        }
    };


    //停止计时
    final Handler handlerStop = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };
    Handler handler = new Handler();
    private long leftTime;
    /**
     * Ticks once per second on the main-thread handler, formatting leftTime as
     * hours:minutes:seconds. For example 3725 gives hour 1, minute 2, second 5 and shows
     * "01:02:05".
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime++;
            // leftTime was just incremented from 0 or more, so this branch runs on every tick that
            // does not hit overflow, and the clock keeps reposting itself until onDestroy or
            // handlerStop removes it.
            if (leftTime > 0) {
                long day = leftTime / 86400;
                long hour = leftTime / 3600 - day * 24;
                long minute = leftTime / 60 - day * 24 * 60 - hour * 60;
                long second = leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                // Minutes and seconds below 10 get a leading "0", while the hour always gets one
                // prefixed.
                if (minute < 10) {
                    if (second < 10) {
                        tv_time.setText("0" + hour + ":" + "0" + minute + ":" + "0" + second);
                    } else {
                        tv_time.setText("0" + hour + ":" + "0" + minute + ":" + second);
                    }
                } else {
                    if (second < 10) {
                        tv_time.setText("0" + hour + ":" + "" + minute + ":" + "0" + second);
                    } else {
                        tv_time.setText("0" + hour + ":" + "" + minute + ":" + second);
                    }
                }
                int timevalue = 0;
                boolean isPositive = false;
                if (minute < 0) {
                    timevalue = 0;
                    isPositive = false;
                } else if (minute == 0) {
                    timevalue = 0;
                    isPositive = false;
                } else {
                    timevalue = 1;
                    isPositive = true;
                }
                // Reschedules itself, which keeps the clock running; removing callbacks for
                // update_thread is the only way it stops.
                handler.postDelayed(this, 1000);
            } else {
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_exam);
        iv_back = bindId(R.id.iv_back);
        vp_list = bindId(R.id.vp_list);
        rl_exam_previous = bindId(R.id.rl_exam_previous);
        rl_exam_next = bindId(R.id.rl_exam_next);
        rl_dati = bindId(R.id.rl_dati);
        tv_time = bindId(R.id.tv_time);
        text_common_title = bindId(R.id.text_common_title);
        ll_jiaojuan = bindId(R.id.ll_jiaojuan);
    }

    @Override
    public void initData() {
        gson = new Gson();
        EventBus.getDefault().register(this);
        // The stored login result supplies the token header for the final submit POST.
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        baseSignUpId = getIntent().getStringExtra("baseSignUpId");
        practiceId = getIntent().getStringExtra("practiceId");
        type = getIntent().getStringExtra("type");
        fourPisotion = getIntent().getIntExtra("fourPisotion",0);
        // Mode 2 hides both the parent of the timer text and the submit button; in that mode the
        // end of the quiz is reached through getNextPutV2.
        if (fourPisotion == 2){
            ((View)tv_time.getParent()).setVisibility(View.GONE);
            ll_jiaojuan.setVisibility(View.GONE);
        }
        getList();

    }

    private void getList() {
        String url = "http://exam.example/v1/practice/v1/getPracticeDetails?" + NetParams.getPracticeDetails(baseSignUpId, practiceId);
        // Request code 0 routes the response to the question-loading branch of listener.
        netRequest.startBaseRequest(url, 1, "", 0, listener);
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
        rl_exam_previous.setOnClickListener(this);
        rl_exam_next.setOnClickListener(this);
        rl_dati.setOnClickListener(this);
        ll_jiaojuan.setOnClickListener(this);
    }

    /**
     * Overrides back without calling super, so leaving always goes through the confirmation
     * dialog.
     */
    @Override
    public void onBackPressed() {
        initEdix();
    }

    private void initEdix() {
        CreditReportDialog.Builder cartdialog = new CreditReportDialog.Builder(mContext);
        cartdialog.setTitle("提示");
        cartdialog.setMessage("正在练习哦,确认退出吗?");
        cartdialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Saves the current page's answer before finishing, because normally saving only
                // happens on page change.
                savePracticeSubject();
                finish();
                dialogInterface.dismiss();
            }
        });
        cartdialog.creates().show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                initEdix();
                break;
            case R.id.rl_exam_previous://上一题
                // Does nothing on the first page.
                if (curPositio != 0) {
                    vp_list.setCurrentItem(curPositio - 1);
                }
                break;
            case R.id.rl_exam_next://下一题
                // On the last page, tapping next opens the finish or submit flow.
                if(curPositio==fragmentList.size()-1){
                    getNextPut();
                }
                // ViewPager clamps an index past the end, so on the last page this call does not
                // move.
                if (curPositio < testBean.size()) {
                    vp_list.setCurrentItem(curPositio + 1);
                }
                break;
            case R.id.rl_dati://答题
                // Saves the current page first so the answer sheet and server record include it.
                savePracticeSubject();
                initPop();
                break;
            case R.id.ll_jiaojuan://交卷
                getPut();
                break;
        }
    }


    private void savePracticeSubject() {
        savePracticeSubject(curPositio);
    }


    /**
     * Saves one subject's chosen answers with request code 2. It returns early when no questions
     * are loaded, when the subject has no answer string, or when not in mode 2. The answer IDs are
     * sent with a trailing comma, for example "101,103,".
     */
    private void savePracticeSubject(int curPositio) {
        if (testBean.isEmpty()) { // the questions haven't come
            return;
        }
        // The index must be within testBean; callers pass curPositio, which the pager keeps in
        // range.
        LianxiBean.DataBean.SubjectBean subjectBean = testBean.get(curPositio);

        if (TextUtils.isEmpty(subjectBean.getStaffAnswersStr()) || fourPisotion != 2) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (LianxiBean.DataBean.SubjectBean.AnswersBean answersBean : subjectBean.getAnswers()) {
            if (answersBean.isStaffAnswers()) {
                stringBuilder.append(answersBean.getAnswerId() + ",");
            }
        }
        String answerId = stringBuilder.toString();
        if (TextUtils.isEmpty(answerId)) {
            return;
        }
        String savePracticeSubject = "http://exam.example/v1/practice/v1/savePracticeSubject?" + NetParams.savePracticeSubject(practiceRecordId, subjectBean.getSubjectBankId(), subjectBean.getSubjectId(), answerId);
        netRequest.startBaseRequest(savePracticeSubject, 1, "", 2, listener);
    }

    private void getPut() {
        final CreditReportDialog.Builder cartdialog = new CreditReportDialog.Builder(this);
        cartdialog.setTitle("提示");
        cartdialog.setMessage("点击确认交卷吗?");
        cartdialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getPutList();
                dialogInterface.dismiss();
            }
        });
        cartdialog.creates().show();
    }

    /**
     * Mode 2 runs the per-subject finish flow; other modes ask whether to submit the whole paper
     * via getPutList.
     */
    private void getNextPut() {
        if (fourPisotion == 2) {
            getNextPutV2();
        } else {
            final CreditReportDialog.Builder cartdialog = new CreditReportDialog.Builder(this);
            cartdialog.setTitle("提示");
            cartdialog.setMessage("已经是最后一题，是否需要提交试卷？");
            cartdialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getPutList();
                    dialogInterface.dismiss();
                }
            });
            cartdialog.creates().show();
        }
    }

    private void getNextPutV2() {
        //先将当前题目的答案保存，再统计未作答的题目
        savePracticeSubject(curPositio);
        int unAnswer = 0;
        for (LianxiBean.DataBean.SubjectBean subjectBean : testBean) {
            if (TextUtils.isEmpty(subjectBean.getStaffAnswersStr())) {
                unAnswer++;
            }
        }
        // Counts subjects whose staffAnswersStr is empty. With none left, finishing uses code 4,
        // which offers retry or details; otherwise the user is told the count and can finish
        // anyway with code 3 or continue.
        if (unAnswer == 0) {//已经做完所有题目
            String url = "http://exam.example/v1/practice/v1/savePractice?" + NetParams.savePractice(practiceRecordId);
            netRequest.startBaseRequest(url, 1, "", 4, listener);
        } else {
            CreditReportDialog.Builder cartdialog = new CreditReportDialog.Builder(this);
            cartdialog.setTitle("提示");
            cartdialog.setMessage("您还有" + unAnswer + "题没有完成。");
            cartdialog.setPositiveButton("完成作答", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                String url = "http://exam.example/v1/practice/v1/savePractice?" + NetParams.savePractice(practiceRecordId);
                netRequest.startBaseRequest(url, 1, "", 3, listener);

            });
            cartdialog.setNegativeButton("继续答题", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            Dialog dailog = cartdialog.creates();
            // Not cancelable, so the user must pick one of the two buttons.
            dailog.setCancelable(false);
            dailog.show();
        }
    }

    /**
     * Builds the whole-paper submission. It adds one entry per subject, with the chosen answerNo
     * values, correctness, area, score and IDs. The same array is stored under both "data" and
     * "userSubjectInfo". The JSON is then posted on a new thread, because network I/O cannot run
     * on the main thread.
     */
    private void getPutList() {
        final JSONObject submitJson = new JSONObject();//最外面的最大JsonObject
        final JSONArray array = new JSONArray();
        try {
            submitJson.put("baseSignUpId", baseSignUpId);
            submitJson.put("practiceId", practiceId);
            submitJson.put("practiceRecordId", practiceRecordId);//前面请求里面拿到数据
            submitJson.put("totalScore", totalScore);
            submitJson.put("totalSubjectNum", totalSubjectNum);
            submitJson.put("type", "1");
            submitJson.put("data", array);
            for (int i = 0; i < testBean.size(); i++) {
                StringBuilder stringBuilder = new StringBuilder();
                datas = new JSONObject();
                for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                    if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                        stringBuilder.append(testBean.get(i).getAnswers().get(j).getAnswerNo() + ",");
                    }
                }
                StringBuilder stringBuilder1 = new StringBuilder();
                StringBuilder stringBuilder2 = new StringBuilder();
                String correct = "0";
                // For multi-select subjects, correctness needs the answer-key flags and the chosen
                // flags to match at every position. For example, "truefalsetrue" against
                // "truefalsetrue" gives "1". An unanswered subject stays "0".
                if ("多选题".equals(testBean.get(i).getSubjectTypeName())) {
                    if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                        for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                            stringBuilder1.append(testBean.get(i).getAnswers().get(j).isAnswerSign() + "");
                            stringBuilder2.append(testBean.get(i).getAnswers().get(j).isStaffAnswers() + "");
                            correct = stringBuilder1.toString().equals(stringBuilder2.toString()) ? "1" : "0";
                        }
                    }
                } else {
                    // For other subject types, correctness comes from whether the user chose the
                    // answer flagged as correct; if several answers carry that flag, the last one
                    // decides.
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        if (testBean.get(i).getAnswers().get(j).isAnswerSign()) {
                            correct = testBean.get(i).getAnswers().get(j).isStaffAnswers() ? "1" : "0";
                        }
                    }
                }
                // Removes the trailing comma from the chosen answerNo list; an empty selection is
                // stored as the empty builder.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    String substring = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                    if (",".equals(substring)) {
                        datas.put("answers", stringBuilder.substring(0, stringBuilder.length() - 1));
                    }
                } else {
                    datas.put("answers", stringBuilder);
                }
                datas.put("correct", correct);//是否正确 (0错误!1正确)
                datas.put("examinationAreaId", testBean.get(i).getExaminationAreaId_1());
                datas.put("score", testBean.get(i).getScore());
                datas.put("subjectBankId", testBean.get(i).getSubjectBankId());
                datas.put("subjectId", testBean.get(i).getSubjectId());
                array.put(datas);
            }
            submitJson.put("userSubjectInfo", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    msg = new Message();
                    URL url = new URL("https://exam.example/v1/practice/v1/savePracticeRecord");
                    String stringJson = String.valueOf(submitJson);
                    conn = (HttpURLConnection) url.openConnection();
                    // A 5-second connect limit; a timeout lands in the catch block and shows the
                    // failure toast.
                    conn.setConnectTimeout(5000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    // The server expects the login token in a "token" header and a JSON body.
                    conn.setRequestProperty("token", loginResultBean.getToken());
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = conn.getOutputStream();
                    out.write(stringJson.getBytes()); //JSON字符串转字节数组写入请求体
                    out.close();
                    // Only a 200 response is parsed, and it goes to mHandler on the main thread;
                    // any other status shows the failure toast through runOnUiThread.
                    if (conn.getResponseCode() == 200) {
                        String post_result = NetUtils.readString(conn.getInputStream());
                        msg.obj = post_result;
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
                    // Runs on both success and failure so the connection is released.
                    if (conn != null) conn.disconnect();
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Posts the failure toast to the UI thread because it is called from the submit worker thread.
     */
    private void showSubmitError() {
        runOnUiThread(() -> showShortToast("提交失败"));
    }

    /**
     * Shows the answer-sheet popup over the quiz, dims the window until it is dismissed, and fills
     * in the counts of correct, wrong and answered subjects.
     */
    private void initPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_jin_car, null, false);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout ll_diss = (LinearLayout) view.findViewById(R.id.ll_diss);
        TextView tv_true_num = (TextView) view.findViewById(R.id.tv_true_num);
        TextView tv_jian = (TextView) view.findViewById(R.id.tv_jian);
        TextView tv_totle_num = (TextView) view.findViewById(R.id.tv_totle_num);
        ListViewForScrollView xListView = (ListViewForScrollView) view.findViewById(R.id.xListView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        popupWindow.showAtLocation((View) findViewById(R.id.ideaScrollView), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        ll_diss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Both counters start at 1, so the shown values subtract 1. For example, 3 right and 1
        // wrong give RightNum 4 and FalseNum 2, which display 3, 1 and "4/10" for 10 subjects.
        RightNum = 1;
        FalseNum = 1;
        for (int i = 0; i < testBean.size(); i++) {
            if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())) {
                // Uses the same scoring rules as getPutList: multi-select subjects need every flag
                // to match, and other types check the correct-flagged answer. Only answered
                // subjects are counted.
                if ("多选题".equals(testBean.get(i).getSubjectTypeName())) {
                    StringBuilder stringBuilder1 = new StringBuilder();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        stringBuilder1.append(testBean.get(i).getAnswers().get(j).isAnswerSign() + "");
                        stringBuilder2.append(testBean.get(i).getAnswers().get(j).isStaffAnswers() + "");
                    }
                    if (stringBuilder1.toString().equals(stringBuilder2.toString())) {
                        RightNum++;
                    } else {
                        FalseNum++;
                    }
                } else {
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr()) && testBean.get(i).getAnswers().get(j).isAnswerSign()) {
                            if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                                RightNum++;
                            } else {
                                FalseNum++;
                            }
                        }
                    }
                }
            }
        }

        tv_true_num.setText((RightNum - 1) + "");
        tv_jian.setText((FalseNum - 1) + "");
        tv_totle_num.setText((RightNum + FalseNum - 2) + "/" + (testBean.size()));

        // The adapter gets the 1-based current question number and the grouped list rather than
        // the flattened one.
        xListView.setAdapter(new MyExamAnswerListadapter(mContext, curPositio + 1, lianxiBean));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the clock so update_thread does not keep touching the views after destroy.
        leftTime = 0;
        handler.removeCallbacks(update_thread);

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the saved bundle so the pager and fragments are not restored from state; outside
        // mode 2 the activity also finishes, leaving no quiz half restored.
        outState.clear();
        if (fourPisotion != 2) {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        if ("answerChoose".equals(event.getMsg())) {
            int position = event.getPosition();
            int staffAnswers = event.getStaffAnswers();
            vp_list.setCurrentItem(lianxiBean.get(position).getBeginIndex() + staffAnswers - 1);
            popupWindow.dismiss();
        }
    }

    /**
     * Saves each page when it is left and detects an attempt to drag past the last page, which
     * starts the same finish flow as tapping next there.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {
        private boolean isDragPage;
        private boolean isLastPage;
        private boolean canJumpPage = true;

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // While dragging on the last page with no pixel offset, the user is pulling beyond the
            // end. canJumpPage makes this fire once, until another page is selected.
            if (isLastPage && isDragPage && i1 == 0 && canJumpPage) {
                canJumpPage = false;
                getNextPut();
            }
        }

        @Override
        public void onPageSelected(int i) {
            // Saves the page being left, using curPositio before it is replaced.
            savePracticeSubject(curPositio);
            curPositio = i;
            isLastPage = (i == fragmentList.size() - 1);
            if (!isLastPage) {
                canJumpPage = true;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // State 1 is ViewPager's dragging state, so isDragPage is true only while the user's
            // finger is moving the pager.
            isDragPage = (i == 1);
        }
    }
}
