/*
 * Base for Volley-backed requests: startBaseRequest sets the shared retry policy, reports start to
 * the listener, checks connectivity, then has the subclass's doRequest build the request, tags it
 * and queues it. init must run first with an Application, because the network check, error text
 * and tag all read mContext. All instances share one static RequestQueue, created lazily from the
 * first caller's context. Tags are the context's simple class name, an underscore and the request
 * id, matched exactly by cancelRequest and by prefix in cancelAllRequest.
 */
package com.ralnevel.tools.net.request;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ralnevel.tools.R;
import com.ralnevel.tools.net.base.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.toolbox.Volley;

public abstract class BaseRequest<T> {

    /**
     * Optional receiver for 401 and 402 codes; read on each start, so setting it only affects
     * later requests.
     */
    private BaseRequestState baseRequestState;

    public static interface BaseRequestState {
        void requestCode(int code);
    }

    public Request<T> request = null;
    protected Application mContext;

    private static RequestQueue mRequestQueue;

    /*********************************
     * 保存应用上下文(只设置一次)
     *
     * @param mContext
     ********************************/
    public synchronized void init(Application mContext) {
        // Once mContext is set, later calls are ignored.
        if (this.mContext == null) {
            this.mContext = mContext;
        }
    }

    public void startBaseRequest(String url, int method, String requstData, int requestId, final BaseRequestListener requestListener) {
        Log.e("startBaseRequest", "url=" + url + "      ,requstData:" + requstData);
        // One retry and a timeout of 20 go into a static policy, overriding whatever any earlier
        // request set.
        setRetryAndTimeOut(1, 20);
        requestListener.onStart(requestId);
        if (!isNetworkOk(mContext)) {
            requestListener.onError(requestId, 0, mContext.getString(R.string.net_request_wrong));
        } else {
            // 发送请求
            Log.e("1111111", "url=" + url + "  requstData:" + requstData);
            doRequest(url, method, requstData, requestId, requestListener, baseRequestState);
            // doRequest must have assigned request by now or this throws; for id 7 from an
            // Application class named App the tag is App_7.
            request.setTag(mContext.getClass().getSimpleName() + "_" + requestId);
            Log.e("request tag", mContext.getClass().getSimpleName() + "_" + requestId);
            getRequestQueue().add(request);
        }
    }

    /*********************************
     * 请求队列
     *
     * @return
     ********************************/
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Not synchronized; the first caller's context builds the queue every subclass then
            // uses.
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    public void cancelRequest(final int requestCode) {
        getRequestQueue().cancelAll(mContext.getClass().getSimpleName() + "_" + requestCode);
    }

    public void cancelAllRequest() {
        final String prefix = mContext.getClass().getSimpleName() + "_";
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Object tag = request.getTag();
                // Every request from the same Application shares this prefix, so all tagged
                // requests from every subclass on the shared queue are cancelled.
                return tag instanceof String && ((String) tag).startsWith(prefix);
            }
        });
    }

    /*********************************
     * 是否有可用网络
     *
     * @param context
     * @return
     ********************************/
    public boolean isNetworkOk(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetworkinfo = connectivityManager.getActiveNetworkInfo();
        if (activenetworkinfo != null && activenetworkinfo.isConnected()) return true;
        else return false;
    }

    public void setRetryAndTimeOut(int maxRetries, int timeOut) {
        DefaultRetryPolicy.setRetryAndTimeOut(maxRetries, timeOut);
    }

    public abstract void doRequest(String url, int method, final String requstData, int requestId, final BaseRequestListener requestListener, BaseRequestState baseRequestState);

    public void setBaseRequestState(BaseRequestState baseRequestState) {
        this.baseRequestState = baseRequestState;
    }
}
