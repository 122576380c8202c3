/* Stand-in for StatusBarCompat (com.githang.statusbar): only what this app calls. */
package com.githang.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarCompat {

    /** light: dark status bar icons for a light background (Android 6+). */
    public static void setLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
