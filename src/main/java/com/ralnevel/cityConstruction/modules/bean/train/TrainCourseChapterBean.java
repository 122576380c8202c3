/*
 * Two-level course outline: a list of Chapter groups whose Item entries carry a video id,
 * duration, progress floats and status flags. The top level adds a picture URL and a sign-up id,
 * and every list is null until assigned.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainCourseChapterBean implements Serializable {
    public ArrayList<Chapter> chapter;
    public String picUrl;
    public int baseSignUpId;

    public static class Chapter{
        public int chapterId;
        public String chapterName;
        public ArrayList<Item> chapterList;

        /**
         * Item repeats chapterId and chapterName, separate from those of its enclosing Chapter.
         */
        public static class Item{
            public int chapterId;
            public String chapterName;
            /**
             *  视频播放进度
             */
            public float playProcess;
            /**
             * 完成状态
             */
            public boolean overStatus;

            /**
             * 播放状态
             */
            public boolean isPlaying;

            /**
             *  vid
             */
            public String videoVid;

            /**
             * 视频时长
             */
            public String duration;

            /**
             * 完成进度
             */
            public float process;


        }
    }
}
