package com.ralnevel.cityConstruction.modules.web;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's saved settings (phone, pswd, icon, firstLogin, attestationType) in the default preferences. */
public class SPUtils {

    /** Booleans are stored as booleans, anything else as its text. */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
