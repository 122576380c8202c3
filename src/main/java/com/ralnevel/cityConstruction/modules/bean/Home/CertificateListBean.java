package com.ralnevel.cityConstruction.modules.bean.Home;

public class CertificateListBean {

    private String practiceName;
    private String totalScore;
    private String createTime;
    private String certificateId;
    /**
     * Completed and total hours are separate strings; a figure such as 3 of 10 hours needs both
     * parsed, and Integer.parseInt throws on null or non-numeric text.
     */
    private String completedClassHours;
    private String completedType;
    private String packageName;
    private String totalClassHours;

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getCompletedClassHours() {
        return completedClassHours;
    }

    public void setCompletedClassHours(String completedClassHours) {
        this.completedClassHours = completedClassHours;
    }

    public String getCompletedType() {
        return completedType;
    }

    public void setCompletedType(String completedType) {
        this.completedType = completedType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTotalClassHours() {
        return totalClassHours;
    }

    public void setTotalClassHours(String totalClassHours) {
        this.totalClassHours = totalClassHours;
    }
}
