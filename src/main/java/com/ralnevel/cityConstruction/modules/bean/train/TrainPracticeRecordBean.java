/*
 * Public-field holder for one practice record with an int score and String start and end times.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainPracticeRecordBean {
    public String practiceEndTime;
    public int practiceId;
    public String practiceName;
    public int practiceSocre;
    public String practiceStartTime;

    public TrainPracticeRecordBean() {
    }

    /**
     * The argument order puts end time first and start time last. Both are Strings, so swapping
     * them still compiles.
     */
    public TrainPracticeRecordBean(String practiceEndTime, int practiceId, String practiceName, int practiceSocre, String practiceStartTime) {
        this.practiceEndTime = practiceEndTime;
        this.practiceId = practiceId;
        this.practiceName = practiceName;
        this.practiceSocre = practiceSocre;
        this.practiceStartTime = practiceStartTime;
    }
}
