/*
 * Older single-photo real-name flow. It shows the name and ID number from the cached login result,
 * lets the user take or pick a selfie, crops it, and uploads it with the session token. Tapping
 * the image opens a popup offering camera or album. onActivityResult then chains the raw result (2
 * or 4) into a crop (3), which adds the PhotoItem to photoList and sets isCheck1. Submit validates
 * and calls getPic. uploadListener stores the returned image URL in preferences and in the cached
 * login result. imageFile and type carry state across these asynchronous steps.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.ImangeUtils;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAttetActivity extends BaseActivity  implements View.OnClickListener  {
    /**
     * Set only when a crop result arrives and never cleared, so a later failed pick does not block
     * submission.
     */
    private boolean isCheck1 ;
    private ImageView iv_photo_1,iv_check_1;
    private TextView tv_paizhao_1,tv_name,tv_icard;
    private LinearLayout ll_butty;
    /**
     * Set by intPop and read when the crop result comes back. Only value 1 is used.
     */
    private int type;
    /**
     * First holds the camera output file, then is replaced by the crop destination that request 3
     * reads.
     */
    private File imageFile;
    private Uri uri;
    /**
     * Holds at most one "attestationImage" item, because getRemo clears the old one before each
     * add.
     */
    private ArrayList<PhotoItem> photoList = new ArrayList<>() ;
    private LoginResultBean loginResultBean;
    /**
     * Must match the code checked in onRequestPermissionsResult, or a grant would not start the
     * camera.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 5;

    private LoadListener uploadListener = new LoadListener() {
        // Left empty because getList already showed the progress dialog before the upload started.
        @Override
        public void onStart(int requestCode) {

        }

        @Override
        public void onLoading(long count, long current) {
            Log.e("count,current", "count=" + count + ",current=" + current);

        }

        @Override
        public void onSuccess(int requestCode, String dataTag, String result) {
            disMissDialog();
            // Only request code 0, the one getPic uses, is handled.
            if (requestCode == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success is decided by the body's code field, not just by transport success.
                    // Any other code shows the server msg and keeps the screen open.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String attestationImage = data.optString("attestationImage");
                        // The returned image URL is stored as "icon", and the attestation flag is
                        // set to true.
                        SPUtils.put(mContext,"icon",attestationImage);
                        SPUtils.put(mContext,"attestationType",true);
                        // Re-reads the cached login object rather than the field, updates it, and
                        // saves it back under the same key.
                        LoginResultBean loginResultBean1 = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
                        if (loginResultBean1 != null){
                            loginResultBean1.setAttestationType(true);
                            loginResultBean1.setStaffPic(attestationImage);
                        }
                        FilesManager.saveObject(mContext,loginResultBean1,"loginResult");
                        showShortToast("认证成功");
                        finish();
                    } else {
                        showShortToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged. The dialog is already dismissed, and no
                    // message is shown.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String error) {
            disMissDialog();
            showShortToast(error);
        }
    };


    @Override
    public void initView() {
        setContentView(R.layout.activity_attent);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "实名认证", true, null, null);
        // initListener sets listeners on these views, so these bindings must be done before it
        // runs.
        iv_photo_1 = (ImageView) bindId(R.id.iv_photo_1);
        iv_check_1 = (ImageView) bindId(R.id.iv_check_1);
        ll_butty = (LinearLayout) bindId(R.id.ll_butty);
        tv_name = (TextView) bindId(R.id.tv_name);
        tv_icard = (TextView) bindId(R.id.tv_icard);
        tv_paizhao_1 = (TextView)bindId(R.id.tv_paizhao_1);
    }

    @Override
    public void initListener() {
        ll_butty.setOnClickListener(this);
        iv_photo_1.setOnClickListener(this);
        iv_check_1.setOnClickListener(this);
        // Name and ID number are display-only here. The upload sends only the token and the photo.
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        tv_name.setText(loginResultBean.getStaffName());
        tv_icard.setText(loginResultBean.getStaffIdCard());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Submit is refused until a cropped selfie exists.
            case R.id.ll_butty:
                if (check()){
                    getList();
                }
                break;
            case R.id.iv_photo_1:
                intPop(1);
                break;
            // Both the photo and its overlay open the same chooser for slot 1.
            case R.id.iv_check_1:
                intPop(1);
                break;
        }

    }

    private void getList() {
        // The dialog is dismissed by uploadListener in onSuccess or onError.
        showDialg();
        getPic();
    }

    private boolean check(){
        if (!isCheck1){
            showShortToast("请上传自拍照片");
            return false;
        }
        return true;
    }

    private void intPop(int type) {
        this.type = type;
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_mine_change_photo, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btn_album = (TextView) inflate.findViewById(R.id.btn_camera_pop_album);
        TextView btn_camera = (TextView) inflate.findViewById(R.id.btn_camera_pop_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断权限
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有拍照权限
                    ActivityCompat.requestPermissions(MyAttetActivity.this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_ASK_PERMISSIONS);
                    // Without camera permission it only asks. The camera is then started from
                    // onRequestPermissionsResult once permission is granted.
                    popupWindow.dismiss();
                } else {
                    // Each shot gets a new file named by the current millisecond under
                    // "/Download".
                    imageFile = ImangeUtils.creatFile(mContext, "/Download", System.currentTimeMillis() + ".jpg");
                    ImangeUtils.selectPicFromCamera(mContext,imageFile,"img");
                    popupWindow.dismiss();
                }
            }
        });
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImangeUtils.selectPicFromLocal(mContext);
                popupWindow.dismiss();
            }
        });
        // Focusable plus outside-touchable with a background drawable lets a tap outside close the
        // popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the window while the popup is open. The dismiss listener restores full opacity.
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        // Centred over the attestation layout as its anchor.
        View layout = findViewById(R.id.ll_attestation_message);
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window. 0.5f is the dimmed value and 1f is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageFile = ImangeUtils.creatFile(mContext, "/Download", System.currentTimeMillis() + ".jpg");
                ImangeUtils.selectPicFromCamera(mContext,imageFile,"img");
            } else {
                // Permission Denied
                showShortToast("没有开启拍照权限");
            }
            // Returns early so only other request codes reach the superclass.
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 2: camera shot, 4: album pick, 3: crop result
            if (requestCode == 2) {
                // Sends the camera file to crop. imageFile is reassigned to the crop destination,
                // which request 3 then decodes.
                imageFile = ImangeUtils.goCropF(this, "/Download", System.currentTimeMillis() + ".jpg", Uri.fromFile(imageFile));
            } else if (requestCode == 4) {
                // An album result without an intent is ignored, and no crop is started.
                if (data == null){return;}
                uri = data.getData();
                imageFile = ImangeUtils.goCropF(this, "/Download", System.currentTimeMillis() + ".jpg", uri);
            } else if (requestCode == 3) {
                // The image is read from imageFile, yet the crop result is still only accepted
                // when an intent came back.
                if (data != null) {
                    if (type==1){
                        iv_photo_1.setImageBitmap(BitmapFactory.decodeFile(Uri.fromFile(imageFile).getPath()));
                        iv_check_1.setVisibility(View.GONE);
                        // Removing before adding keeps a single selfie entry when the user
                        // re-crops.
                        getRemo(1);
                        isCheck1 = true;
                        photoList.add(new PhotoItem(Uri.fromFile(imageFile).getPath(),"attestationImage"));
                    }
                }

            }
        }
    }

    private void getRemo(int type){
        for (int i = 0; i < photoList.size(); i++) {
            // Matches by the field name used when adding, so only earlier selfie entries are
            // removed.
            if (type==1&&photoList.get(i).getName().equals("attestationImage")){photoList.remove(i);}
        }

    }


    private void getPic() {
        // Request code 0 is what uploadListener.onSuccess checks for. The params carry only the
        // token.
        UploadRequest.getInstance().startUploadList("https://api.example/v1/staff/v1/attestation", 0,
                NetParams.updateUser(AppSet.token),
                "", photoList, uploadListener);
    }

}
