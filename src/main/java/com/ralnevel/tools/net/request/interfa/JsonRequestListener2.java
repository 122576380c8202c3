package com.ralnevel.tools.net.request.interfa;

/** Gets the "data" of a reply whose code is 200, as text. */
public interface JsonRequestListener2 extends BaseRequestListener {

    void onSuccess(int requestId, String url, String result);
}
