package com.ralnevel.tools.widgets;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Photo hand-offs to the system apps. Results come to the activity's onActivityResult with
 * request code 2 (camera, the picture is in the file given), 4 (gallery, in data.getData()) and
 * 3 (crop, the picture is in the file returned by goCrop/goCropF).
 */
public class ImangeUtils {
    private static final String AUTHORITY = "com.ralnevel.cityConstruction.provider";
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP = 3;
    private static final int REQUEST_LOCAL = 4;

    /**
     * A new file (not yet written) named name in the folder dir (e.g. "/Download") of the app's
     * external files, or of its internal files when there is no external storage.
     */
    public static File creatFile(Context context, String dir, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File folder = new File(root, dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    /** Opens the camera app to take a picture into file (kind: what is taken; the app takes "img"). */
    public static void selectPicFromCamera(Context context, File file, String kind) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        grantOutput(context, intent, file);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Opens the gallery to pick a picture. */
    public static void selectPicFromLocal(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_LOCAL);
    }

    /** Crops source to a 300x300 square; returns the file the crop is written to. */
    public static File goCrop(Activity activity, String dir, String name, Uri source) {
        return crop(activity, dir, name, source, true);
    }

    /** Crops source to any shape the user chooses; returns the file the crop is written to. */
    public static File goCropF(Activity activity, String dir, String name, Uri source) {
        return crop(activity, dir, name, source, false);
    }

    private static File crop(Activity activity, String dir, String name, Uri source, boolean square) {
        File out = creatFile(activity, dir, name);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (ContentResolver.SCHEME_FILE.equals(source.getScheme())) {
            // other apps may not open file:// URIs: hand the file over through the FileProvider
            source = FileProvider.getUriForFile(activity, AUTHORITY, new File(source.getPath()));
        }
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
        }
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        grantOutput(activity, intent, out);
        activity.startActivityForResult(intent, REQUEST_CROP);
        return out;
    }

    /** Points the intent's EXTRA_OUTPUT at file, and lets the receiving app read and write it. */
    private static void grantOutput(Context context, Intent intent, File file) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (intent.getData() == null) {
            intent.setClipData(ClipData.newRawUri("output", uri));
        } else {
            ClipData clip = ClipData.newRawUri("input", intent.getData());
            clip.addItem(new ClipData.Item(uri));
            intent.setClipData(clip);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
