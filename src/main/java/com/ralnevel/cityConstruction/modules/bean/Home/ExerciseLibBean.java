package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * Public fields with no accessors. Unset ints read as 0, so a missing count looks the same as
 * zero.
 */
public class ExerciseLibBean {
    public String practiceName;
    public int correctNum;
    public int practiceRecordId;
    public int totalSubjectNum;
    public String correctRate;
    public int errorNum;
}
