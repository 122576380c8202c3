/*
 * Models one course section and the chapters it lists. The data is read-only except for two
 * chapter fields that have setters, the saved position and the playing mark, so screens can change
 * those without a fresh reply.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

import java.util.List;

/**
 * One section of a course package (chapterList reply "chapter") with its chapters.
 */
public class ClassBean {
    private String chapterName;
    private List<ChapterListBean> chapterList;

    public String getChapterName() {
        return chapterName;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    /**
     * process is the saved position in seconds; ischeck marks the chapter being played.
     */
    public static class ChapterListBean {
        private String chapterId;
        private String chapterName;
        private String duration;
        private String videoVid;
        /**
         * Kept as a string like duration, so any arithmetic on it has to parse it first;
         * setProcess lets a screen store a newer position locally.
         */
        private String process;
        /**
         * overStatus and needPhoto are primitives, so they read as false unless a value is set.
         */
        private boolean overStatus;
        private boolean needPhoto;
        private String fileUrl;
        /**
         * A primitive, so every chapter starts unmarked until setIscheck marks one.
         */
        private boolean ischeck;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getDuration() {
            return duration;
        }

        public String getVideoVid() {
            return videoVid;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public boolean isOverStatus() {
            return overStatus;
        }

        public boolean isNeedPhoto() {
            return needPhoto;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
