/*
 * A read-only holder for one campaign entry: its banner picture, title, target url and id. It has
 * no setters, so only parsing fills it.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One entry of the home page activityList (campaign banners).
 */
public class ActivityBean {
    private String bannerUrl;
    private String title;
    private String url;
    private String activityId;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getActivityId() {
        return activityId;
    }
}
