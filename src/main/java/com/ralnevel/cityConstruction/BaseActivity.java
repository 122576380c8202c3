package com.ralnevel.cityConstruction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.net.request.BaseRequest;
import com.ralnevel.tools.net.request.JsonNetRequest;
import com.ralnevel.tools.widgets.BaseDialog;

/**
 * Base of the app's screens. onCreate calls initView (which sets the layout), initData and
 * initListener in that order. The screen in front takes the 401/402 replies of netRequest.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseRequest.BaseRequestState {

    protected Activity mContext;
    public JsonNetRequest netRequest;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        netRequest = JsonNetRequest.getInstance();
        netRequest.setBaseRequestState(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        netRequest.setBaseRequestState(this);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @SuppressWarnings("unchecked")
    public <T extends View> T bindId(int id) {
        return (T) findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showDialg() {
        showDialg("正在加载中..");
    }

    public void showDialg(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = BaseDialog.createLoadingDialog(this, msg, true);
        dialog.show();
    }

    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void requestCode(int code) {
        // a screen already on its way out (after an earlier 401/402) ignores the late replies
        if (isFinishing()) {
            return;
        }
        if (code == 401) {
            initLogin("token失效");
        } else if (code == 402) {
            initLogin("该账号已在其他设备上登录，请重新登录！");
        }
    }

    /**
     * The session has ended: the saved password and avatar are dropped and the login screen
     * replaces every open screen.
     */
    public void initLogin(String msg) {
        disMissDialog();
        showShortToast(msg);
        SPUtils.put(this, "pswd", "");
        SPUtils.put(this, "icon", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /** A tap outside the focused text field closes the soft keyboard. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
