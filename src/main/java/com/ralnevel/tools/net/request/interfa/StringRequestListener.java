package com.ralnevel.tools.net.request.interfa;

/** Gets the whole reply body. */
public interface StringRequestListener extends BaseRequestListener {

    void onSuccess(int requestId, String url, String result);
}
