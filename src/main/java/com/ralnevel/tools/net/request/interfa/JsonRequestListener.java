package com.ralnevel.tools.net.request.interfa;

import org.json.JSONObject;

/** Gets the "data" object of a reply whose code is 200. */
public abstract class JsonRequestListener implements BaseRequestListener {

    public abstract void onSuccess(int requestId, String url, JSONObject jsonResult);
}
