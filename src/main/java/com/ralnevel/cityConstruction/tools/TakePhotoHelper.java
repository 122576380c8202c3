/*
 * Shows a camera dialog that captures one photo, previews it and passes its file path to IResult
 * once the user confirms. take creates the dialog on first use and reuses it afterwards, stores
 * tag for getTag, and always resets the dialog to the live-preview state. The capture button asks
 * for camera permission when it is missing. The host must forward onRequestPermissionsResult so
 * that a grant continues into capture. A successful capture switches to the confirm state, where
 * cancel restarts the preview and confirm reports the path and closes the dialog.
 */
package com.ralnevel.cityConstruction.tools;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.tools.widgets.CameraHelper;
import com.ralnevel.tools.widgets.MaskSurfaceView;
import com.ralnevel.tools.widgets.OnCaptureCallback;

public class TakePhotoHelper {
    /**
     * Sent by the dialog's capture button and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSIONS = 1;

    private Object tag;
    private IResult result;
    private BaseActivity mActivity;

    /**
     * Created lazily and kept, so repeated takes reuse one dialog.
     */
    private DialogTakePhoto dialogTakePhoto;

    public TakePhotoHelper(BaseActivity context, IResult result) {
        this.mActivity = context;
        this.result = result;
    }

    public void take(Object tag) {
        this.tag = tag;

        if (dialogTakePhoto == null) {
            dialogTakePhoto = new DialogTakePhoto();
        }
        if (!dialogTakePhoto.isShowing()) {
            dialogTakePhoto.show();
        }
        // show() runs onCreate on the first display, so the views exist before showTakeUi touches
        // them. When the dialog is reused, this call restarts the preview and hides the previous
        // photo.
        dialogTakePhoto.showTakeUi();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS) {
            // dialogTakePhoto already exists here because only its capture button issues this
            // request. An empty grantResults counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialogTakePhoto.takePhoto();
            } else {
                mActivity.showShortToast("没有开启拍照权限");
            }
        }
    }

    private class DialogTakePhoto extends Dialog {

        //照片
        private ImageView ivPhoto;
        // 拍照
        private View takePhoto;
        //拍照取消东西
        private View ll_pai_next, ll_sure, ll_cancel;

        /**
         * Path of the latest successful capture, read by the confirm button.
         */
        private String filePath;

        public DialogTakePhoto() {
            super(mActivity);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.dialog_take_photo);
            // Back press and outside taps cannot close the dialog; in this class only the confirm
            // button dismisses it.
            setCancelable(false);

            MaskSurfaceView msv = findViewById(R.id.surface_view);
            msv.setMaskSize(900,1600);

            ivPhoto = findViewById(R.id.iv_photo);

            ll_pai_next = findViewById(R.id.ll_pai_next);
            ll_sure = findViewById(R.id.ll_sure);
            ll_cancel = findViewById(R.id.ll_cancel);

            //拍照
            takePhoto = findViewById(R.id.btn_take);
            takePhoto.setOnClickListener(v -> {
                // A tap that NoDoubleitemCilckListener.isFastDoubleClick() flags does nothing.
                if (NoDoubleitemCilckListener.isFastDoubleClick()) return;
                //没有相机权限时先申请权限
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_CAMERA_PERMISSIONS);
                } else {
                    takePhoto();
                }
            });

            ll_cancel.setOnClickListener(v -> showTakeUi());

            // Confirm passes the stored path to IResult and then closes the dialog. The dialog
            // object stays for the next take.
            ll_sure.setOnClickListener(v -> {
                result.onResult(filePath);
                dismiss();
            });

            showTakeUi();
        }

        private void showNextUi() {
            takePhoto.setVisibility(View.GONE);
            ll_pai_next.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
        }

        private void showTakeUi() {
            //重新预览
            CameraHelper.getInstance().startPreview();
            takePhoto.setVisibility(View.VISIBLE);
            ll_pai_next.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        }

        private void takePhoto() {
            // On failure the callback does nothing, so the dialog stays in the preview state,
            // ready for another tap.
            CameraHelper.getInstance().tackPicture(new OnCaptureCallback() {
                @Override
                public void onCapture(boolean success, String filePath) {

                    if (success) {
                        DialogTakePhoto.this.filePath = filePath;

                        // The file is decoded at full size into the photo view before the dialog
                        // switches to the confirm state.
                        Bitmap bitmapCamera = BitmapFactory.decodeFile(DialogTakePhoto.this.filePath);
                        ivPhoto.setImageBitmap(bitmapCamera);
                        showNextUi();
                    }
                }

                @Override
                public void onCaptureList(boolean success, String filePathStr) {

                }
            });
        }

    }

    public interface IResult {
        void onResult(String path);
    }

    public Object getTag() {
        return tag;
    }
}
