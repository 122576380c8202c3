package com.ralnevel.cityConstruction.modules.bean.Home;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetBean {
    private String hasLimitTime;
    private String limitTime;
    private String practiceId;
    private String practiceName;
    private String practiceRecordId;
    private String practiceType;
    private String showAnswer;
    private String totalScore;
    private String totalSubjectNum;
    /**
     * The constructor overwrites this empty-list initializer, so passing null to the constructor
     * or setter leaves the field null and the getter returns null.
     */
    private List<AnswerSheetListBean> answerListBeen = new ArrayList<>();

    public AnswerSheetBean(List<AnswerSheetListBean> answerListBeen) {
        this.answerListBeen = answerListBeen;
    }

    public List<AnswerSheetListBean> getAnswerListBeen() {
        return answerListBeen;
    }

    public void setAnswerListBeen(List<AnswerSheetListBean> answerListBeen) {
        this.answerListBeen = answerListBeen;
    }
}
