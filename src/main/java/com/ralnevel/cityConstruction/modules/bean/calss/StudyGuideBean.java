package com.ralnevel.cityConstruction.modules.bean.calss;

/**
 * One entry of the study guide list (getRuleList).
 */
public class StudyGuideBean {
    private String guideId;
    private String guideTitle;

    public String getGuideId() {
        return guideId;
    }

    public String getGuideTitle() {
        return guideTitle;
    }
}
