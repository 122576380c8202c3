/*
 * Changes the password of a signed-in user by sending the old and new passwords. startSubmit
 * checks the three fields in order and stops with a toast at the first problem. Otherwise it sends
 * the update request with request code 1. When onSuccess sees that code, it finishes the activity
 * held in AppSet.activity, clears the saved password, destroys the home screen by name and opens
 * LoginActivity, so the user has to sign in again.
 */
package com.ralnevel.cityConstruction.modules.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.WuYeApplication;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.widgets.ActionBarManager;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ForgetPswdActivity extends BaseActivity implements View.OnClickListener {
    private EditText ed_oldPassword;
    private EditText edit_newPassword;//输入新密码
    private EditText edit_newPassword_again;//再次输入密码
    private LinearLayout button_login;
    private LinearLayout ll_diss;

    private String oldPassword;//旧密码
    private String newPassword;//新密码
    private String newPassword_again;//再次输入密码

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_pswd);
        ed_oldPassword = bindId(R.id.ed_oldPassword);
        edit_newPassword = bindId(R.id.edit_newPassword);
        edit_newPassword_again = bindId(R.id.edit_newPassword_again);
        button_login = bindId(R.id.button_login);
        ll_diss = bindId(R.id.ll_diss);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "修改密码", true, null, null);
    }

    @Override
    public void initListener() {
        button_login.setOnClickListener(this);
        ll_diss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                startSubmit();
                break;

            case R.id.ll_diss:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 提交
     */
    private void startSubmit() {
        // Inputs are trimmed, so a value of only spaces counts as empty and fails the checks
        // below.
        oldPassword = ed_oldPassword.getText().toString().trim();
        newPassword = edit_newPassword.getText().toString().trim();
        newPassword_again = edit_newPassword_again.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            showShortToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showShortToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword_again)) {
            showShortToast("请再次输入新密码");
            return;
        }
        if (!newPassword.equals(newPassword_again)) {
            showShortToast("两次密码不一致,请重新输入");
            return;
        }
        // newPassword_again is sent as the new password; it equals newPassword once the check
        // above has passed. Request code 1 is the value onSuccess tests.
        netRequest.startBaseRequest("https://api.example/v1/staff/v1/updatePassword?" +
                        NetParams.findPassword(oldPassword, newPassword_again)
                , 1, "", 1, listener);
    }


    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int code) {
            showDialg();
        }

        @Override
        public void onError(int code, int statusCode, String errorMessage) {
            disMissDialog();
            showShortToast( errorMessage);
        }

        @Override
        public void onSuccess(int code, String errorMessage, JSONObject response) {
            disMissDialog();
            // Any other code is ignored: the dialog closes, but no toast is shown.
            if (code == 1) {
                showShortToast("密码修改成功");
                // AppSet.activity may be null, hence the check before finishing it.
                if (AppSet.activity != null) {
                    AppSet.activity.finish();
                }
                // Clearing the stored password keeps the old credential from being reused after
                // the change.
                SPUtils.put(mContext, "pswd", "");
                WuYeApplication.getInstance().destoryActivity("HomeActivity");
                startActivity(LoginActivity.class);
                finish();
            }
        }
    };
}
