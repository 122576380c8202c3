// Stand-in for the PolyV video SDK's client (com.easefun.polyvsdk.PolyvSDKClient): it keeps the account
// settings the app hands it after login. There is no PolyV service here, so nothing is sent anywhere;
// PolyvVideoView plays a clock-driven video on its own.
package com.easefun.polyvsdk;

import android.content.Context;

public class PolyvSDKClient {

    private static PolyvSDKClient instance;

    private String sdkConfig;
    private String aesKey;
    private String iv;
    private Context context;
    private String viewerId;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    /** The encrypted account settings from the login reply, with the key and iv that open them. */
    public void settingsWithConfigString(String config, String aesKey, String iv) {
        this.sdkConfig = config;
        this.aesKey = aesKey;
        this.iv = iv;
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }
}
