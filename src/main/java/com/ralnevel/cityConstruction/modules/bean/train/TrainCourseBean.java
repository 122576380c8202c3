/*
 * Data holder for one course package and its hour progress, with public fields read and written
 * directly and int fields defaulting to 0.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainCourseBean {
    public String coverPic;
    public int completedType;

    public int packageId;
    public int baseSignUpId;
    public String packageName;
    /**
     *     总学时
     */
    public int totalClassHours;
    /**
     *       完成学时
     */
    public int completedClassHours;
}
