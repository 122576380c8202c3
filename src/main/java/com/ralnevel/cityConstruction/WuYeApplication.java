package com.ralnevel.cityConstruction;

import android.app.Activity;
import android.app.Application;

import com.ralnevel.tools.net.request.JsonNetRequest;
import com.ralnevel.tools.net.request.StringNetRequest;
import com.ralnevel.tools.net.request.UploadRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The app: hands its context to the request singletons and keeps the screens that others may
 * close by name (log-out and change of password close "HomeActivity").
 */
public class WuYeApplication extends Application {

    private static WuYeApplication instance;
    private final Map<String, Activity> destoryMap = new HashMap<>();

    public static WuYeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JsonNetRequest.getInstance().init(this);
        StringNetRequest.getInstance().init(this);
        UploadRequest.getInstance().init(this);
    }

    public void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /** Finishes the screen kept under this name, if it is still there. */
    public void destoryActivity(String activityName) {
        Activity activity = destoryMap.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }
}
