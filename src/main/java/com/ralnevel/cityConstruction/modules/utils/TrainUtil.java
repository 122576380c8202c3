/*
 * Gates training features on real-name verification: if the shared auth flag is unset it shows a
 * dialog whose button opens the verification screen and returns false, otherwise it returns true.
 */
package com.ralnevel.cityConstruction.modules.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnevel.cityConstruction.modules.Home.activity.MyAttestActivity2;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.widgets.dialog.CommonDialog;

public class TrainUtil {
    //实名认证
    public static boolean realNameCheck(final Context context) {
        if (!AppSet.trainAuthBean.attestationStatus){
        final CommonDialog commonDialog = new CommonDialog(context);
        String strTip = "考证培训需要实名认证哦！";
        commonDialog.showDialog(strTip, "去培训认证", (v) -> {
            Intent intent = new Intent(context, MyAttestActivity2.class);
            ((Activity) context).startActivityForResult(intent, 0x11);
            commonDialog.dismissDialog();
        });
        // Returns as soon as the dialog is shown, before the user responds, so callers must stop
        // here.
        return false;
    }
        return true;
    }
}
