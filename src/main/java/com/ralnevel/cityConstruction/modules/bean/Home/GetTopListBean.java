/*
 * Holds one ranking row with the same rank, name, score and picture keys as the ranking screen's
 * commonInfo block, plus position. Every value is kept as text.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One row of a ranking list (getTopList).
 */
public class GetTopListBean {
    private String ranking;
    private String staffName;
    private String totalScore;
    private String position;
    private String staffPic;

    public String getRanking() {
        return ranking;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getPosition() {
        return position;
    }

    public String getStaffPic() {
        return staffPic;
    }
}
