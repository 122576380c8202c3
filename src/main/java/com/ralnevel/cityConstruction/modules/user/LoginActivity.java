/*
 * Signs a user in with a phone number and password. initView hides the privacy consent row and
 * treats consent as given. initData prefills the phone number saved by the last successful login
 * and asks for any missing runtime permission listed in MyConfig.login. startLogin checks the
 * inputs and sends the login request with request code 0. On success, onSuccess saves the
 * credentials and the parsed LoginResultBean, sets the global token, configures the Polyv video
 * SDK from keys in the response, opens HomeActivity, finishes itself, and then reports the user as
 * online with a reply that is ignored.
 */
package com.ralnevel.cityConstruction.modules.user;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.web.HtmlUI;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.FilesManager;

import java.util.Date;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText edit_phone;
    private EditText edit_pswd;
    private RelativeLayout button_login;
    private TextView text_forget;
    private ImageView image_delete;
    private ImageView image_see;
    private TextView tv_yins;
    private ImageView iv_agree;

    private Gson gson = new Gson();
    private boolean isCheck;//密码是否可见
    /**
     * Set by isPowerRequest and updated in onRequestPermissionsResult; it turns false once any
     * permission is found missing or denied.
     */
    private boolean iscall;//所需权限是否允许

    private String phone;
    private String pswd;//密码
    private PopupWindow popupWindow;
    private boolean isAgree;


    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        edit_phone = bindId(R.id.edit_phone);
        edit_pswd = bindId(R.id.edit_pswd);
        button_login = bindId(R.id.button_login);
        text_forget = bindId(R.id.text_forget);
        image_delete = bindId(R.id.image_delete);
        image_see = bindId(R.id.image_see);
        tv_yins = bindId(R.id.tv_yins);
        iv_agree = bindId(R.id.iv_agree);
        //隐藏隐私政策勾选区域
        View parent = (View) iv_agree.getParent();
        parent.setVisibility(View.GONE);
        //是否已同意隐私政策
        isAgree = true;
    }

    @Override
    public void initData() {
        // This is the phone saved by the last successful login, so returning users only need to
        // type the password.
        phone = SPUtils.getString(mContext, "phone");
        if (!TextUtils.isEmpty(phone)) edit_phone.setText(phone);
        // The returned value is not used; permission results arrive later in
        // onRequestPermissionsResult.
        isPowerRequest();

        edit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only while the phone field has focus.
                if (hasFocus) {
                    image_delete.setVisibility(View.VISIBLE);
                } else {
                    image_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 112 is the request code isPowerRequest passes to requestPermissions.
            case 112:
                for (int result : grantResults) {
                    // AND-ing each result means a single denied permission leaves iscall false.
                    iscall = iscall & (result == PackageManager.PERMISSION_GRANTED);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void initListener() {
        button_login.setOnClickListener(this);
        text_forget.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        image_see.setOnClickListener(this);
        tv_yins.setOnClickListener(this);
        iv_agree.setOnClickListener(this);

        //获取当前Activity的decorView
        View decorView = getWindow().getDecorView();
        //清除 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private boolean isPowerRequest() {//申请所需权限（兼容6.0）
        // Below API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23)
            return true;
        // Stops at the first permission not yet granted and requests the whole MyConfig.login list
        // at once with code 112; if all are granted, the loop ends with iscall true.
        for (int i = 0; i < MyConfig.login.length; i++) {
            boolean b = ContextCompat.checkSelfPermission(mContext, MyConfig.login[i]) == PackageManager.PERMISSION_GRANTED;
            if (b) {
                iscall = true;
            } else {
                iscall = false;
                ActivityCompat.requestPermissions(this, MyConfig.login, 112);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yins://隐私政策
                // The current time in milliseconds is added as a query so each open uses a new URL
                // rather than a cached page.
                HtmlUI.openHtml(mContext, "http://web.example/ztlj/privacy_agreements.html?" + new Date().getTime(), "隐私政策");
                break;
            case R.id.button_login://登录
                startLogin();
                break;
            case R.id.text_forget:
                startActivity(ChangePswdActivity.class);
                break;
            case R.id.image_delete:
                edit_phone.setText("");//删除号码
                break;
            case R.id.iv_agree://是否勾选隐私政策
                if (!isAgree) {
                    isAgree = true;
                    iv_agree.setBackgroundResource(R.drawable.ck_1);
                } else {
                    isAgree = false;
                    iv_agree.setBackgroundResource(R.drawable.ck_2);
                }
                break;
            case R.id.image_see://密码是否可见
                // isCheck true means the password shows as plain text; each tap flips it and swaps
                // the icon to match.
                if (isCheck) {
                    isCheck = false;
                    edit_pswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edit_pswd.setSelection(edit_pswd.length());
                    image_see.setBackgroundResource(R.drawable.image_see_false);
                } else {
                    isCheck = true;
                    edit_pswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edit_pswd.setSelection(edit_pswd.length());//设置光标置于最后
                    image_see.setBackgroundResource(R.drawable.image_see);
                }
                break;
            default:
                break;
        }
    }

    private void startLogin() {
        phone = edit_phone.getText().toString().trim();
        pswd = edit_pswd.getText().toString().trim();

        // Checks run in the order phone, password, consent; the first failure shows a toast and no
        // request is sent.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(pswd)) {
            showShortToast("请输入密码");
            return;
        }
        if (!isAgree) {
            showShortToast("请同意隐私政策");
            return;
        }
        // Request code 0 is the value onSuccess matches before treating the reply as a successful
        // login.
        netRequest.startBaseRequest("https://api.example/v1/staff/v1/login?" + NetParams.login(phone, pswd), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int code) {
            showDialg();
        }


        @Override
        public void onError(int code, int statusCode, String errorMessage) {
            disMissDialog();
            showShortToast(errorMessage);

        }

        @Override
        public void onSuccess(int code, String errorMessage, JSONObject response) {
            disMissDialog();
            // phone and pswd are the fields set in startLogin, so the values saved are the ones
            // just sent.
            if (code == 0) {
                //服务器登录成功
                SPUtils.put(mContext, "phone", phone);
                SPUtils.put(mContext, "pswd", pswd);
                // The response JSON is turned back into a string and parsed by Gson into
                // LoginResultBean.
                LoginResultBean resultBean = gson.fromJson(response.toString(), LoginResultBean.class);
                AppSet.token = resultBean.getToken();
                SPUtils.put(mContext, "firstLogin", resultBean.isFirstLogin());
                SPUtils.put(mContext, "attestationType", resultBean.isAttestationType());//是否认证

                // The whole result object is also saved under the name loginResult.
                FilesManager.saveObject(mContext, resultBean, "loginResult");

                //初始化保利威视频播放器
                PolyvSDKClient client = PolyvSDKClient.getInstance();
                // The SDK is set up here, after parsing, because its config string, key and iv
                // come only from this response.
                client.settingsWithConfigString(resultBean.getSdkConfig(), resultBean.getAesKey(), resultBean.getIv());
                client.initSetting(getApplicationContext());
                // The viewer id is a fixed string, the same for every user.
                client.setViewerId("09bdc402d9");
                startActivity(HomeActivity.class);
                finish();

                //上报在线状态
                netRequest.startBaseRequest("http://api.example/v1/common/v4/online", 1, "", 0, new JsonRequestListener() {
                    @Override
                    public void onStart(int code) {

                    }

                    @Override
                    public void onError(int code, int statusCode, String errorMessage) {

                    }

                    @Override
                    public void onSuccess(int code, String errorMessage, JSONObject response) {

                    }
                });
            }
        }
    };

}
