/*
 * Reviews the answers of a finished practice or exam, one question per page. initData registers
 * with EventBus and calls getList, which picks a record-details or mistakes-details endpoint from
 * the "all" extra and proType; the response fills lianxiBean with question groups, flattens their
 * subjects into testBean and builds one MyExamErrorFragment per subject in the ViewPager.
 * curPositio, kept current by the page-change listener, drives the previous and next buttons and
 * the answer card popup. A TabUIEvent posted from the answer card moves the pager to the chosen
 * question, and onDestroy undoes the EventBus registration.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ralnevel.cityConstruction.modules.Home.activity.MyExamErrorFragment;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamAnswerErrorListadapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamViewPagerErrorAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.LianErrorBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.toolbox.Tools;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExamErrorActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private ViewPager vp_list;
    //上一个题目，下一个题目，答题卡
    private RelativeLayout rl_exam_previous, rl_exam_next, rl_dati;
    //标题
    private TextView text_common_title;    //练习时间
    private TextView tv_time;
    /**
     * Index into testBean of the page on screen; starts at 0 and is updated only by
     * SwitchPageChangeListener.
     */
    private int curPositio = 0;
    /**
     * Question groups as returned by the server, each carrying its subjects and a beginIndex used
     * to map answer-card picks to pages.
     */
    private List<LianErrorBean.DataBean> lianxiBean = new ArrayList<>();
    /**
     * All subjects of all groups in group order; position i here is pager page i.
     */
    private List<LianErrorBean.DataBean.SubjectBean> testBean = new ArrayList<>();
    /**
     * One fragment per testBean entry, built in the same order.
     */
    private List<MyExamErrorFragment> fragmentList = new ArrayList<>();
    MyExamViewPagerErrorAdapter mViewPagerAdapter;
    /**
     * practiceRecordId comes from the intent and is then overwritten by the value in the response.
     */
    private String practiceRecordId,proType,totalScore,totalSubjectNum;
    private int RightNum = 1,//判断正确数量
            FalseNum = 1;//判断错误数量
    private PopupWindow popupWindow;
    private Gson gson;
    private LoginResultBean loginResultBean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_exam_error);
        iv_back = (ImageView) bindId(R.id.iv_back);
        vp_list = (ViewPager) bindId(R.id.vp_list);
        rl_exam_previous = (RelativeLayout) bindId(R.id.rl_exam_previous);
        rl_exam_next = (RelativeLayout) bindId(R.id.rl_exam_next);
        rl_dati = (RelativeLayout) bindId(R.id.rl_dati);
        tv_time = (TextView) bindId(R.id.tv_time);
        text_common_title = (TextView) bindId(R.id.text_common_title);
    }

    @Override
    public void initData() {
        gson = new Gson();
        // Registered before the request starts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        practiceRecordId = getIntent().getStringExtra("practiceRecordId");//当前用户的练习Id
        proType = getIntent().getStringExtra("proType");
        getList();
    }
    private void getList() {
        // The "all" extra selects the full record view; without it only mistakes are loaded.
        if(getIntent().getBooleanExtra("all",false)){
            String url="";
            // proType picks the details endpoint: "1" practice record, "2" bank record, "3" exam
            // record.
            if ("1".equals(proType)) {
                url="/v1/practice/v1/getRecordDetails";
            }else if ("2".equals(proType)) {
                url="/v1/practice/v1/getBankRecordDetails";
            }else if ("3".equals(proType)) {
                url="/v1/exam/v1/getRecordDetails";
            }
            // other practice types have no record details to load
            if (!TextUtils.isEmpty(url)) {
                netRequest.startBaseRequest("http://api.example"+url+"?"+NetParams.getMistakesDetails(practiceRecordId), 1,"", 0, listener);
            }
        }else{
            String url="";
            // In the mistakes view "2" uses the bank mistakes endpoint and every other proType,
            // null included, uses the general one.
            if("2".equals(proType)){
                url="/v1/mistakes/v1/getBankPracticeMistakesDetails";
            }else{
                url="/v1/mistakes/v1/getMistakesDetails";
            }
            netRequest.startBaseRequest("http://api.example"+url+"?"+NetParams.getMistakesDetails(practiceRecordId), 1,"", 0, listener);
        }
    }
    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
        rl_exam_previous.setOnClickListener(this);
        rl_exam_next.setOnClickListener(this);
        rl_dati.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_exam_previous:
                // Previous does nothing on the first page.
                if (curPositio != 0) {
                    vp_list.setCurrentItem(curPositio - 1);
                }
                break;
            case R.id.rl_exam_next:
                // ViewPager clamps an index past the last page, so on the last page this call
                // leaves the pager where it is.
                if (curPositio < testBean.size()) {
                    vp_list.setCurrentItem(curPositio + 1);
                }
                break;
            case R.id.rl_dati:
                initPop();
                break;
        }
    }
    private void initPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_jin_car_error, null);
        // A new full-screen popup is built on every tap of the answer card button.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout ll_diss = contentView.findViewById(R.id.ll_diss);
        TextView tv_jian = contentView.findViewById(R.id.tv_jian);
        TextView tv_totle_num = contentView.findViewById(R.id.tv_totle_num);
        ListViewForScrollView xListView = contentView.findViewById(R.id.xListView);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //防止虚拟软键盘被弹出菜单遮住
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

        // Counters are reset on each opening so repeated openings do not accumulate; both start
        // from 1.
        RightNum = 1;
        FalseNum = 1;
        //判断对错
        for (int i = 0; i < testBean.size(); i++) {
            // Only subjects with a non-empty staffAnswers string are counted.
            if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswers())) {
                // For the multiple-choice type the per-option correct and chosen flags are joined
                // into two strings and compared whole: correct true,false,true against chosen
                // true,false,true gives "truefalsetrue" on both sides and counts right, while any
                // differing flag counts wrong.
                if ("多选题".equals(testBean.get(i).getSubjectTypeName())) {
                    StringBuilder answerSignBuffer = new StringBuilder();
                    StringBuilder staffAnswersBuffer = new StringBuilder();
                    for (int i1 = 0; i1 < testBean.get(i).getAnswers().size(); i1++) {
                        answerSignBuffer.append(testBean.get(i).getAnswers().get(i1).isAnswerSign() + "");
                        staffAnswersBuffer.append(testBean.get(i).getAnswers().get(i1).isStaffAnswers() + "");
                    }
                    if (answerSignBuffer.toString().equals(staffAnswersBuffer.toString())) {
                        RightNum++;
                    } else {
                        FalseNum++;
                    }
                } else {
                    // For other types each option marked correct adds one: right if the user chose
                    // it, wrong if not, so a single-answer question counts exactly once.
                    for (int i1 = 0; i1 < testBean.get(i).getAnswers().size(); i1++) {
                        if (!TextUtils.isEmpty(testBean.get(i).getStaffAnswers()))
                            if (testBean.get(i).getAnswers().get(i1).isAnswerSign()) {
                            if (testBean.get(i).getAnswers().get(i1).isStaffAnswers()) {
                                RightNum++;
                            } else {
                                FalseNum++;
                            }
                        }
                    }
                }
            }
        }
        // Both labels show the total number of flattened subjects.
        tv_jian.setText(testBean.size() + "");
        tv_totle_num.setText("总题数：" + testBean.size());
        // The answer card list gets the current question as a 1-based number and the grouped data.
        MyExamAnswerErrorListadapter answerlistadapter = new MyExamAnswerErrorListadapter(mContext, (curPositio + 1), lianxiBean);
        xListView.setAdapter(answerlistadapter);
    }
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets the dim-behind flag on it.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Finishes whenever state is saved, so the screen closes instead of being kept around with
        // saved state.
        finish();
    }
    /**
     * 跳转到答题卡中选中的题目
     */
    @Subscribe
    public void onEventMainThread(TabUIEvent event) {
        // The answer card reports a group index in position and a 1-based question number within
        // that group in staffAnswers; the page is beginIndex plus that number minus 1, so
        // beginIndex 5 and the second question give page 6.
        String msg = event.getMsg();
        if ("answerChooseerroe".equals(msg)) {
            int FiveTitle = event.getPosition();
            int TwoTitle = event.getStaffAnswers();
            int wer = lianxiBean.get(FiveTitle).getBeginIndex();
            vp_list.setCurrentItem(wer + TwoTitle - 1);
            // Closes the answer card after jumping.
            popupWindow.dismiss();
        }
    }


    /**
     * Keeps curPositio in step with the page on screen for the buttons and the answer card.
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
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            // Every request shows the loading dialog, closed again in both onError and onSuccess.
            showDialg();
        }

        @Override
        public void onError(int tag, int errorCode, String msg) {
            disMissDialog();
            showShortToast(msg);
        }

        @Override
        public void onSuccess(int tag, String msg, JSONObject response) {
            disMissDialog();
            // Only responses tagged 0 are processed.
            if (tag == 0) {
                JSONArray data = response.optJSONArray("data");
                practiceRecordId = response.optString("practiceRecordId");
                totalScore = response.optString("totalScore");
                totalSubjectNum = response.optString("totalSubjectNum");
                        // An empty start time hides the container of the time text; the duration
                        // is still computed from start and end with the pattern yyyy-MM-dd
                        // HH:mm:ss.
                        if("".equals(response.optString("answerStartTime"))){
                            ((View)tv_time.getParent()).setVisibility(View.GONE);
                        }
                        String s = Tools.dateDiff(response.optString("answerStartTime"), response.optString("answerEndTime"), "yyyy-MM-dd HH:mm:ss");
                        tv_time.setText(s);
                text_common_title.setText(response.optString("practiceName"));
                lianxiBean = gson.fromJson(data.toString(), new TypeToken<List<LianErrorBean.DataBean>>() {
                }.getType());
                //判断正确答案
                for (int i = 0; i < lianxiBean.size(); i++) {
                    for (LianErrorBean.DataBean.SubjectBean subjectBean : lianxiBean.get(i).getSubject()) {
                        // For proType "2" staffAnswers holds comma-separated answer ids; each
                        // matching answer gets its chosen flag set and its answerNo collected, so
                        // "12,15" with ids 12 and 15 numbered A and C becomes "A,C".
                        if("2".equals(proType)){
                            String[] s2 = subjectBean.getStaffAnswers().split(",");
                            StringBuilder stringBuilder = new StringBuilder();
                            for (LianErrorBean.DataBean.SubjectBean.AnswersBean answersBean : subjectBean.getAnswers()) {
                                    for (String s3 : s2) {
                                        try {
                                            // Pieces that are not integers are skipped by the
                                            // empty catch.
                                            if(Integer.parseInt(s3)==answersBean.getAnswerId()){
                                                answersBean.setStaffAnswers(true);
                                                stringBuilder.append(answersBean.getAnswerNo()).append(",");
                                            }
                                        } catch (NumberFormatException e) {
                                        }
                                    }
                            }
                            // Drops the trailing comma left by the join.
                            if(stringBuilder.length()>0){
                                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                            }
                            subjectBean.setStaffAnswers(stringBuilder.toString());
                        }
                        // Copies the group's type name and area id onto each subject so the
                        // flattened list still carries them; the popup's right/wrong counting
                        // reads this type name.
                        subjectBean.setSubjectTypeName(lianxiBean.get(i).getSubjectTypeName());
                        subjectBean.setExaminationAreaId_1(lianxiBean.get(i).getExaminationAreaId());
                    }
                    // Appends this group's subjects in order, so a group's pages follow the
                    // previous group's.
                    testBean.addAll(lianxiBean.get(i).getSubject());
                }
                //监听viewpager滑动
                vp_list.addOnPageChangeListener(new SwitchPageChangeListener());
                for (int i = 0; i < testBean.size(); i++) {
                    // Each page gets its own index, the shared testBean list and the mode value 2.
                    fragmentList.add(MyExamErrorFragment.newInstance(i, testBean,2));
                }
                mViewPagerAdapter = new MyExamViewPagerErrorAdapter(getSupportFragmentManager(), fragmentList);
                vp_list.setAdapter(mViewPagerAdapter);
            }
        }
    };
}
