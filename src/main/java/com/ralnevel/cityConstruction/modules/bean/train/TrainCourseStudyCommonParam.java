/*
 * Holds three study settings as public fields. The no-argument constructor leaves checkCount,
 * photoNum and photoTime at 0, and the other constructor sets them in that order.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainCourseStudyCommonParam {
    public TrainCourseStudyCommonParam() {
    }

    public TrainCourseStudyCommonParam(int checkCount, int photoNum, long photoTime) {
        this.checkCount = checkCount;
        this.photoNum = photoNum;
        this.photoTime = photoTime;
    }

    public int checkCount;
    public int photoNum;
    public long photoTime;
}
