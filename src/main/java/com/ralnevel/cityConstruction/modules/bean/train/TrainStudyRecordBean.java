/*
 * Public-field holder for a package's study progress, with the same hour and completion fields as
 * TrainCourseBean.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainStudyRecordBean {
    public int packageId;
    public String packageName;
    public String coverPic;
    public int totalClassHours;
    public int completedClassHours;
    public int completedType;
    public int baseSignUpId;
}
