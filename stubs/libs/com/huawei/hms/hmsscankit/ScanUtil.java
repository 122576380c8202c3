// Stand-in for the Huawei scan kit's entry point (com.huawei.hms.hmsscankit.ScanUtil). There is no camera
// decoder here: startScan opens ScanKitActivity, where the user types or pastes the text of the code; the
// caller's onActivityResult gets RESULT_OK with an HmsScan holding that text under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** The result Intent's extra that holds the HmsScan. */
    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
