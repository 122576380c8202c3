package com.ralnevel.cityConstruction.modules.bean.Home;

public class MyPracticesMistakBean {

    /**
     * mistakesNum is a String while totalSubjectNum is an int, so the right-answer count needs a
     * parse: with totalSubjectNum 10 and mistakesNum "3", 10 - Integer.parseInt("3") gives 7, and
     * a null or non-numeric value throws NumberFormatException.
     */
    private String mistakesNum;
    private String practiceEndTime;
    private String practiceName;
    private String practiceRecordId;
    /**
     * The field and its accessors are spelled practiceSocre, so code that looks them up by name
     * must use that spelling.
     */
    private String practiceSocre;
    private String practiceStartTime;

    /**
     * Defaults to 0 when unset, unlike the String fields, which default to null.
     */
    private int totalSubjectNum;

    public String getMistakesNum() {
        return mistakesNum;
    }

    public void setMistakesNum(String mistakesNum) {
        this.mistakesNum = mistakesNum;
    }

    public String getPracticeEndTime() {
        return practiceEndTime;
    }

    public void setPracticeEndTime(String practiceEndTime) {
        this.practiceEndTime = practiceEndTime;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getPracticeRecordId() {
        return practiceRecordId;
    }

    public void setPracticeRecordId(String practiceRecordId) {
        this.practiceRecordId = practiceRecordId;
    }

    public String getPracticeSocre() {
        return practiceSocre;
    }

    public void setPracticeSocre(String practiceSocre) {
        this.practiceSocre = practiceSocre;
    }

    public String getPracticeStartTime() {
        return practiceStartTime;
    }

    public void setPracticeStartTime(String practiceStartTime) {
        this.practiceStartTime = practiceStartTime;
    }

    public void setTotalSubjectNum(int totalSubjectNum) {
        this.totalSubjectNum = totalSubjectNum;
    }

    public int getTotalSubjectNum() {
        return totalSubjectNum;
    }
}
