package com.ralnevel.tools.bean;

/** The training staff's own data (Gson). */
public class TrainUserInfoBean {

    public String staffName;
    public String phone;
    /** 0 male */
    public int staffSex;
    public String staffPic;
    public String staffIdCard;
    public String staffIdCardFront;
    public String staffIdCardNegative;
}
