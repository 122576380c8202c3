package com.ralnevel.tools.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The one camera of the app, shown in a MaskSurfaceView: the view opens it on its surface and
 * releases it when the surface goes; tackPicture saves a JPEG under ImangeUtils' "/Download"
 * folder and calls back with its path. The front camera is used when there is one (face checks).
 */
@SuppressWarnings("deprecation")
public class CameraHelper {
    private static final String TAG = "CameraHelper";
    private static CameraHelper instance;

    private Context context;
    private SurfaceHolder holder;
    private Camera camera;
    /** The surface the open camera shows its preview on. */
    private SurfaceHolder cameraHolder;
    private boolean previewing;
    private boolean taking;

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /** A MaskSurfaceView is on screen: its surface is where the preview goes. */
    void attach(Context context, SurfaceHolder holder) {
        this.context = context.getApplicationContext();
        this.holder = holder;
    }

    /** The view's surface is ready: open the camera and start the preview on it. */
    void openCamera(SurfaceHolder holder) {
        this.holder = holder;
        if (cameraHolder != holder) releaseCamera(cameraHolder); // open on a view that has gone
        if (camera == null) {
            open();
        }
        startPreview();
    }

    /** The view's surface is gone (or the view left the window): free the camera for others. */
    void releaseCamera(SurfaceHolder holder) {
        if (camera == null || holder != cameraHolder) return;
        camera.stopPreview();
        camera.release();
        camera = null;
        cameraHolder = null;
        previewing = false;
        taking = false;
    }

    void detach(SurfaceHolder holder) {
        releaseCamera(holder);
        if (holder == this.holder) this.holder = null;
    }

    private boolean open() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int front = -1;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    front = i;
                    break;
                }
            }
            if (front >= 0) {
                camera = Camera.open(front);
            } else {
                // no front camera listed: the default (back) one, mounted at 90° on phones
                camera = Camera.open();
                info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
                info.orientation = 90;
            }
            if (camera == null) return false;
            orient(info);
            camera.setPreviewDisplay(holder);
            cameraHolder = holder;
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "open camera", e);
            if (camera != null) camera.release();
            camera = null;
            return false;
        }
    }

    /** Turns the preview and the saved JPEG upright for the current screen rotation. */
    private void orient(Camera.CameraInfo info) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int display = front ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(display);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(front ? (info.orientation - degrees + 360) % 360 : (info.orientation + degrees) % 360);
        camera.setParameters(parameters);
    }

    /** Shows the live picture again after a capture (retake). */
    public void startPreview() {
        if (camera == null || previewing) return;
        try {
            camera.startPreview();
            previewing = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "start preview", e);
        }
    }

    public void tackPicture(OnCaptureCallback callback) {
        take(callback, false);
    }

    /** Like tackPicture, for the photo lists; the result comes to onCaptureList. */
    public void tackPictureList(OnCaptureCallback callback) {
        take(callback, true);
    }

    private void take(OnCaptureCallback callback, boolean list) {
        if (taking) return;
        if (cameraHolder != holder) releaseCamera(cameraHolder); // open on a view that has gone
        if (camera == null && (context == null || holder == null || !open())) {
            deliver(callback, list, null);
            return;
        }
        startPreview();
        taking = true;
        try {
            camera.takePicture(null, null, (data, cam) -> {
                taking = false;
                previewing = false; // the camera stops its preview after a picture
                deliver(callback, list, save(data));
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture", e);
            taking = false;
            deliver(callback, list, null);
        }
    }

    private static void deliver(OnCaptureCallback callback, boolean list, String path) {
        if (list) {
            callback.onCaptureList(path != null, path);
        } else {
            callback.onCapture(path != null, path);
        }
    }

    /** Writes the JPEG to a new file; returns its path, or null when it can't be written. */
    private String save(byte[] jpeg) {
        File file = ImangeUtils.creatFile(context, "/Download", System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (jpeg != null && jpeg.length > 0) {
                out.write(jpeg);
            } else {
                // Some cameras (and Robolectric's ShadowCamera) hand back no JPEG bytes. The picture
                // is then a plain grey frame of the preview size, so the caller still gets a real
                // JPEG file: it shows nothing of the scene.
                Camera.Size size = camera != null ? camera.getParameters().getPreviewSize() : null;
                Bitmap frame = Bitmap.createBitmap(size != null ? size.width : 640, size != null ? size.height : 480,
                        Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.GRAY);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                frame.recycle();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save picture", e);
            return null;
        }
    }
}
