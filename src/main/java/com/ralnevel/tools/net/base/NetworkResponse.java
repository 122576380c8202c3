/*
 * Copies every field of Volley's response so that subclasses of MultiPartRequest can parse it
 * through their own type.
 */
package com.ralnevel.tools.net.base;

/**
 * Volley's NetworkResponse as handed to MultiPartRequest.parseNetworkResponse.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
