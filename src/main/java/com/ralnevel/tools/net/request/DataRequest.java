/*
 * Builds Volley StringRequests for BaseRequest, decoding replies as UTF-8 and routing them by
 * listener type. For JSON listeners the reply's code is checked: 200 hands over the data field,
 * 401 and 402 go only to the BaseRequestState, and other codes become listener errors. A
 * StringRequestListener receives the raw body with no code check. Subclasses supply headers
 * through getPrivateHeaders, and requstData, when not null, is sent as the body.
 */
package com.ralnevel.tools.net.request;

import com.ralnevel.tools.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener2;
import com.ralnevel.tools.net.request.interfa.StringRequestListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.ralnevel.tools.set.Log;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataRequest extends BaseRequest<String> {

    /**
     * Goes through startBaseRequest, which calls back into doRequest below.
     */
    public void startRequest(String url, int method, String requstData, int requestId, final BaseRequestListener requestListener) {
        super.startBaseRequest(url, method, requstData, requestId, requestListener);
    }

    @Override
    public void doRequest(final String url, int method, final String requstData, final int requestId, final BaseRequestListener listener, final BaseRequestState baseRequestState) {
        // Assigned to the inherited request field, which startBaseRequest then tags and queues.
        request = new StringRequest(method, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                Log.i("1111111222", s);
                // Listeners of any other type get no callback at all.
                if (listener instanceof JsonRequestListener || listener instanceof JsonRequestListener2) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        boolean state = jsonObject.optBoolean("status");
                        int code = jsonObject.optInt("code");
                        String desc = jsonObject.optString("msg");
                        if (code == 200) {
                            if (listener instanceof JsonRequestListener) {
                                // optJSONObject gives null when data is missing or not an object,
                                // so onSuccess can receive null.
                                JSONObject object = jsonObject.optJSONObject("data");
                                ((JsonRequestListener) (listener)).onSuccess(requestId, url, object);
                            } else if (listener instanceof JsonRequestListener2) {
                                // optString gives an empty string for a missing data field and the
                                // JSON text for an object or array.
                                String object = jsonObject.optString("data");
                                ((JsonRequestListener2) listener).onSuccess(requestId, url, object);
                            }
                        } else if (code == 402) {
                            // 401 and 402 reach neither onSuccess nor onError; with no state
                            // receiver set, the reply is dropped.
                            if (baseRequestState != null) {
                                baseRequestState.requestCode(code);
                            }
                        } else if (code == 401) {
                            if (baseRequestState != null) {
                                baseRequestState.requestCode(code);
                            }
                        } else {
                            // This one server message becomes an empty message while its code is
                            // kept.
                            if (desc.equals("缺少参数token")) {
                                listener.onError(requestId, code ,"");
                            } else {
                                listener.onError(requestId, code, desc);
                            }
                        }
                    } catch (JSONException e) {
                        Log.i("1111111", "777777");
                        // A body that is not valid JSON is reported as code 0.
                        listener.onError(requestId, 0, "网络异常!");
                    }
                } else if (listener instanceof StringRequestListener) {
                    ((StringRequestListener) listener).onSuccess(requestId, url, s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && volleyError.networkResponse != null) {
                    Log.i("1111111", new String(volleyError.networkResponse.data));
                    // An HTTP error with a response reports its status, e.g. 500 gives code 500
                    // and a message starting with 500 and a comma.
                    listener.onError(requestId, volleyError.networkResponse.statusCode, volleyError.networkResponse.statusCode + ",获取服务端数据异常！");
                } else {
                    // Errors without a network response, such as timeouts, report code 0.
                    listener.onError(requestId, 0, mContext.getString(R.string.net_request_fail));
                }
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // A null payload falls back to Volley's default body; otherwise the string is
                // encoded with the platform default charset.
                if (requstData == null) {
                    return super.getBody();
                } else {
                    return requstData.getBytes();
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers come from the subclass at send time, so they reflect the token current
                // then.
                return getPrivateHeaders();
            }


            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    // Any charset in the response headers is ignored; the fallback runs only if
                    // UTF-8 is unsupported.
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data);
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
        };

    }

    public abstract Map<String, String> getPrivateHeaders();

}
