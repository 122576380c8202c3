package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One organisation of a getDeptList reply (deptList).
 */
public class DirectListBean {
    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
