/*
 * A read-only holder for one notice row. Every field is a string, browseNum and readStatus
 * included, so their codes are compared as text.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One notice of a getNoticeList page; readStatus "0" is unread.
 */
public class NoticeBean {
    private String noticeId;
    private String noticeTitle;
    private String noticeDate;
    private String browseNum;
    private String readStatus;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getReadStatus() {
        return readStatus;
    }
}
