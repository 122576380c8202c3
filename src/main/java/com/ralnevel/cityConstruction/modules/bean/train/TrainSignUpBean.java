/*
 * Public-field holder for one sign-up: its ids, package and work type names and sign-up time.
 */
package com.ralnevel.cityConstruction.modules.bean.train;

public class TrainSignUpBean {
    public int baseSignUpId;
    public int packageId;
    public String packageName;
    public int workTypeId;
    public String workTypeName;
    public String signUpTime;
}
