package com.ralnevel.tools.net.base;

import com.android.volley.Cache;

/**
 * Volley's Response with the progress listener of uploads and downloads. Listener and
 * ErrorListener are Volley's own; success wraps Volley's result for MultiPartRequest.
 */
public class Response<T> {

    public interface Listener<T> extends com.android.volley.Response.Listener<T> {
    }

    public interface ErrorListener extends com.android.volley.Response.ErrorListener {
    }

    /** Progress of a transfer: total bytes (-1 when unknown) and bytes done so far. */
    public interface LoadingListener {
        void onLoading(long total, long current);
    }

    public final com.android.volley.Response<T> response;

    private Response(com.android.volley.Response<T> response) {
        this.response = response;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(com.android.volley.Response.success(result, cacheEntry));
    }
}
