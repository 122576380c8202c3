/*
 * Shows the splash layout, then waits 2000 ms. Without a saved password it opens LoginActivity;
 * otherwise it logs in with the saved phone and password. On success it stores the token and login
 * result, configures PolyvSDKClient from that result, opens HomeActivity and sends an online
 * notice. Any error or exception goes to LoginActivity.
 */
package com.ralnevel.cityConstruction.modules;

import android.os.Handler;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.toolbox.PreferenceUtils;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity{
    private Gson gson;
    /**
     * Read from SPUtils in initData and used by the delayed login.
     */
    private String phone,pswd;
    @Override
    public void initView() {
        setContentView(R.layout.splash_layout);
    }

    @Override
    public void initData() {
        gson=new Gson();
        phone = SPUtils.getString(mContext,"phone");
        pswd = SPUtils.getString(mContext,"pswd");
    }

    @Override
    public void initListener() {
        // The Runnable runs 2000 ms after posting. In both branches the screen is left or a
        // request is started, so the splash never stays on its own.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 没有保存密码则进入登录页，否则自动登录
                if (TextUtils.isEmpty(pswd)){
                     startActivity(LoginActivity.class);
                     finish();
                }else {
                    // Request code 0 is the only one the success branch handles.
                    netRequest.startBaseRequest("https://api.cityapp.example/v1/staff/v1/login?"+ NetParams.login(phone,pswd),1,"",0,listener);
                }
            }
        }, 2000);

    }
    private BaseRequestListener listener=new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {

        }

        @Override
        public void onError(int requestCode, int errorType, String message) {
            startActivity(LoginActivity.class);
            finish();
        }

        @Override
        public void onSuccess(int requestCode, String statusMessage, JSONObject jsonObject) {
            if (requestCode==0){
                try {
                    // The phone is written through PreferenceUtils, a different store from the
                    // SPUtils one it was read from.
                    PreferenceUtils.setPrefString(mContext,"phone",phone);
                    LoginResultBean loginResultBean = gson.fromJson(jsonObject.toString(), LoginResultBean.class);
                    AppSet.token=loginResultBean.getToken();
                    FilesManager.saveObject(mContext,loginResultBean,"loginResult");
                    SPUtils.put(mContext, "attestationType", loginResultBean.isAttestationType());
                    // The SDK settings come from the result read back from the file just written,
                    // not from the parsed object.
                    LoginResultBean loginResultBeans = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
                    PolyvSDKClient client = PolyvSDKClient.getInstance();
                    //初始化配置信息
                    client.settingsWithConfigString(loginResultBeans.getSdkConfig(), loginResultBeans.getAesKey(),
                            loginResultBeans.getIv());
                    client.initSetting(getApplicationContext());
                    client.setViewerId("YOUR_VIEWER_ID");
                    // HomeActivity opens before the online request is sent, and that request's
                    // result is ignored.
                    startActivity(HomeActivity.class);
                    finish();
                    netRequest.startBaseRequest("http://api.cityapp.example/v1/common/v4/online",1,"",0,new JsonRequestListener() {
                        @Override
                        public void onStart(int requestCode) {

                        }

                        @Override
                        public void onError(int requestCode, int errorType, String message) {

                        }

                        @Override
                        public void onSuccess(int requestCode, String statusMessage, JSONObject jsonObject) {

                        }
                    });
                } catch (Exception e) {
                    // An exception anywhere in the branch, including parsing and SDK setup, falls
                    // back to the login screen.
                    e.printStackTrace();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }


    };
}
