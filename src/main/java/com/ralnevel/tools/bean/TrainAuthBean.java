package com.ralnevel.tools.bean;

/** The training identity from getAttestationType (Gson), or made after a training attestation. */
public class TrainAuthBean {

    public boolean attestationStatus;
    public int baseStaffId;
    public String staffName;

    public TrainAuthBean(boolean attestationStatus, int baseStaffId) {
        this.attestationStatus = attestationStatus;
        this.baseStaffId = baseStaffId;
    }
}
