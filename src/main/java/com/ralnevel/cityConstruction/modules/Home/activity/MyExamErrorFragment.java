/*
 * Shows one already-answered question for review. The title is built from the question's number,
 * type name and body text, and the options are listed through a MyExamListErrorAdapter with the
 * staff member's own choices flagged. A panel below the options can be toggled to show the correct
 * answer, the staff answer, the answer history and the explanation. newInstance packs the index,
 * the x flag and the question list into arguments. initData reads them, and initListener, which
 * relies on pos and dataBean already being set, flags the options and opens the panel. The open
 * state lives in isAnswer and is mirrored into the question's look flag.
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
import com.ralnevel.cityConstruction.modules.Home.adapter.MyExamListErrorAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.LianErrorBean;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyExamErrorFragment extends LazyLoadFragment implements View.OnClickListener {
    private ListViewForScrollView xListView;
    private MyExamListErrorAdapter myExamListAdapter;
    private LinearLayout ll_distase;
    private ImageView iv_daan;
    private TextView tv_name;
    /**
     * pos is the zero-based index into dataBean; posi is the one-based number shown in the title,
     * so index 0 is shown as "1、".
     */
    private int pos;
    private int posi;
    private List<LianErrorBean.DataBean.SubjectBean> dataBean = new ArrayList<LianErrorBean.DataBean.SubjectBean>();
    private TextView ll_daan_2;
    private LinearLayout ll_daan_1;
    private TextView tv_answer_1, tv_answer_2, tv_answer_history;
    private RelativeLayout rl_bg;
    /**
     * When x is 1, initData hides rl_bg; any other value shows it.
     */
    private int x;
    /**
     * Starts true because initListener opens the panel through getChhose(1), which also sets it;
     * onClick reads it to decide whether to open or close.
     */
    private boolean isAnswer=true;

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
        rl_bg = (RelativeLayout) bindId(R.id.rl_bg);
        tv_answer_history = (TextView) bindId(R.id.tv_answer_history);

    }

    @Override
    public void initData() {

        // These keys are the ones written by newInstance, so the fragment must be created through
        // it or getArguments has nothing to read.
        pos = getArguments().getInt("index");
        x = getArguments().getInt("x");
        ll_distase.setOnClickListener(this);
        if (x == 1) {
            rl_bg.setVisibility(View.GONE);

        } else {
            rl_bg.setVisibility(View.VISIBLE);

        }
        // The list replaces the empty initial one, and every later dataBean.get(pos) depends on
        // pos being a valid index into it.
        dataBean = (List<LianErrorBean.DataBean.SubjectBean>) getArguments().getSerializable("fragemetData");
        posi = pos + 1;
        // Html.fromHtml renders the type name in red between the number and the question body.
        tv_name.setText(Html.fromHtml("<html><body>" + posi + "、(<font color=\"#E74828\">" + dataBean.get(pos).getSubjectTypeName() + "</font>) " + dataBean.get(pos).getMainContent() + "</body></html>"));


    }

    @Override
    public void initListener() {

        // No option is flagged when the staff answer is empty or null, and the adapter then gets
        // that empty value.
        if (!TextUtils.isEmpty(dataBean.get(pos).getStaffAnswers())) {
            if ("多选题".equals(dataBean.get(pos).getSubjectTypeName())) {
                // A multiple-choice staff answer is comma-separated: "A,C" splits into "A" and
                // "C", and each part is compared with every option's answerNo, so the A and C
                // options are flagged.
                List<String> stringList = Arrays.asList(dataBean.get(pos).getStaffAnswers().split(","));
                for (int j = 0; j < stringList.size(); j++) {
                    for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                        if (stringList.get(j).equals(dataBean.get(pos).getAnswers().get(i).getAnswerNo())) {
                            dataBean.get(pos).getAnswers().get(i).setStaffAnswers(true);
                        }
                    }
                }

            } else {
                // For any other type the whole staff answer must equal an option number exactly,
                // so at most one option is flagged if the numbers are distinct.
                for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                    if (dataBean.get(pos).getAnswers().get(i).getAnswerNo().equals(dataBean.get(pos).getStaffAnswers())) {
                        dataBean.get(pos).getAnswers().get(i).setStaffAnswers(true);
                    }
                }
            }
        }

        // The adapter gets the same option objects that were just flagged, so it can see the staff
        // choices.
        myExamListAdapter = new MyExamListErrorAdapter(parentActivity, dataBean.get(pos).getAnswers(), dataBean.get(pos).getStaffAnswers(), dataBean.get(pos).getSubjectTypeName());
        xListView.setAdapter(myExamListAdapter);
        myExamListAdapter.setDataChangedListener(taskListener);

        getChhose(1);

    }

    MyExamListErrorAdapter.addTaskListener taskListener = new MyExamListErrorAdapter.addTaskListener() {
        @Override
        public void onListChanged(int position) {
        }
    };

    /**
     * The list is cast to Serializable, which throws ClassCastException if its class does not
     * implement Serializable. ArrayList does implement it.
     */
    public static MyExamErrorFragment newInstance(int index, List<LianErrorBean.DataBean.SubjectBean> dataBean, int x) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("x", x);
        bundle.putSerializable("fragemetData", (Serializable) dataBean);
        MyExamErrorFragment pay = new MyExamErrorFragment();
        pay.setArguments(bundle);
        return pay;

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_exam_error;
    }

    @Override
    public void onClick(View v) {
        // Each tap on ll_distase flips the panel: closed opens, open closes.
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
     * A distance of 1 opens the panel and any other value closes it. Both branches end in getXian,
     * so the answer texts are refreshed either way.
     */
    private void getChhose(int distance) {
        if (distance == 1) {
            //open
            isAnswer = true;
            dataBean.get(pos).setLook(true);
            // History is shown only when it is non-empty; otherwise tv_answer_history keeps
            // whatever visibility it had.
            if (!TextUtils.isEmpty(dataBean.get(pos).getAnswerHistory())) {

                tv_answer_history.setVisibility(View.VISIBLE);
                tv_answer_history.setText(dataBean.get(pos).getAnswerHistory());
            }

            iv_daan.setBackgroundResource(R.drawable.up_icon);
            ll_daan_2.setVisibility(View.VISIBLE);
            ll_daan_1.setVisibility(View.VISIBLE);

            String answerExplain = dataBean.get(pos).getAnswerExplain();
            // An empty or null explanation shows the label followed by the placeholder "无" rather
            // than nothing.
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

    /**
     * Both texts are compared with commas removed and trimmed. "A,C," and "A,C" both become "AC"
     * and turn teal, but "C,A" against "A,C," turns red, because order matters.
     */
    private void changeTextColor() {
        if (tv_answer_1.getText().toString().replace(",", "").trim().equals(tv_answer_2.getText().toString().replace(",", "").trim())) {
            tv_answer_2.setTextColor(Color.parseColor("#1CD4D2"));
        } else {
            tv_answer_2.setTextColor(Color.parseColor("#E74828"));
        }
    }

    private void getXian() {
        // The correct answer is joined in option order from the answerSign flags, each followed by
        // a comma, for example "A,C,".
        if ("多选题".equals(dataBean.get(pos).getSubjectTypeName())) {
            StringBuilder sb_daan = new StringBuilder();
            for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                if (dataBean.get(pos).getAnswers().get(i).isAnswerSign()) {
                    sb_daan.append(dataBean.get(pos).getAnswers().get(i).getAnswerNo() + ",");
                }
            }
            tv_answer_1.setText(sb_daan.toString());
            tv_answer_2.setText(dataBean.get(pos).getStaffAnswers());
            changeTextColor();
        } else {
            // If several options carry answerSign, the last one wins. If none does, tv_answer_1
            // keeps its previous text.
            tv_answer_2.setText(dataBean.get(pos).getStaffAnswers());
            for (int i = 0; i < dataBean.get(pos).getAnswers().size(); i++) {
                if (dataBean.get(pos).getAnswers().get(i).isAnswerSign()) {
                    tv_answer_1.setText(dataBean.get(pos).getAnswers().get(i).getAnswerNo());
                }
            }
            changeTextColor();
        }
    }
}
