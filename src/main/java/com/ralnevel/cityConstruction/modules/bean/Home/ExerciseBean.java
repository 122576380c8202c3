/*
 * Holds one row of a practice or exam page. It joins the attempt (baseSignUpId, pass, answer
 * counts, correct rate) with its paper (practiceId, name, department, time window).
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One practice or exam of a getPracticeList/getExamList page.
 */
public class ExerciseBean {
    private String baseSignUpId;
    private String practiceId;
    /**
     * A primitive, so it reads false unless set.
     */
    private boolean pass;
    private String practiceName;
    private String deptName;
    private String totalSubjectNum;
    /**
     * answerNum is the only count held as an int; totalSubjectNum and correctNum are strings, so
     * comparing them with it means parsing them first.
     */
    private int answerNum;
    private String correctNum;
    private String correctRate;
    private String startTime;
    private String endTime;

    public String getBaseSignUpId() {
        return baseSignUpId;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public boolean isPass() {
        return pass;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getTotalSubjectNum() {
        return totalSubjectNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
