/*
 * Singleton DataRequest that sends the login token header, built in a fresh map per request from
 * AppSet.token. init must run before use since mContext is read here and throughout BaseRequest,
 * and requests go through the static queue shared by all subclasses.
 */
package com.ralnevel.tools.net.request;

import android.text.TextUtils;

import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.CommonParams;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.FilesManager;

import java.util.HashMap;
import java.util.Map;

public class StringNetRequest extends DataRequest {
    private static StringNetRequest stringNetRequest;

    private StringNetRequest() {

    }

    public static synchronized StringNetRequest getInstance() {
        if (stringNetRequest == null) {
            stringNetRequest = new StringNetRequest();
        }
        return stringNetRequest;
    }

    @Override
    public Map<String, String> getPrivateHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        Log.i("9999999993", "token set: " + !TextUtils.isEmpty(AppSet.token));
        // A null or empty token leaves the map empty, so the request goes out without a token
        // header.
        if (!TextUtils.isEmpty(AppSet.token)){
            headers.put(CommonParams.TOKEN, AppSet.token);
        }
        LoginResultBean resultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        return headers;
    }
}
