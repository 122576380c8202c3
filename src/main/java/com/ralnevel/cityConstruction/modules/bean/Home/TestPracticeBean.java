/*
 * Mutable bean for one practice entry with an image reference and a result string, with one plain
 * getter and setter per field. Its fields overlap PracticeRecordBean, except that practiceResult
 * takes the place of the score and examPic the place of the category name.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

public class TestPracticeBean {
    private String examPic;
    private String practiceEndTime;
    private String practiceId;
    private String practiceName;
    /**
     * An int that defaults to 0 when never set, while the practiceId beside it is a String, so the
     * two identifiers cannot be compared directly.
     */
    private int practiceRecordId;
    private String practiceResult;
    private String practiceStartTime;

    public int getPracticeRecordId() {
        return practiceRecordId;
    }

    public void setPracticeRecordId(int practiceRecordId) {
        this.practiceRecordId = practiceRecordId;
    }

    public String getExamPic() {
        return examPic;
    }

    public void setExamPic(String examPic) {
        this.examPic = examPic;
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

    public String getPracticeResult() {
        return practiceResult;
    }

    public void setPracticeResult(String practiceResult) {
        this.practiceResult = practiceResult;
    }

    public String getPracticeStartTime() {
        return practiceStartTime;
    }

    public void setPracticeStartTime(String practiceStartTime) {
        this.practiceStartTime = practiceStartTime;
    }
}
