/*
 * Groups the teachers of one department and reuses TeacherListBean for each entry, so a screen can
 * read deptName and its teacherList together.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

import com.ralnevel.cityConstruction.modules.bean.Home.TeacherListBean;
import java.util.List;

/**
 * One department with its teachers (getHpTeacherList).
 */
public class TeachListBean {
    private String deptId;
    private String deptName;
    private List<TeacherListBean> teacherList;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }
}
