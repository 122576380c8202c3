/*
 * Public-field holder for one chapter's photo record. picUrls stays null until assigned, and
 * picStatus is an int.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainStudyPhotoRecordBean {
    public int chapterId;
    public int packageId;
    public int picStatus;
    public String chapterName;
    public boolean overStatus;
    public String lastTime;
    public String[] picUrls;
}
