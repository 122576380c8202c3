/*
 * Mutable bean for one weekly class, each field behind a plain getter and setter. It holds
 * collection state, onlive cover, time and title, a poster, a video id, a week id and a list of
 * WeekPdfBean attachments.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

import java.util.List;

public class WeeklyClassBean {
    private String collectId;
    /**
     * Primitive boolean that defaults to false. It is stored apart from collectId, and nothing
     * here keeps the two consistent.
     */
    private boolean collectStatus;
    private String onliveCoverPic;
    private String onliveTime;
    private String onliveTitle;
    private String posterPic;
    private String videoVid;
    private String weekId;
    /**
     * Has no initializer, so getWeekPdf returns null until setWeekPdf is called, unlike
     * childrenList in ChildrenListBean, which starts as an empty list.
     */
    private List<WeekPdfBean> weekPdf;

    public List<WeekPdfBean> getWeekPdf() {
        return weekPdf;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getWeekPdf.
     */
    public void setWeekPdf(List<WeekPdfBean> weekPdf) {
        this.weekPdf = weekPdf;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getOnliveCoverPic() {
        return onliveCoverPic;
    }

    public void setOnliveCoverPic(String onliveCoverPic) {
        this.onliveCoverPic = onliveCoverPic;
    }

    public String getOnliveTime() {
        return onliveTime;
    }

    public void setOnliveTime(String onliveTime) {
        this.onliveTime = onliveTime;
    }

    public String getOnliveTitle() {
        return onliveTitle;
    }

    public void setOnliveTitle(String onliveTitle) {
        this.onliveTitle = onliveTitle;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public String getVideoVid() {
        return videoVid;
    }

    public void setVideoVid(String videoVid) {
        this.videoVid = videoVid;
    }

    public String getWeekId() {
        return weekId;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }
}
