/*
 * Runs a timed exam. It loads the exam's questions from the server, shows one page per question in
 * a ViewPager, counts down any time limit and uploads the graded answers. The details response
 * fills lianxiBean with question groups and flattens their subjects into testBean. The pages, the
 * answer-sheet popup and the submission all share testBean, so its order sets the page indexes. A
 * submission can start from the hand-in button, from the next button on the last page or from the
 * timer running out. Each path builds the answer JSON in getPutList and posts it on a worker
 * thread; the reply comes back to mHandler on the main thread, which stops the timer and shows the
 * score.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

public class TextExamActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_back;
    private String practiceId;
    private String picId;
    private LinearLayout ll_jiaojuan;
    private String simmark;

    private RelativeLayout rl_dati,rl_exam_previous,rl_exam_next;
    private ViewPager vp_list;
    /**
     * Index of the page shown in vp_list. SwitchPageChangeListener keeps it current, and the
     * previous and next buttons and the answer sheet read it.
     */
    private int curPositio = 0;
    private Boolean isTest;
    /**
     * Question groups as returned by the details request. Each group carries a subject type name,
     * an area id and its own subject list.
     */
    private List<LianxiBean.DataBean> lianxiBean = new ArrayList<>();
    private List<AnswersBean> answersBean = new ArrayList<>();
    private Gson gson;
    private String totalScore,practiceRecordId,totalSubjectNum,baseSignUpId;
    private LoginResultBean  loginResultBean;
    private TextView tv_time,text_common_title,tv_shengyu;
    private PopupWindow popupWindow;
    private Message msg;
    private JSONObject datas;
    /**
     * All subjects of every group, in server order. Page i and entry i of the submitted data
     * describe the same subject.
     */
    private List<LianxiBean.DataBean.SubjectBean> testBean = new ArrayList<>();
    /**
     * One page per entry of testBean, built once the details arrive.
     */
    private List<MyExamFragment> fragmentList = new ArrayList<MyExamFragment>();
    MyExamViewPagerAdapter mViewPagerAdapter;
    private int rightNum;
    /**
     * Receives the submission result posted from the worker thread in getPutList; what 1 carries
     * the raw response body as a String.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 如果消息来自于子线程
                case 1:
                    JSONObject json;
                    try {
                        json = new JSONObject((String) msg.obj);
                        JSONObject data = json.optJSONObject("data");
                        // A code of 200 means the paper was accepted; any other code shows the
                        // server's msg text as a toast.
                        int code = json.optInt("code");
                        String msg1 = json.optString("msg");
                        if (code == 200) {
                            disMissDialog();
                            handler.removeCallbacks(update_thread); // handed in: no second hand-in when the time runs out
                            showShortToast("提交成功");
                            String score = data.optString("score");
                            Log.d("score","score:"+score);

                            String practiceName = text_common_title.getText().toString();
                            // The dialog shows the exam title as set from the details response,
                            // the returned score and the subject count.
                            SuccessDialogFragment fragment = new SuccessDialogFragment(practiceName,score,totalSubjectNum);
                            getFragmentManager().beginTransaction().add(fragment,"SuccessDialogFragment").commitAllowingStateLoss();
                            fragment.setSuccessDialogResult(new SuccessDialogFragment.SuccessDialogResult() {
                                @Override
                                public void onBack() {
                                    finish();
                                }
                            });
                        } else {
                            disMissDialog();
                            showShortToast(msg1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the requests made through netRequest. onStart shows the progress dialog, and both
     * outcomes dismiss it.
     */
    private BaseRequestListener listener=new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {
            showDialg();
        }

        @Override
        public void onError(int requestCode, int errorCode, String msg) {
            disMissDialog();
            showShortToast(msg);
        }

        @Override
        public void onSuccess(int requestCode, String dataJson, JSONObject boayJson) {

            disMissDialog();
            // Exam details: this branch sets up the timer, the title, the question list and the
            // pages, then sends the exam picture request.
            if (requestCode==0){
                JSONArray data=boayJson.optJSONArray("data");
                boolean hasLimitTime=boayJson.optBoolean("hasLimitTime");
                practiceRecordId=boayJson.optString("practiceRecordId");
                totalScore=boayJson.optString("totalScore");
                totalSubjectNum=boayJson.optString("totalSubjectNum");
                // limitTime is in minutes and leftTime counts seconds, so 90 minutes becomes 5400.
                // The first tick runs almost at once.
                if (hasLimitTime){
                    leftTime = boayJson.optInt("limitTime") * 60;
                    handler.postDelayed(update_thread, 1);
                }
                text_common_title.setText(boayJson.optString("practiceName"));
                lianxiBean=gson.fromJson(data.toString(), new TypeToken<List<LianxiBean.DataBean>>() {}.getType());
                // Each subject gets its group's type name and area id copied in, because grading
                // and upload work on the flat list and need both values per subject.
                for (int i = 0; i < lianxiBean.size(); i++) {
                    for (int j = 0; j < lianxiBean.get(i).getSubject().size(); j++) {

                        lianxiBean.get(i).getSubject().get(j).setSubjectTypeName(lianxiBean.get(i).getSubjectTypeName());
                        lianxiBean.get(i).getSubject().get(j).setExaminationAreaId_1(lianxiBean.get(i).getExaminationAreaId());

                    }
                    testBean.addAll(lianxiBean.get(i).getSubject());
                }
                vp_list.addOnPageChangeListener(new SwitchPageChangeListener());
                for (int i = 0; i < testBean.size(); i++) {
                    // Each fragment receives its index into testBean together with the whole list,
                    // not a single subject.
                    fragmentList.add(MyExamFragment.newInstance(
                            i, testBean,1,"0"));
                }
                mViewPagerAdapter = new MyExamViewPagerAdapter(
                        getSupportFragmentManager(), fragmentList);
                vp_list.setAdapter(mViewPagerAdapter);

                // Sent only after the details arrive, because it needs practiceRecordId from that
                // response.
                netRequest.startBaseRequest("http://exam-api.example/v1/exam/v1/saveExamPic?"+ NetParams.saveExamPic(baseSignUpId,practiceRecordId,picId,simmark),1,"",2,listener);
            }
            // Request code 1 treats success as a finished submission and closes the screen.
            if (requestCode==1){
                showShortToast("提交成功");
                finish();
            }

        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_exam);
        iv_back = (ImageView) bindId(R.id.iv_back);
        vp_list=(ViewPager)bindId(R.id.vp_list);
        rl_exam_previous=(RelativeLayout)bindId(R.id.rl_exam_previous);
        rl_exam_next=(RelativeLayout)bindId(R.id.rl_exam_next);
        rl_dati = (RelativeLayout)bindId(R.id.rl_dati);
        tv_time = (TextView)bindId(R.id.tv_time);
        text_common_title = (TextView)bindId(R.id.text_common_title);
        ll_jiaojuan = (LinearLayout)bindId(R.id.ll_jiaojuan);
        tv_shengyu = (TextView)bindId(R.id.tv_shengyu);
    }

    @Override
    public void initData() {
        gson = new Gson();
        tv_shengyu.setText("剩余时间:");
        // Registered here so that answer-sheet events reach onEventMainThread while the screen
        // lives; onDestroy undoes it.
        EventBus.getDefault().register(this);
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext,
                "loginResult");
        // These extras identify the sign-up, the practice and the picture. loginResultBean
        // supplies the token sent with the submission.
        baseSignUpId = getIntent().getStringExtra("baseSignUpId");
        practiceId = getIntent().getStringExtra("practiceId");
        picId = getIntent().getStringExtra("picId");
        simmark = getIntent().getStringExtra("simmark");
        isTest = getIntent().getBooleanExtra("test", false);

        getList();
    }

    /**
     * Request code 0 routes the response to the details branch of listener.
     */
    private void getList() {
        netRequest.startBaseRequest("http://exam-api.example/v1/exam/v1/getExamDetails?"+NetParams.getPracticeDetails(baseSignUpId,practiceId),
                1, "", 0, listener);


    }



    /**
     * The activity finishes whenever the system saves its state, so an exam in progress is not
     * kept to be restored later.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        finish();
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
     * Keeps curPositio in step with the page the user swipes or jumps to.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Only records the position and warns on the last page; submitting from the end is left to
         * the next button.
         */
        @Override
        public void onPageSelected(int arg0) {
            curPositio = arg0;
            if (arg0 == fragmentList.size()-1){
                showShortToast("已经是最后一题了");
            }
		}
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                initEdix();
                break;
            case R.id.ll_jiaojuan:
                getPut();
                break;
            case R.id.rl_dati:
                initPop();
                break;
            // On the last page the next button asks whether to submit. setCurrentItem past the
            // last index is clamped by ViewPager, so the page stays put.
            case R.id.rl_exam_next:
                if (curPositio == fragmentList.size()-1){
                    getNextPut();
                }
                if (curPositio <testBean.size() ){
                    vp_list.setCurrentItem(curPositio+1);
                }
                break;
            case R.id.rl_exam_previous:
                // Stops at the first page.
                if (curPositio != 0){
                    vp_list.setCurrentItem(curPositio-1);
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        initEdix();
    }
    /**
     * Asks before leaving mid-exam. Confirming finishes the screen without submitting, so the
     * answers are not uploaded.
     */
    private void initEdix() {

        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(
                this);
        builder.setTitle("提示");
        builder.setMessage("正在考试哦,确认退出吗?");

        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();

                    }
                });
        builder.creates().show();

    }
    /**
     * Confirmation for the hand-in button; only a confirm starts the submission.
     */
    private void getPut() {

        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(
                this);
        builder.setTitle("提示");
        builder.setMessage("点击确认交卷吗?");

        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getPutList();
                        dialog.dismiss();
                    }
                });

        builder.creates().show();
    }

    /**
     * Same confirmation as getPut, reached from the next button on the last page.
     */
    private void getNextPut() {

        CreditReportDialog.Builder builder = new CreditReportDialog.Builder(
                this);
        builder.setTitle("提示");
        builder.setMessage("已经是最后一题，是否需要提交试卷？");

        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getPutList();
                        dialog.dismiss();
                    }
                });

        builder.creates().show();
    }

    /**
     * Builds the submission from the flat subject list and uploads it. It runs from the hand-in
     * dialog, the last-page dialog or the timer.
     */
    private void getPutList(){
        final JSONObject putJson = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        try {
            putJson.put("baseSignUpId", baseSignUpId);
            putJson.put("practiceId", practiceId);
            putJson.put("practiceRecordId", practiceRecordId);
            putJson.put("totalScore", totalScore);
            putJson.put("totalSubjectNum", totalSubjectNum);
            // data and userSubjectInfo point to the same JSONArray, so the entries added below
            // appear under both keys.
            putJson.put("type", "2");

            putJson.put("data", jsonArray);

            for (int i = 0; i < testBean.size(); i++) {
                // str defaults to "0", so a subject that no rule below marks correct is sent as
                // wrong.
                String str = "0";
                StringBuilder stringBuilder = new StringBuilder();
                datas = new JSONObject();
                // Collects the answerNo of every chosen option, each followed by a comma; for
                // example, chosen options numbered 1 and 3 give "1,3," before the trim below.
                for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                    if (testBean.get(i).getAnswers().get(j).isStaffAnswers()){
                        Log.i("getPutList",testBean.get(i).getAnswers().get(j).getAnswerNo()+"---8888");
                        stringBuilder.append(testBean.get(i).getAnswers().get(j).getAnswerNo() + ",");
                    }
                }
                StringBuilder stringBuilder1 = new StringBuilder();
                StringBuilder stringBuilder2 = new StringBuilder();
                // 多选题需所有选项的勾选状态都与标准答案一致才算答对
                if (("多选题").equals(testBean.get(i).getSubjectTypeName())){
                    // Unanswered multiple-choice subjects keep "0". The flags of all options are
                    // appended in order and compared after each step, so only the last comparison
                    // counts. Correct flags true,false,true against chosen flags true,false,true
                    // give equal strings and "1"; any differing option gives "0".
                    if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())){
                        for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                            stringBuilder1.append(testBean.get(i).getAnswers().get(j).isAnswerSign()+"");
                            stringBuilder2.append(testBean.get(i).getAnswers().get(j).isStaffAnswers()+"");
                            if (stringBuilder1.toString().equals(stringBuilder2.toString())){
                                str = "1";
                            }else {
                                str = "0";
                            }
                        }
                    }
                }else {
                    // Other types look only at the correct options. str becomes "1" if that option
                    // was chosen and "0" if not, and the last correct option decides when there
                    // are several.
                    for (int j = 0; j < testBean.get(i).getAnswers().size(); j++) {
                        if (testBean.get(i).getAnswers().get(j).isAnswerSign()) {
                            if (testBean.get(i).getAnswers().get(j).isStaffAnswers()) {
                                str = "1";
                            } else {
                                str = "0";
                            }
                        }
                    }
                }
                // Drops the trailing comma; with nothing chosen, the empty builder is put as it
                // is.
                if (!TextUtils.isEmpty(stringBuilder)){
                    if (",".equals(stringBuilder.substring(stringBuilder.length()-1,stringBuilder.length()))) {
                        datas.put("answers", stringBuilder.substring(0,stringBuilder.length()-1));
                    }
                }else {
                    datas.put("answers", stringBuilder);
                }

                datas.put("correct", str);
                datas.put("examinationAreaId", testBean.get(i).getExaminationAreaId_1());
                datas.put("score", testBean.get(i).getScore());
                datas.put("subjectBankId", testBean.get(i).getSubjectBankId());
                datas.put("subjectId", testBean.get(i).getSubjectId());

                jsonArray.put(datas);
            }

            putJson.put("userSubjectInfo", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // answersBean is rebuilt from the same data array each time a submission is built.
        answersBean.clear();
        answersBean = gson.fromJson(putJson.optJSONArray("data").toString(),
                new TypeToken< List<AnswersBean>>() {
                }.getType());

        // The upload runs on a new thread because HttpURLConnection blocks. putJson is captured as
        // built above.
        Runnable networkTask = new Runnable() {

            @Override
            public void run() {
                // 在这里进行 http request.网络请求相关操作
                HttpURLConnection connection = null;
                try {
                    // A fresh Message for each upload, since a Message handed to sendMessage
                    // belongs to the queue until it is handled.
                    msg = new Message();
                    URL url = new URL("https://exam-api.example/v1/exam/v1/saveExamRecord");
                    String json = String.valueOf(putJson);
                    connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    // The token from the saved login result authenticates the upload.
                    connection.setRequestProperty("token", loginResultBean.getToken());

                    connection.setRequestProperty("Content-Type",
                            "application/json");
                    OutputStream os = connection.getOutputStream();
                    os.write(json.getBytes());
                    os.close();
                    // Only HTTP 200 passes the body on to mHandler, which then checks the code
                    // field inside the JSON. Other statuses and exceptions end in the failure
                    // toast.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        String result = NetUtils
                                .readString(connection.getInputStream());
                        msg.obj = result;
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
                    if (connection != null) connection.disconnect();
                }
            }
        };
        new Thread(networkTask).start();
    }

    /**
     * Toasts must run on the main thread, so the worker thread posts the toast there.
     */
    private void showSubmitError() {
        runOnUiThread(() -> showShortToast("提交失败"));
    }

    /**
     * Seconds left on the timer; set only when the exam has a time limit.
     */
    private long leftTime;
    /**
     * Shows the answer sheet as a full-screen popup over the page, with the activity window
     * dimmed, and lists the question groups so the user can pick a subject.
     */
    private void initPop() {
        View popuView = LayoutInflater.from(mContext).inflate(R.layout.pop_jin_1_car, null);
        popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout ll_diss= (LinearLayout) popuView.findViewById(R.id.ll_diss);
        TextView tv_title= (TextView) popuView.findViewById(R.id.tv_title);

        ListViewForScrollView listView = (ListViewForScrollView) popuView.findViewById(R.id.xListView);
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
        // Counts subjects with a non-empty answer string. rightNum starts at 1 and the title
        // subtracts it back, so 3 answered of 10 shows "3/10".
        rightNum=1;
        for (int i = 0; i < testBean.size(); i++) {
            if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswersStr())){
                rightNum++;
            }
        }
        tv_title.setText(rightNum-1+"/"+testBean.size());
        listView.setAdapter(new MyExamAnswerList_1adapter(mContext,curPositio+1,lianxiBean));
    }
    /**
     * Sets the alpha of the whole activity window; called with 0.5 when the popup opens and with 1
     * when it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  // 0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Stops the countdown so that update_thread does not run after the screen is gone, and undoes
     * the EventBus registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime=0;
        handler.removeCallbacks(update_thread);
        EventBus.getDefault().unregister(this);
    }

    /**
     * update_thread sends this handler a message when time runs out; it clears leftTime and
     * removes any pending tick.
     */
    final Handler handlerStop = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime=0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };
    Handler handler = new Handler();
    /**
     * One tick per second. Each tick decrements leftTime, then either redraws tv_time and reposts
     * itself, or submits once the count reaches zero.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            leftTime-- ;
            if(leftTime > 0) {
                // For example, leftTime 5399 gives day 0, hour 1, min 29 and ss 59, shown as
                // "01:29:59".
                long day = leftTime / (24 * 60 * 60);
                //计算差多少小时
                long hour = (leftTime / (60 * 60) - day * 24);
                //计算差多少分钟
                long min = ((leftTime / 60) - day * 24 * 60 - hour * 60);
                //计算差多少秒
                long ss = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                Log.i("run",min+"8888"+ss);

                // Pads minutes and seconds below 10 with a zero; hours always get a leading zero.
                if(min<10){
                    if (ss < 10){
                        tv_time.setText("0" + hour + ":0" + min + ":0" + ss);
                    }else{
                        tv_time.setText("0" + hour + ":0" + min + ":" + ss);
                    }
                }else{
                    if (ss < 10){
                        tv_time.setText("0" + hour + ":" + min + ":0" + ss);
                    }else{
                        tv_time.setText("0" + hour + ":" + min + ":" + ss);
                    }
                }
                handler.postDelayed(this, 1000);
            } else {
                getJiao();
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };



    /**
     * Submits the answers and tells the user that time is up. The dialog only closes itself on
     * confirm and does not leave the screen.
     */
    private void getJiao() {
        getPutList();

        AgainLoginDialog.Builder builder = new AgainLoginDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("考试时间已到,已经交卷");

        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.creates().show();
    }
    /**
     * Handles taps on the answer sheet. position indexes lianxiBean, and staffAnswers is treated
     * as a 1-based number within that group. The page is the group's beginIndex plus that number
     * minus one, so beginIndex 5 and number 3 open page 7. The popup is then closed.
     */
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        if (("answerChoose1").equals(event.getMsg())){
            int curPosition = event.getPosition();
            int staffAnswers = event.getStaffAnswers();
            int currentItem = lianxiBean.get(curPosition).getBeginIndex()+staffAnswers-1;
            vp_list.setCurrentItem(currentItem);
            popupWindow.dismiss();
        }
    }

}
