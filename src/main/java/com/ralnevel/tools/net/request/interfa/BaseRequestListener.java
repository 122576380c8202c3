/*
 * Callbacks every request listener shares, each keyed by requestId.
 */
package com.ralnevel.tools.net.request.interfa;

public interface BaseRequestListener {

    void onStart(int requestId);

    void onError(int requestId, int errorCode, String errorMsg);
}
