/*
 * A read-only holder for one teacher card: id, name, department, position, description, picture
 * and course labels, all strings with no setters.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One teacher of a teacher list; courseLabel is a comma list.
 */
public class TeacherListBean {
    private String teacherId;
    private String teacherName;
    private String department;
    private String position;
    private String teacherDescribe;
    private String teacherPic;
    /**
     * Held as one string, so a caller that shows separate labels has to split it itself.
     */
    private String courseLabel;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getTeacherDescribe() {
        return teacherDescribe;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getCourseLabel() {
        return courseLabel;
    }
}
