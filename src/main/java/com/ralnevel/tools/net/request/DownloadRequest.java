/*
 * Starts file downloads through SDownloadRequest on a no-cache Volley queue and relays start,
 * progress, success and failure to a LoadListener. One instance is kept, holding the Context from
 * the first getInstance call, and both queues are static and built on first use. startDownload
 * returns the queued request so the caller can keep hold of it, or null when the network check
 * fails.
 */
package com.ralnevel.tools.net.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ralnevel.tools.R;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.ralnevel.tools.net.base.Response;
import com.android.volley.VolleyError;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.net.request.load.SDownloadRequest;
import com.ralnevel.tools.net.toolbox.Volley;
import com.ralnevel.tools.set.AppSet;

import java.util.Map;

public class DownloadRequest {
    /**
     * Set once by the constructor; later getInstance calls with another context keep this one.
     */
    private Context mContext;
    private static DownloadRequest downloadRequest;

    private static RequestQueue mRequestQueue;

    private static RequestQueue mRequestQueueNoCache;

    private DownloadRequest(Context mContext) {
        this.mContext = mContext;
    }

    // 单例模式

    public static synchronized DownloadRequest getInstance(Context mContext) {
        if (downloadRequest == null) {
            downloadRequest = new DownloadRequest(mContext);
        }
        return downloadRequest;
    }

    public SDownloadRequest startDownload(String url, final int requestId, String fileDir, boolean isResume, final LoadListener requestListener) {
        Log.e("124567", "startDownload：" + url + ",fileDir:" + fileDir + ",requestId:" + requestId + ",isResume:" + isResume);
        // onStart fires before the network check, so a failed check still sees onStart followed by
        // onError with code 0.
        requestListener.onStart(requestId);
        // AppSet.testModel skips the connectivity check and queues the download anyway.
        if (isNetworkOk(mContext) || AppSet.testModel) {
            Log.i("startDownload", "" + url);
            SDownloadRequest sDownloadRequest = new SDownloadRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String Request) {
                    requestListener.onSuccess(requestId, url, Request);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("1111111", "555555");
                    // Every download failure reports code 0 with the same text; the VolleyError's
                    // details are not passed on.
                    requestListener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
                }
            }, new Response.LoadingListener() {
                @Override
                public void onLoading(long count, long total) {
                    // count and total come straight from SDownloadRequest's progress callback.
                    requestListener.onLoading(count, total);
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return super.getHeaders();
                }
            };
            // 设置是否是断点下载
            sDownloadRequest.setResume(isResume);
            // Resume mode and target are set before add, since the queue may start the request as
            // soon as it is added.
            sDownloadRequest.setTarget(fileDir);
            // Uses the no-cache queue, separate from this class's cached queue and from
            // BaseRequest's queue.
            getRequestQueueNoCache().add(sDownloadRequest);
            return sDownloadRequest;
        } else {
            requestListener.onError(requestId, 0, mContext.getString(R.string.net_request_wrong));
        }
        return null;
    }

    /*********************************
     * 请求队列
     *
     * @return
     ********************************/
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Lazily built from mContext and not synchronized.
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    /*********************************
     * 请求队列
     *
     * @return
     ********************************/
    public RequestQueue getRequestQueueNoCache() {
        if (mRequestQueueNoCache == null) {
            mRequestQueueNoCache = Volley.newNoCacheRequestQueue(mContext);
        }
        return mRequestQueueNoCache;
    }

    /*********************************
     * 是否有可用网络
     *
     * @param context
     *
     * @return
     ********************************/
    public boolean isNetworkOk(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetworkinfo = connectivityManager.getActiveNetworkInfo();
        if (activenetworkinfo != null && activenetworkinfo.isConnected()) return true;
        else return false;
    }
}
