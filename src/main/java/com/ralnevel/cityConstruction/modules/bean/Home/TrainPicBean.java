/*
 * Holds one chapter's photo record: its lastTime, two status flags and the urls of its photos,
 * read through getters only.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

import java.util.List;

/**
 * One chapter of the training photo records, with its photos.
 */
public class TrainPicBean {
    private String chapterName;
    private String lastTime;
    /**
     * Both flags are primitives, so they read false unless set.
     */
    private boolean auditStatus;
    private boolean overStatus;
    private List<String> picUrls;

    public String getChapterName() {
        return chapterName;
    }

    public String getLastTime() {
        return lastTime;
    }

    public boolean isAuditStatus() {
        return auditStatus;
    }

    public boolean isOverStatus() {
        return overStatus;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }
}
