package com.ralnevel.cityConstruction.modules.bean;

/**
 * The version reply: a newer versionCode offers versionUrl; isMust 0 lets the user skip it.
 */
public class VersionBean {
    private int versionCode;
    private String versionUrl;
    private int isMust;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public int getIsMust() {
        return isMust;
    }
}
