/*
 * Mutable bean for one collected weekly item, with every field a String behind a plain getter and
 * setter and no validation, so null or empty values pass straight through. It carries two groups
 * of display data next to the collectId and weekId keys: a video group (videoVid, videoTitle,
 * weekPicUrl, playTime) and an onlive group (onliveUrl, onliveTitle, posterPic). Nothing in the
 * class links which group is filled to any flag.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

public class MyCollectWeekBean {
    /**
     * Same names and type as the collectId and weekId fields of WeeklyClassBean.
     */
    private String collectId;
    private String weekId;
    private String videoVid;
    private String videoTitle;
    private String weekPicUrl;
    private String playTime;
    private String onliveUrl;
    private String onliveTitle;
    private String posterPic;



    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public String getOnliveUrl() {
        return onliveUrl;
    }

    public void setOnliveUrl(String onliveUrl) {
        this.onliveUrl = onliveUrl;
    }

    public String getOnliveTitle() {
        return onliveTitle;
    }

    public void setOnliveTitle(String onliveTitle) {
        this.onliveTitle = onliveTitle;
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

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getWeekPicUrl() {
        return weekPicUrl;
    }

    public void setWeekPicUrl(String weekPicUrl) {
        this.weekPicUrl = weekPicUrl;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }
}
