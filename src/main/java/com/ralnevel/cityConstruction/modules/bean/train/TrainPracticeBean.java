/*
 * Public-field holder for one practice entry: sign-up id, name, id and total subject count.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainPracticeBean {
    public int baseSignUpId;
    public String practiceName;
    public int practiceId;
    public int totalSubjectNum;
}
