/*
 * Sends multipart POST uploads through one shared Volley request queue and reports each stage of
 * the upload to a LoadListener. A singleton holds the Application context set by init, and init
 * must run before any upload, because the network check, the error strings and the lazily built
 * queue all read that context. Each upload method first calls onStart, then fails fast with
 * onError when no network is connected unless AppSet.testModel is set. Otherwise it builds a
 * MultiPartRequest that decodes the body with the response charset and sends a UTF-8 charset
 * header plus the token when one exists, adds text and file parts, tags the request with this
 * instance and enqueues it. The two PhotoItem list variants also check a JSON "code" field before
 * reporting success, while the other two pass any delivered body straight to onSuccess.
 */
package com.ralnevel.tools.net.request;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ralnevel.tools.R;
import com.ralnevel.tools.bean.LoginResultBean;
import com.android.volley.AuthFailureError;
import com.ralnevel.tools.net.base.NetworkResponse;
import com.android.volley.RequestQueue;
import com.ralnevel.tools.net.base.Response;
import com.android.volley.VolleyError;
import com.ralnevel.tools.net.netparam.CommonParams;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.net.request.load.MultiPartRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralnevel.tools.net.toolbox.Volley;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadRequest {

    /**
     * Created lazily by getInstance. That method is synchronized, so concurrent first calls still
     * produce a single instance.
     */
    private static UploadRequest upLoadRequest;

    /**
     * Null until init runs. isNetworkOk, the getString calls and getRequestQueue all dereference
     * it, so it must be set before any upload starts.
     */
    private Application mContext;

    /**
     * Only stores the context while none is held, so later calls are ignored. If the first call
     * passes null, a later call can still set the context.
     */
    public synchronized void init(Application context) {
        if (this.mContext == null) {
            this.mContext = context;
        }
    }
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private UploadRequest() {

    }
    /**
     * Static and shared by every upload. getRequestQueue creates it on first use from mContext.
     */
    private static RequestQueue mRequestQueue;

    public static synchronized UploadRequest getInstance() {
        if (upLoadRequest == null) {
            upLoadRequest = new UploadRequest();
        }
        return upLoadRequest;
    }

    /**
     * params become text parts. files maps each part name to a file path. The listener receives
     * the raw body on success, with no check of the body's content.
     */
    public void startUpload(final String url, final int requestId, Map<String, String> params,
                            Map<String, String> files, final LoadListener listener) {
        com.ralnevel.tools.set.Log.e("startBaseRequest", "url=" + url + "/" + files);
        // onStart fires before the connectivity check, so an offline caller always sees onStart
        // followed by onError.
        listener.onStart(requestId);
        // When AppSet.testModel is true, the request is queued even with no connected network.
        if (!isNetworkOk(mContext) && !AppSet.testModel) {
            listener.onError(requestId, 0, mContext.getString(R.string.net_request_wrong));
            return;
        }
        // method 1 = POST
        MultiPartRequest<String> request = new MultiPartRequest<String>(1, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                listener.onSuccess(requestId, url, response);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                com.ralnevel.tools.set.Log.i("1111111", "1111111");
                listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
            }
        },new Response.LoadingListener() {

            @Override
            public void onLoading(long max_size, long loaded_size) {
                // Forwards the total and loaded sizes reported by MultiPartRequest unchanged, so
                // the listener can compute progress, for example 512 of 2048 is 25%.
                listener.onLoading(max_size,loaded_size);
            }
        }){
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    // Uses the charset from the Content-Type header. Volley's parseCharset falls
                    // back to ISO-8859-1 when the header names no charset.
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                } catch (UnsupportedEncodingException e) {
                    // If the named charset is unsupported, the bytes are decoded with the platform
                    // default charset instead.
                    parsed = new String(response.data);
                } catch (NullPointerException e) {
                    // A missing body or missing headers yields an empty string, which is still
                    // delivered as a success.
                    parsed = "";
                }
                // The cache entry is derived from the response headers, so server cache directives
                // decide whether the queue caches the reply.
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Charset", "UTF-8");
                // The token header is added only when AppSet.token is neither null nor empty, so
                // anonymous uploads carry only the charset header.
                if (!TextUtils.isEmpty(AppSet.token)) {
                    headers.put(CommonParams.TOKEN, AppSet.token);
                }
                LoginResultBean bean= (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
                return headers;
            }
        };
        // Each entry is added as a text part, in the map's own iteration order.
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null && files.size() != 0) {
            for (Map.Entry<String, String> entry : files.entrySet()) {
                String key = entry.getKey();
                String filePath = entry.getValue();
                // Entries with a null or empty path are skipped. A non-empty path is added as a
                // File without checking that the file exists.
                if (!TextUtils.isEmpty(filePath)) {
                    request.addPart(key, new File(filePath));
                }
            }
        }
        // Every request from this class carries the same tag, so RequestQueue.cancelAll(this)
        // cancels all pending uploads together.
        request.setTag(this);
        // The first upload creates the shared queue here.
        getRequestQueue().add(request);
    }

    /**
     * Each PhotoItem is sent as a file part named after the item's own name. Success requires a
     * JSON body whose "code" is 200.
     */
    public void startUploadList(final String url, final int requestId, Map<String, String> params,
                            String key, List<PhotoItem> files, final LoadListener listener) {
        listener.onStart(requestId);
        // This uses the same offline rule as the map variant: onError with the net_request_wrong
        // text unless test mode is on.
        if (!isNetworkOk(mContext) && !AppSet.testModel) {
            listener.onError(requestId, 0, mContext.getString(R.string.net_request_wrong));
            return;
        }
        MultiPartRequest<String> request = new MultiPartRequest<String>(1, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                com.ralnevel.tools.set.Log.e("startBaseRequest", "url=" + url + "/" + response);
                try {
                    // A body that is not JSON, or that lacks an integer "code", throws
                    // JSONException and is reported with the generic failure text.
                    JSONObject baseJSON = new JSONObject(response);
                    int code = baseJSON.getInt("code");
                    String msg = baseJSON.optString("msg");
                    // For example, {"code":401,"msg":"expired"} reaches onError(requestId, 0,
                    // "expired"). When "msg" is absent, optString gives an empty message.
                    if (code == 200) {
                        listener.onSuccess(requestId, url, response);
                    } else {
                        listener.onError(requestId, 0, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Transport and HTTP errors arrive here and are all reported with the same generic
                // failure text. The error code passed to the listener is always 0.
                listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
            }
        },new Response.LoadingListener() {

            @Override
            public void onLoading(long max_size, long loaded_size) {
                listener.onLoading(max_size,loaded_size);
            }
        }){
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data);
                } catch (NullPointerException e) {
                    parsed = "";
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Charset", "UTF-8");
                if (!TextUtils.isEmpty(AppSet.token)) {
                    headers.put(CommonParams.TOKEN, AppSet.token);
                }
                LoginResultBean bean= (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
                return headers;
            }
        };
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null && files.size() != 0) {
            // The part name comes from item.getName() and the file from item.getPath(). An item
            // with an empty path is left out.
            for (PhotoItem item : files) {
                String filePath =item.getPath();
                if (!TextUtils.isEmpty(filePath)) {
                    request.addPart(item.getName(), new File(filePath));
                }
            }
        }
        request.setTag(this);
        getRequestQueue().add(request);
    }

    /**
     * Sends every PhotoItem under the single part name "file". The item names only appear in the
     * logs.
     */
    public void startUploadPicList(final String url, final int requestId, Map<String, String> params,
                                List<PhotoItem> files, final LoadListener listener) {
        listener.onStart(requestId);
        com.ralnevel.tools.set.Log.e("startBaseRequest", "url=" + url + "/" + params);
        // The loop condition checks for null, so a null list logs nothing and reaches the network
        // check without failing.
        for (int i=0;files != null && i<files.size();i++) {
            android.util.Log.d("startUploadPicList", "startUploadPicList:"+files.get(i).getName()+","+files.get(i).getPath());
        }
        if (!isNetworkOk(mContext) && !AppSet.testModel) {
            listener.onError(requestId, 0, mContext.getString(R.string.net_request_wrong));
            return;
        }
        MultiPartRequest<String> request = new MultiPartRequest<String>(1, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                com.ralnevel.tools.set.Log.e("startBaseRequest", "url=" + url + "/" + response);
                try {
                    JSONObject baseJSON = new JSONObject(response);
                    int code = baseJSON.getInt("code");
                    String msg = baseJSON.optString("msg");
                    // This uses the same rule as startUploadList: only a "code" of 200 counts as
                    // success, and any other code passes the server "msg" to onError.
                    if (code == 200) {
                        listener.onSuccess(requestId, url, response);
                    } else {
                        listener.onError(requestId, 0, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                com.ralnevel.tools.set.Log.i("1111111", "33333333");
                listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
            }
        },new Response.LoadingListener() {

            @Override
            public void onLoading(long max_size, long loaded_size) {
                listener.onLoading(max_size,loaded_size);
            }
        }){
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    // These two logs run only when decoding with the header charset succeeds. The
                    // fallback branches do not log.
                    Log.d("parseNetworkResponse", "parsed:"+parsed);
                    Log.d("parseNetworkResponse", "response.headers:"+response.headers);
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data);
                } catch (NullPointerException e) {
                    parsed = "";
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Charset", "UTF-8");
                if (!TextUtils.isEmpty(AppSet.token)) {
                    headers.put(CommonParams.TOKEN, AppSet.token);
                }
                LoginResultBean bean= (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
                return headers;
            }
        };
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null && files.size() != 0) {
            for (PhotoItem item : files) {
                String filePath =item.getPath();
                if (!TextUtils.isEmpty(filePath)) {
                    Log.d("addPart", "addPart:"+item.getPath()+","+item.getName());
                    // Every file shares the name "file", so the server receives the files as
                    // repeated parts under one field.
                    request.addPart("file", new File(filePath));
                }
            }
        }
        request.setTag(this);
        getRequestQueue().add(request);
    }

    /**
     * Uploads one file as the part "photo" with no text parameters. Any exception thrown while
     * building or enqueuing the request is printed and swallowed, and the listener then gets no
     * further callback from this method.
     */
    public void startUpload(final String url, final int requestId, String filePath,
                            final LoadListener listener) {
        try {
            // onStart is inside the try, so an exception thrown by the listener itself is also
            // caught below.
            listener.onStart(requestId);
            if (!isNetworkOk(mContext) && !AppSet.testModel) {
                listener.onError(requestId, 0, mContext.getString(R.string.net_request_wrong));
                return;
            }
            MultiPartRequest<String> request = new MultiPartRequest<String>(1, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    listener.onSuccess(requestId, url, response);
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    com.ralnevel.tools.set.Log.i("1111111", "4444444");
                    listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
                }
            },new Response.LoadingListener() {

                @Override
                public void onLoading(long max_size, long loaded_size) {
                    listener.onLoading(max_size,loaded_size);
                }
            }){
                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String parsed;
                    try {
                        parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    } catch (UnsupportedEncodingException e) {
                        parsed = new String(response.data);
                    } catch (NullPointerException e) {
                        parsed = "";
                    }
                    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Charset", "UTF-8");
                    if (!TextUtils.isEmpty(AppSet.token)) {
                        headers.put(CommonParams.TOKEN, AppSet.token);
                    }
                    return headers;
                }

            };
            // filePath is not checked. A null path makes new File throw a NullPointerException,
            // which the catch below swallows.
            request.addPart("photo", new File(filePath));
            request.setTag(this);
            getRequestQueue().add(request);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds the queue from mContext on the first call and returns the same static instance
     * afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }


    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkOk(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }
}
