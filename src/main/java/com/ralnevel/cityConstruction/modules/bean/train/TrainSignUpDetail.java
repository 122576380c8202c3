package com.ralnevel.cityConstruction.modules.bean.train;

/**
 * Public fields only; the image fields hold addresses as strings, and workTypeLimit, being an int,
 * reads 0 when unset.
 */
public class TrainSignUpDetail {

    public int baseSignUpId;
    public String staffPic;//头像
    public String staffName;//姓名
    public String staffPhone;//电话
    public String staffIdCard;//身份证
    public String staffEducation;//学历
    public String trainYear;//参训年
    public String staffIdCardFront;//身份证正面地址
    public String staffIdCardNegative;//身份证反面地址
    public String workCertificatePic;//工种证地址
    public String staffEducationPic;//学历证书地址


    /**
     * 工种ID
     */
    public int workTypeId;
    /**
     * 工种Name
     */
    public String workTypeName;
    /**
     * 工种级别
     */
    public int workTypeLimit;

}
