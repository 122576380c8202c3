/*
 * Lets the user choose an album image or take a camera shot, crops it, compresses it and passes
 * the compressed file's path to IResult. pick opens a two-button dialog. The camera button, or a
 * granted permission request, creates a target file in imageFile and starts capture. The host
 * activity must forward onActivityResult and onRequestPermissionsResult here, because every later
 * step runs from them: a capture or album result starts cropping, which replaces imageFile, and
 * the crop result compresses that file with Luban. tag is only stored so the caller can read it
 * back through getTag.
 */
package com.ralnevel.cityConstruction.tools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.toolbox.ViewUtils;
import com.ralnevel.tools.widgets.ImangeUtils;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class ImagePicker {
    /**
     * Code sent with the camera permission request; onRequestPermissionsResult reacts only to this
     * value.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 5;

    /**
     * Shared across the capture, crop and compress steps. It is set before capture, then replaced
     * by the file ImangeUtils.goCrop returns, and read when the crop result arrives.
     */
    private File imageFile;
    private Object tag;
    private IResult result;
    private BaseActivity mActivity;

    public ImagePicker(BaseActivity context, IResult result) {
        this.mActivity = context;
        this.result = result;
    }

    public void pick(Object tag) {
        this.tag = tag;
        // A new dialog is built on each call, so no earlier dialog is reused.
        new DialogPicker().show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored, and imageFile keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            // Code 2 takes the camera branch. The crop source is the file created before capture,
            // so imageFile must still hold it at this point.
            if (requestCode == 2) {
                //相机选择照片
                imageFile = ImangeUtils.goCrop(mActivity, "/Download", System.currentTimeMillis() + ".jpg", Uri.fromFile(imageFile));
            } else if (requestCode == 4) {
                //图库选择照片
                //得到选中图片的路径
                if (intent == null) return;
                Uri originalUri = intent.getData();
                imageFile = ImangeUtils.goCrop(mActivity, "/Download", System.currentTimeMillis() + ".jpg", originalUri);
            } else if (requestCode == 3) {
                //裁剪完成，压缩图片
                if (imageFile != null && imageFile.exists()) {
                    // Runs only when the crop output exists; otherwise neither a callback nor a
                    // message follows. Only a successful compression reaches IResult, with the
                    // absolute path. An error shows a toast, and the caller is never told.
                    Luban.compress(mActivity, imageFile)
                            .setMaxSize(900)                // limit the final image size（unit：Kb）
                            .setMaxHeight(1920)             // limit image height
                            .setMaxWidth(1080)              // limit image width
                            .putGear(4)                     // compression gear
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    result.onResult(file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mActivity.showShortToast("图片压缩失败");
                                }
                            });
                }
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // An empty grantResults counts as a denial. On a grant this repeats the camera
            // button's steps: it creates a fresh file in imageFile and then starts capture.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageFile = ImangeUtils.creatFile(mActivity, "/Download", System.currentTimeMillis() + ".jpg");
                ImangeUtils.selectPicFromCamera(mActivity, imageFile, "img");
            } else {
                mActivity.showShortToast("没有开启拍照权限");
            }
        }
    }

    private class DialogPicker extends Dialog {
        public DialogPicker() {
            super(mActivity);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Clears the default dialog window background so only the inflated layout is drawn.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.pop_mine_change_photo);

            ViewUtils.bindClickListener(this, this::onClick, new int[]{
                    R.id.btn_camera_pop_album,
                    R.id.btn_camera_pop_camera
            });
        }

        private void onClick(View view) {
            dismiss();
            int id = view.getId();
            if (id == R.id.btn_camera_pop_album) {
                ImangeUtils.selectPicFromLocal(mActivity);
            } else if (id == R.id.btn_camera_pop_camera) {
                // Without camera permission the request is sent and the click ends. Capture
                // resumes from onRequestPermissionsResult, if the host forwards it.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_ASK_PERMISSIONS);
                    return;
                }

                // The file is created before the camera is launched so that its path is ready for
                // the crop step.
                imageFile = ImangeUtils.creatFile(mActivity, "/Download", System.currentTimeMillis() + ".jpg");
                ImangeUtils.selectPicFromCamera(mActivity, imageFile, "img");
            }
        }
    }

    public interface IResult {
        void onResult(String path);
    }

    public Object getTag() {
        return tag;
    }
}
