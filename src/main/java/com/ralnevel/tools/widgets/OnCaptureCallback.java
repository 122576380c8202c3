package com.ralnevel.tools.widgets;

/**
 * Result of CameraHelper: the path of the saved JPEG, or success false and a null path.
 */
public interface OnCaptureCallback {

    /** A picture from tackPicture. */
    void onCapture(boolean success, String path);

    /** A picture from tackPictureList. */
    void onCaptureList(boolean success, String path);
}
