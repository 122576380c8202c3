package com.ralnevel.tools.toolbox;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's default preferences, the same store that SPUtils reads. */
public class PreferenceUtils {

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
