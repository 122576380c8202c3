package com.ralnevel.tools.net.base;

/**
 * Volley's retry policy with app-wide defaults: setRetryAndTimeOut changes the retries and the
 * timeout (in seconds) that every policy built afterwards uses. The queues made by
 * toolbox.Volley give each request such a policy when it is queued.
 */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {

    private static int maxRetries = DEFAULT_MAX_RETRIES;
    private static int timeOutMs = DEFAULT_TIMEOUT_MS;

    public DefaultRetryPolicy() {
        super(timeOutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }

    public static void setRetryAndTimeOut(int maxRetries, int timeOut) {
        DefaultRetryPolicy.maxRetries = maxRetries;
        DefaultRetryPolicy.timeOutMs = timeOut * 1000;
    }
}
