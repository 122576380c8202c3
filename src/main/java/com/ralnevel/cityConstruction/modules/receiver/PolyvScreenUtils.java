/*
 * Static helpers that act on the window of the Activity passed in. Entering fullscreen takes three
 * calls: setLandscape, hideStatusBar and hideNavigationBar. setPortrait undoes all three in one
 * call, because it clears the same window flag and decor-view bits that the two hide helpers set.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen helpers for the video players: orientation and the system bars in fullscreen.
 */
public class PolyvScreenUtils {

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setLandscape(Activity activity) {
        // Sensor landscape lets the device turn between both landscape sides while it stays in
        // landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Back to the small screen: portrait, with the bars that hideStatusBar and hideNavigationBar hid.
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = activity.getWindow().getDecorView();
        // Only the two bits that hideNavigationBar adds are masked out, and every other system UI
        // flag already on the decor view is kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORing onto the current flags keeps the other flags. With immersive sticky, a swipe shows
        // the bar only briefly and does not clear the hide flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
