// Stand-in for the gravity-sensor screen manager (com.shuhao.gravitysceenmanager.GravitySensorManager): it
// listens to the gravity sensor (or the accelerometer) through SensorManager and tells the listener when the
// device turns to portrait, landscape, or either of them upside down.
// setIsAutoRotate(true) makes it follow the system's auto-rotate switch (no callbacks while rotation is
// locked); with false it reports every turn. Listening stops while the activity is paused and ends when
// it is destroyed.
package com.shuhao.gravitysceenmanager;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;

public class GravitySensorManager implements SensorEventListener {

    private static final int UNKNOWN = 0, PORTRAIT = 1, LANDSCAPE = 2, FLIP_PORTRAIT = 3, FLIP_LANDSCAPE = 4;
    /** m/s²: gravity along the dominant axis needed to count as a turn (about 40° of tilt). */
    private static final float MIN_GRAVITY = 6f;

    private static GravitySensorManager instance;

    private final Activity activity;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private boolean isAutoRotate;
    private GravitySensorListener listener;
    private int orientation;
    private boolean listening;

    public static synchronized GravitySensorManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) instance.stop();
            instance = new GravitySensorManager(activity);
        }
        return instance;
    }

    private GravitySensorManager(Activity activity) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        Sensor s = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (s == null && sensorManager != null) s = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensor = s;
        orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? LANDSCAPE : PORTRAIT;
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    public GravitySensorManager setIsAutoRotate(boolean isAutoRotate) {
        this.isAutoRotate = isAutoRotate;
        return this;
    }

    public GravitySensorManager setGravitySensorListener(GravitySensorListener listener) {
        this.listener = listener;
        if (listener != null) {
            listen();
        } else {
            unlisten();
        }
        return this;
    }

    private void listen() {
        if (sensor != null && listener != null && !listening) {
            listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unlisten() {
        if (listening) sensorManager.unregisterListener(this);
        listening = false;
    }

    private void stop() {
        unlisten();
        listener = null;
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        if (instance == this) instance = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1];
        int now;
        if (Math.abs(y) >= Math.abs(x) && Math.abs(y) >= MIN_GRAVITY) {
            now = y > 0 ? PORTRAIT : FLIP_PORTRAIT;
        } else if (Math.abs(x) > Math.abs(y) && Math.abs(x) >= MIN_GRAVITY) {
            now = x > 0 ? LANDSCAPE : FLIP_LANDSCAPE;
        } else {
            return; // lying flat or half-way: keep the last orientation
        }
        if (now == orientation) return;
        orientation = now;
        if (listener == null || (isAutoRotate && !systemAutoRotate())) return;
        switch (now) {
            case PORTRAIT: listener.onPortpait(); break;
            case LANDSCAPE: listener.onLandscape(); break;
            case FLIP_PORTRAIT: listener.onFlipPortpait(); break;
            case FLIP_LANDSCAPE: listener.onFlipLandscape(); break;
        }
    }

    private boolean systemAutoRotate() {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity) listen();
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) unlisten();
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) stop();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    };

    public interface GravitySensorListener {
        void onLandscape();

        void onFlipLandscape();

        void onPortpait();

        void onFlipPortpait();
    }
}
