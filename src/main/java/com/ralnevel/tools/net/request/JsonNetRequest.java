/*
 * Singleton DataRequest whose headers carry the login token: each request gets a fresh map, with
 * the token header added only when AppSet.token is non-empty. Like every BaseRequest it needs init
 * before use, and it shares BaseRequest's static queue with the other subclasses.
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

public class JsonNetRequest extends DataRequest {
    private static JsonNetRequest jsonRequest;

    private JsonNetRequest() {

    }

    public static synchronized JsonNetRequest getInstance() {
        if (jsonRequest == null) {
            jsonRequest = new JsonNetRequest();
        }
        return jsonRequest;
    }

    @Override
    public Map<String, String> getPrivateHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        LoginResultBean loginInfo = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        // A null or empty token sends no header at all.
        if (!TextUtils.isEmpty(AppSet.token)){
            headers.put(CommonParams.TOKEN, AppSet.token);
        }
        Log.i("9999999992", "token set: " + !TextUtils.isEmpty(AppSet.token));
        return headers;
    }
}
