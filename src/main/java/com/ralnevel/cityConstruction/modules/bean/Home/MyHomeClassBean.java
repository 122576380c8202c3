package com.ralnevel.cityConstruction.modules.bean.Home;

public class MyHomeClassBean {
    /**
     * score and totalScore are separate fields with separate accessors; setting one does not
     * change the other.
     */
    private String score;
    private String packageName;
    public String getScore() {
        return score;
    }
    public void setScore(String score) {
        this.score = score;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private String baseSignUpId;
    /**
     * Hours are strings, so a figure such as 4 of 8 completed needs Integer.parseInt on both,
     * which throws NumberFormatException on null or non-numeric text.
     */
    private String completedClassHours;
    private String completedType;
    private String coverPic;
    private String deptName;
    private String packageContent;
    private String packageId;
    private String totalScore;

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * These accessors appear before the field they use; field position inside a class does not
     * change their behaviour.
     */
    public String getShowVideo() {
        return showVideo;
    }

    public void setShowVideo(String showVideo) {
        this.showVideo = showVideo;
    }

    /**
     * showVideo is a String rather than a boolean, so checks on it must compare text with equals.
     */
    private String showVideo;
    private String totalClassHours;
    private String lastTime;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getBaseSignUpId() {
        return baseSignUpId;
    }

    public void setBaseSignUpId(String baseSignUpId) {
        this.baseSignUpId = baseSignUpId;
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

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getTotalClassHours() {
        return totalClassHours;
    }

    public void setTotalClassHours(String totalClassHours) {
        this.totalClassHours = totalClassHours;
    }
}
