/*
 * Mutable bean for one subscribed notice, holding its id, title, content, read status, video flag
 * and the package and sign-up ids it refers to, all as Strings.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

public class MessSubBean {
    private String subscribeNoticeId;
    private String noticeTitle;
    private String noticeContent;
    private String readStatus;
    /**
     * These ids are Strings here, while train beans such as TrainSignUpBean hold packageId and
     * baseSignUpId as int, so values moving between them need conversion.
     */
    private String packageId;
    private String baseSignUpId;
    private String showVideo;

    public String getShowVideo() {
        return showVideo;
    }

    public void setShowVideo(String showVideo) {
        this.showVideo = showVideo;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getBaseSignUpId() {
        return baseSignUpId;
    }

    public void setBaseSignUpId(String baseSignUpId) {
        this.baseSignUpId = baseSignUpId;
    }

    public String getSubscribeNoticeId() {
        return subscribeNoticeId;
    }

    public void setSubscribeNoticeId(String subscribeNoticeId) {
        this.subscribeNoticeId = subscribeNoticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    /**
     * Returns the same String field as getReadStatus. The is prefix does not make it a boolean, so
     * callers still compare text.
     */
    public String isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
