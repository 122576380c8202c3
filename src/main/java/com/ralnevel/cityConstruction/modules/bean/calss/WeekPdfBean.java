/*
 * A mutable holder for one attached file. Unlike the reply-only beans it has setters, so code can
 * build one itself and fill in its name, url and id.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

/**
 * An attached file: name, URL and the id the upload returned.
 */
public class WeekPdfBean {
    private String fileUrl;
    private String fileName;
    private String fileId;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
