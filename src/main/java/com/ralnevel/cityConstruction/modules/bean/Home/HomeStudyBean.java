package com.ralnevel.cityConstruction.modules.bean.Home;

public class HomeStudyBean {

    private String picUrl;
    private boolean isPass;
    private String titlename;
    /**
     * num is not set by the constructor and so reads 0 until setNum is called; picId likewise
     * reads null.
     */
    private int num;
    private String picId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Sets only the picture URL, title and pass flag; note that the title comes second and the
     * flag last, which differs from the field order.
     */
    public HomeStudyBean(String picUrl, String titlename, boolean isPass) {
        this.picUrl = picUrl;
        this.isPass = isPass;
        this.titlename = titlename;

    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Bean introspection reports isPass() as property pass and this pair as property isPass, so
     * tools that use accessor names may see two properties backed by one field.
     */
    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean pass) {
        isPass = pass;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }
}
