package com.ralnevel.tools.set;

/** The app's log: d/e/i go to android.util.Log, out to standard output. */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void out(String tag, String msg) {
        System.out.println(tag + ": " + msg);
    }
}
