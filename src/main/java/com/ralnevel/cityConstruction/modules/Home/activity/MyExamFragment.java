/*
 * Shows one question that can be answered by tapping options. The title, arguments and answer
 * panel work as in the review fragment, with one difference: a type argument of "2" pre-flags the
 * stored staff answer, and the type is also passed to MyExamListAdapter. Taps come back from the
 * adapter through taskListener. getData updates the option flags and the answer texts, the tapped
 * option's number is stored, the adapter is told, and a TabUIEvent carrying the question index and
 * option position is posted on the default EventBus. The panel's open state is restored in
 * initData from the question's look flag, which getChhose writes back on every toggle.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyExamFragment extends LazyLoadFragment implements View.OnClickListener {
    private ListViewForScrollView xListView;
    private MyExamListAdapter myExamListAdapter;
    private LinearLayout ll_distase;
    private ImageView iv_daan;
    private TextView tv_name;
    /**
     * pos is the zero-based index into dataBean; posi is the one-based number shown in the title.
     */
    private int pos;
    private int posi;
    private List<LianxiBean.DataBean.SubjectBean> dataBean = new ArrayList<LianxiBean.DataBean.SubjectBean>();
    private TextView ll_daan_2;
    private LinearLayout ll_daan_1;
    private TextView tv_answer_1, tv_answer_2, tv_answer_history;
    private RelativeLayout rl_bg;
    private int x;
    /**
     * Defaults to false; initData sets it through getChhose according to the question's look flag.
     */
    private boolean isAnswer;
    /**
     * The type value "2" switches on the pre-flagging of stored staff answers in initListener and
     * is passed on to the adapter.
     */
    private String type;

    @Override
    public void initView() {
        tv_name = (TextView) bindId(R.id.tv_name);
        xListView = (ListViewForScrollView) bindId(R.id.xListView);
        ll_distase = (LinearLayout) bindId(R.id.ll_distase);
        iv_daan = (ImageView) bindId(R.id.iv_daan);
        ll_daan_1 = (LinearLayout) bindId(R.id.ll_daan_1);
        ll_daan_2 = (TextView) bindId(R.id.ll_daan_2);
        tv_answer_1 = (TextView) bindId(R.id.tv_answer_1);
        tv_answer_2 = (TextView) bindId(R.id.tv_answer_2);
        tv_answer_history = (TextView) bindId(R.id.tv_answer_history);
        rl_bg = (RelativeLayout) bindId(R.id.rl_bg);

    }

    @Override
    public void initData() {

        pos = getArguments().getInt("index");
        x = getArguments().getInt("x");
        type = getArguments().getString("type");
        ll_distase.setOnClickListener(this);
        // rl_bg is hidden when x is 1.
        if (x == 1) {
            rl_bg.setVisibility(View.GONE);

        } else {
            rl_bg.setVisibility(View.VISIBLE);

        }
        // Every later dataBean.get(pos) depends on pos being a valid index into this list.
        dataBean = (List<LianxiBean.DataBean.SubjectBean>) getArguments().getSerializable("fragemetData");
        posi = pos + 1;
        tv_name.setText(Html.fromHtml("<html><body>" + posi + "、(<font color=\"#E74828\">" + dataBean.get(pos).getSubjectTypeName() + "</font>) " + dataBean.get(pos).getMainContent() + "</body></html>"));
        // The panel reopens if look was true, so a question whose answer was revealed earlier
        // comes back revealed.
        if (dataBean.get(pos).isLook()) {
            getChhose(1);
        } else {
            getChhose(2);
        }

    }

    @Override
    public void initListener() {

        // Pre-flagging needs both type "2" and a non-empty stored answer; otherwise the options
        // start with whatever flags they already carry.
        if ("2".equals(type) && !TextUtils.isEmpty(dataBean.get(pos).getStaffAnswersStr())) {
            if ("多选题".equals(dataBean.get(pos).getSubjectTypeName())) {
                // A stored multiple-choice answer such as "B,D" splits into "B" and "D", and each
                // part flags the option with the same answerNo.
                List<String> stringList = Arrays.asList(dataBean.get(pos).getStaffAnswersStr().split(","));
                for (int j = 0; j < stringList.size(); j++) {
                    for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                        if (stringList.get(j).equals(dataBean.get(pos).getAnswers().get(i).getAnswerNo())) {
                            dataBean.get(pos).getAnswers().get(i).setStaffAnswers(true);
                        }
                    }
                }

            } else {
                // For other types the whole stored string must equal an option number.
                for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                    if (dataBean.get(pos).getAnswers().get(i).getAnswerNo().equals(dataBean.get(pos).getStaffAnswersStr())) {
                        dataBean.get(pos).getAnswers().get(i).setStaffAnswers(true);
                    }
                }
            }
        }

        myExamListAdapter = new MyExamListAdapter(parentActivity, dataBean.get(pos).getAnswers(), dataBean.get(pos).getStaffAnswersStr(), dataBean.get(pos).getSubjectTypeName(), type);
        xListView.setAdapter(myExamListAdapter);
        myExamListAdapter.setDataChangedListener(taskListener);


    }

    /**
     * getData runs first, so the flags and texts are updated before the tapped option's number is
     * written to staffAnswersStr, the adapter is notified with it, and the event is posted with
     * pos and the option position.
     */
    MyExamListAdapter.addTaskListener taskListener = new MyExamListAdapter.addTaskListener() {
        @Override
        public void onListChanged(int position) {
            getData(position);
            dataBean.get(pos).setStaffAnswersStr(dataBean.get(pos).getAnswers().get(position).getAnswerNo());
            myExamListAdapter.notifying(dataBean.get(pos).getAnswers().get(position).getAnswerNo());
            EventBus.getDefault().post(new TabUIEvent("answer", pos, position));

        }
    };

    /**
     * A multiple-choice tap toggles only the tapped option, so tapping A twice selects and then
     * deselects it. Any other type clears every flag and sets the tapped one, so exactly one
     * option stays selected.
     */
    private void getData(int position) {
        if ("多选题".equals(dataBean.get(pos).getSubjectTypeName())) {
            dataBean.get(pos).getAnswers().get(position).setStaffAnswers(!dataBean.get(pos).getAnswers().get(position).isStaffAnswers());
            // sb collects the staff selection and sb_daan the correct answer, both in option order
            // with trailing commas. Flags on A and C give "A,C,", which changeTextColor then
            // compares.
            StringBuilder sb = new StringBuilder();
            StringBuilder sb_daan = new StringBuilder();
            for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                if (dataBean.get(pos).getAnswers().get(i).isStaffAnswers()) {
                    sb.append(dataBean.get(pos).getAnswers().get(i).getAnswerNo() + ",");
                }
            }
            tv_answer_2.setText(sb.toString());
            for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                if (dataBean.get(pos).getAnswers().get(i).isAnswerSign()) {
                    sb_daan.append(dataBean.get(pos).getAnswers().get(i).getAnswerNo() + ",");
                }
            }
            tv_answer_1.setText(sb_daan.toString());
            changeTextColor();
        } else {
            for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                dataBean.get(pos).getAnswers().get(i).setStaffAnswers(false);
            }
            dataBean.get(pos).getAnswers().get(position).setStaffAnswers(true);
            // Storing the number here keeps getXian's non-empty check true for this question.
            dataBean.get(pos).setStaffAnswersStr(dataBean.get(pos).getAnswers().get(position).getAnswerNo());
            tv_answer_2.setText(dataBean.get(pos).getStaffAnswersStr());
            for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                if (dataBean.get(pos).getAnswers().get(i).isAnswerSign()) {
                    // The last option carrying answerSign wins if several do.
                    tv_answer_1.setText(dataBean.get(pos).getAnswers().get(i).getAnswerNo());
                }
            }
            changeTextColor();
        }

    }

    /**
     * Commas are removed and the text trimmed before comparing, so "A,C," equals "A,C" and turns
     * teal; "C,A" against "A,C," turns red.
     */
    private void changeTextColor() {
        if (tv_answer_1.getText().toString().replace(",", "").trim().equals(tv_answer_2.getText().toString().replace(",", "").trim())) {
            tv_answer_2.setTextColor(Color.parseColor("#1CD4D2"));
        } else {
            tv_answer_2.setTextColor(Color.parseColor("#E74828"));
        }
    }

    /**
     * The list is cast to Serializable, which throws ClassCastException if its class does not
     * implement Serializable. type may be null, and only "2" changes behaviour.
     */
    public static MyExamFragment newInstance(int index, List<LianxiBean.DataBean.SubjectBean> dataBean, int x, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("x", x);
        bundle.putString("type", type);
        bundle.putSerializable("fragemetData", (Serializable) dataBean);
        MyExamFragment pay = new MyExamFragment();
        pay.setArguments(bundle);
        return pay;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_exam;
    }

    @Override
    public void onClick(View v) {
        // Each tap on ll_distase flips the panel between open and closed.
        switch (v.getId()) {
            case R.id.ll_distase:
                if (!isAnswer) {
                    getChhose(1);
                } else {
                    getChhose(2);
                }
                break;
        }
    }

    /**
     * A distance of 1 opens the panel and any other value closes it. Both branches refresh the
     * answer texts through getXian.
     */
    private void getChhose(int distance) {
        if (distance == 1) {
            //open
            isAnswer = true;
            dataBean.get(pos).setLook(true);

            // History is shown only when it is non-empty; otherwise its visibility is left as it
            // was.
            if (!TextUtils.isEmpty(dataBean.get(pos).getAnswerHistory())) {
                tv_answer_history.setVisibility(View.VISIBLE);
                tv_answer_history.setText(dataBean.get(pos).getAnswerHistory());
            }

            iv_daan.setBackgroundResource(R.drawable.up_icon);
            ll_daan_2.setVisibility(View.VISIBLE);
            ll_daan_1.setVisibility(View.VISIBLE);
            String answerExplain = dataBean.get(pos).getAnswerExplain();
            // An empty or null explanation shows the placeholder "无" after the label.
            ll_daan_2.setText("解析：" + (TextUtils.isEmpty(answerExplain) ? "无" : answerExplain));
            getXian();
        } else {
            //close
            isAnswer = false;
            dataBean.get(pos).setLook(false);
            tv_answer_history.setVisibility(View.GONE);
            iv_daan.setBackgroundResource(R.drawable.down_icon);
            ll_daan_2.setVisibility(View.GONE);
            ll_daan_1.setVisibility(View.GONE);
            getXian();
        }
    }

    private void getXian() {
        // When there is no stored staff answer, nothing is filled, so an unanswered question keeps
        // its previous answer texts and colour.
        if (!TextUtils.isEmpty(dataBean.get(pos).getStaffAnswersStr())) {
            if ("多选题".equals(dataBean.get(pos).getSubjectTypeName())) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb_daan = new StringBuilder();
                // The staff answer shown is rebuilt from the options' flags, not copied from
                // staffAnswersStr, so it lists every flagged option.
                for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                    if (dataBean.get(pos).getAnswers().get(i).isStaffAnswers()) {
                        sb.append(dataBean.get(pos).getAnswers().get(i).getAnswerNo() + ",");
                    }
                }
                tv_answer_2.setText(sb.toString());
                for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                    if (dataBean.get(pos).getAnswers().get(i).isAnswerSign()) {
                        sb_daan.append(dataBean.get(pos).getAnswers().get(i).getAnswerNo() + ",");
                    }
                }
                tv_answer_1.setText(sb_daan.toString());
                changeTextColor();
            } else {
                tv_answer_2.setText(dataBean.get(pos).getStaffAnswersStr());
                // If no option carries answerSign, tv_answer_1 is left unchanged before the colour
                // check.
                for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                    if (dataBean.get(pos).getAnswers().get(i).isAnswerSign()) {
                        tv_answer_1.setText(dataBean.get(pos).getAnswers().get(i).getAnswerNo());
                    }
                }
                changeTextColor();
            }
        }
    }


}
