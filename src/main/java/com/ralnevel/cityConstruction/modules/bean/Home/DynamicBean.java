package com.ralnevel.cityConstruction.modules.bean.Home;

public class DynamicBean {

    private String createTime;
    private String directNewsPicUrl;
    private String directNewsPdf;
    private String deptName;
    /**
     * The id field and its accessors are spelled directNewId, while the neighbouring fields use
     * directNews, so code that looks these up by name must use the spelling as written.
     */
    private String directNewId;
    private String directNewsTitle;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDirectNewsPicUrl() {
        return directNewsPicUrl;
    }

    public void setDirectNewsPicUrl(String directNewsPicUrl) {
        this.directNewsPicUrl = directNewsPicUrl;
    }

    public String getDirectNewsPdf() {
        return directNewsPdf;
    }

    public void setDirectNewsPdf(String directNewsPdf) {
        this.directNewsPdf = directNewsPdf;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDirectNewId() {
        return directNewId;
    }

    public void setDirectNewId(String directNewId) {
        this.directNewId = directNewId;
    }

    public String getDirectNewsTitle() {
        return directNewsTitle;
    }

    public void setDirectNewsTitle(String directNewsTitle) {
        this.directNewsTitle = directNewsTitle;
    }
}
