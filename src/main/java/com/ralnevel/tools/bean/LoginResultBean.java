/*
 * Holds the fields of the login reply, filled by Gson and then written to disk with Java
 * serialization. Only attestationType and staffPic have setters, so those two can change locally
 * after login.
 */
package com.ralnevel.tools.bean;

import java.io.Serializable;

/**
 * The data of the login reply (Gson), kept in the file "loginResult" by FilesManager.saveObject.
 */
public class LoginResultBean implements Serializable {

    /**
     * The UID stays fixed so a saved login can be read back after the class changes; if it
     * changes, readObject hits an IOException and FilesManager returns null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as AppSet.token and sent as the "token" header.
     */
    private String token;
    /** real-name attestation done */
    private boolean attestationType;
    private boolean firstLogin;
    /** the video SDK's settings, with aesKey and iv */
    private String sdkConfig;
    private String aesKey;
    private String iv;
    private String baseStaffId;
    private String staffName;
    private String phone;
    /** "0" male */
    private String staffSex;
    private String staffPic;
    private String staffIdCard;
    /** minutes of video between two face checks */
    private String photoTime;

    public String getToken() {
        return token;
    }

    public boolean isAttestationType() {
        return attestationType;
    }

    public void setAttestationType(boolean attestationType) {
        this.attestationType = attestationType;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public String getSdkConfig() {
        return sdkConfig;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getIv() {
        return iv;
    }

    public String getBaseStaffId() {
        return baseStaffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhone() {
        return phone;
    }

    public String getStaffSex() {
        return staffSex;
    }

    public String getStaffPic() {
        return staffPic;
    }

    public void setStaffPic(String staffPic) {
        this.staffPic = staffPic;
    }

    public String getStaffIdCard() {
        return staffIdCard;
    }

    public String getPhotoTime() {
        return photoTime;
    }
}
