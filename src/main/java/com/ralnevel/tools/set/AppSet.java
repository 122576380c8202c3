package com.ralnevel.tools.set;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ralnevel.tools.bean.TrainAuthBean;
import com.ralnevel.tools.bean.TrainUserInfoBean;

/** State shared by the whole app while it runs. */
public class AppSet {

    /** the login token, sent as the "token" header */
    public static String token;
    /** when set, uploads and downloads go ahead without a network check */
    public static boolean testModel;
    public static Activity activity;
    /** the training (v3) identity: baseStaffId and attestation state */
    public static TrainAuthBean trainAuthBean;
    public static TrainUserInfoBean trainUserInfoBean;

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
