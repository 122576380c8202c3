/*
 * Resets a forgotten password using a phone number and an SMS verification code. Tapping the code
 * label sends a code request. When the server confirms it, a 60-second countdown starts on a
 * background Timer, and its ticks go through mHandler so the label is updated on the main thread.
 * While mTimer is non-null, further code requests are ignored. The submit button checks the inputs
 * and sends the reset request. Both requests share one listener, which tells them apart by the
 * request code 0 or 1 passed to startBaseRequest.
 */
package com.ralnevel.cityConstruction.modules.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.PreferenceUtils;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ChangePswdActivity extends BaseActivity implements View.OnClickListener {
    private EditText edit_new_pswd;
    private EditText edit_new_pswd_again;
    private EditText edit_phone;
    private TextView tv_yzm;
    private EditText edit_yanzma;
    private LinearLayout button_login;
    private LinearLayout ll_diss;
    private String newPswd;
    private String newPswdAgain;
    private String editphone;
    private String editYanzma;

    /**
     * 计时变量
     */
    private int timeNum = 0;
    /**
     * Values for Message.what: OPEN_TIMER carries the remaining seconds in arg1, and CLOSE_TIMER
     * ends the countdown.
     */
    private static final int OPEN_TIMER = 0;//打开定时器
    private static final int CLOSE_TIMER = 1;//关闭定时器
    /*-----   定时器变量     -----*/
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_pswd);
        edit_new_pswd = bindId(R.id.edit_newPassword);
        edit_new_pswd_again = bindId(R.id.edit_newPassword_again);
        edit_phone = bindId(R.id.edit_phone);
        tv_yzm = bindId(R.id.tv_yzm);
        edit_yanzma = bindId(R.id.edit_yanzma);
        button_login = bindId(R.id.button_login);
        ll_diss = bindId(R.id.ll_diss);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ll_diss.setOnClickListener(this);
        tv_yzm.setOnClickListener(this);
        button_login.setOnClickListener(this);
        ActionBarManager.init(this, "忘记密码", true, null, null);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_yzm) {
            // A non-null mTimer means the countdown from an earlier send is still running, so
            // another code request is refused until CLOSE_TIMER clears it.
            if (mTimer != null) {
                return;
            }
            // Inputs are trimmed, so a phone of only spaces counts as blank and stops here with a
            // toast before any request is sent.
            if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                showShortToast("请输入手机号");
                return;
            }
            startGetCode(edit_phone.getText().toString().trim());
        }
        if (v.getId() == R.id.ll_diss) {
            finish();
        }
        //提交重置密码
        if (v.getId() == R.id.button_login) {
            // These are kept in fields rather than locals because onSuccess later stores newPswd
            // once the server accepts the reset.
            newPswd = edit_new_pswd.getText().toString().trim();
            newPswdAgain = edit_new_pswd_again.getText().toString().trim();
            editphone = edit_phone.getText().toString().trim();
            editYanzma = edit_yanzma.getText().toString().trim();

            if (TextUtils.isEmpty(newPswd)) {
                showShortToast("请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(newPswdAgain)) {
                showShortToast("请再次输入新密码");
                return;
            }
            if (!newPswd.equals(newPswdAgain)) {
                showShortToast("两次输入密码不一致,请重新输入");
                return;
            }
            if (TextUtils.isEmpty(editphone)) {
                showShortToast("请手机号码");
                return;
            }
            if (TextUtils.isEmpty(editYanzma)) {
                showShortToast("请验证码");
                return;
            }
            // Request code 0 here is the value the listener's onSuccess matches to treat the reply
            // as a finished reset.
            netRequest.startBaseRequest("https://api.example/v1/staff/v1/forgetPassword?" + NetParams.forgetPassword(editphone, newPswd, "", editYanzma), 1, "", 0, listener);
        }
    }

    private void startGetCode(String phone) {
        // Request code 1 sends the reply to the onSuccess branch that starts the countdown, so the
        // timer begins only after the server reports the SMS as sent.
        netRequest.startBaseRequest("http://api.example/v1/common/v1/sendVerifyCode?" + NetParams.sendCaptcha(phone, ""), 1, "", 1, listener);
    }

    private void openTimer() {
        //设置重新发送时间
        timeNum = 60;
        // This guard keeps a second call from starting another timer while one is live.
        if (mTimer == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's own thread, so it only builds a Message and
                    // leaves the view update to mHandler.
                    Message message = new Message();
                    if (timeNum > 0) {
                        timeNum--;
                        message.what = OPEN_TIMER;
                        message.arg1 = timeNum;
                    } else {
                        message.what = CLOSE_TIMER;
                    }
                    mHandler.sendMessage(message);
                }
            };
            mTimer = new Timer();
            // The first run comes one second after scheduling, then one comes every second.
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
    }

    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Created without a Looper argument during field setup, so it handles messages on the thread
     * that creates the activity, where changing tv_yzm is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OPEN_TIMER:
                    tv_yzm.setText(msg.arg1 + "秒");
                    break;
                case CLOSE_TIMER:
                    // Nulling mTimer here is what lets onClick accept a new code request.
                    closeTimer();
                    tv_yzm.setText("获取验证码");
                    break;
            }
        }
    };


    /**
     * Shared by the reset and code requests; the code argument is the request code each call
     * passed to startBaseRequest. A progress dialog is shown from onStart until onError or
     * onSuccess.
     */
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
            if (code == 0) {
                //更改密码
                showShortToast("密码修改成功");
                // Stores the new password under "pswd" so the saved credential matches the one
                // just set.
                PreferenceUtils.setPrefString(mContext, "pswd", newPswd);
                finish();
            }
            if (code == 1) {
                //发送验证码
                showShortToast("短信已发送，请注意查收");
                openTimer();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so the Timer thread does not keep posting to a handler whose
        // activity is gone.
        closeTimer();
        super.onDestroy();
    }
}
