/*
 * Mutable bean for one mailbox entry, with id, time and title as Strings plus a reply flag, each
 * behind a plain getter and setter.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

public class LetterBoxBean {
    private String mailboxId;
    private String mailboxTime;
    private String mailboxTitle;
    /**
     * Primitive boolean, so an entry whose reply status was never set reads as false.
     */
    private boolean replyStatus;

    public String getMailboxId() {
        return mailboxId;
    }

    public void setMailboxId(String mailboxId) {
        this.mailboxId = mailboxId;
    }

    public String getMailboxTime() {
        return mailboxTime;
    }

    public void setMailboxTime(String mailboxTime) {
        this.mailboxTime = mailboxTime;
    }

    public String getMailboxTitle() {
        return mailboxTitle;
    }

    public void setMailboxTitle(String mailboxTitle) {
        this.mailboxTitle = mailboxTitle;
    }

    public boolean isReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(boolean replyStatus) {
        this.replyStatus = replyStatus;
    }
}
