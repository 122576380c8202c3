package com.ralnevel.cityConstruction.modules.receiver;

import android.Manifest;

/** The permissions the app asks for at login and before the camera and file pickers. */
public class MyConfig {

    public static final String[] login = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
