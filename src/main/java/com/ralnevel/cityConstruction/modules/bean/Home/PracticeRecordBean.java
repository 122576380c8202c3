/*
 * Holds one practice record as a mutable bean with a plain getter and setter per field and no
 * logic beyond storing values. Times and the score are Strings, so any parsing or formatting is
 * left to the caller. TrainPracticeRecordBean, by contrast, keeps its score as an int.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

public class PracticeRecordBean {
    private String categoryName;
    private String practiceEndTime;
    private String practiceId;
    private String practiceName;
    /**
     * Primitive int, so a bean whose setter is never called reports 0 rather than null.
     */
    private int practiceRecordId;
    /**
     * Stored as a String, so callers comparing or summing scores must parse it and handle null or
     * non-numeric text themselves.
     */
    private String practiceSocre;
    private String practiceStartTime;

    public int getPracticeRecordId() {
        return practiceRecordId;
    }

    public void setPracticeRecordId(int practiceRecordId) {
        this.practiceRecordId = practiceRecordId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPracticeEndTime() {
        return practiceEndTime;
    }

    public void setPracticeEndTime(String practiceEndTime) {
        this.practiceEndTime = practiceEndTime;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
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
}
