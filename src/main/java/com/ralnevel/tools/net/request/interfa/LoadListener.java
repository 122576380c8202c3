package com.ralnevel.tools.net.request.interfa;

/** Listener of an upload or a download: progress, then the reply body or the saved file's path. */
public interface LoadListener extends BaseRequestListener {

    void onLoading(long total, long current);

    void onSuccess(int requestId, String url, String result);
}
