/*
 * Builds Volley request queues that share one HurlStack subclass. Each queue gets a listener that
 * gives every newly queued request a fresh DefaultRetryPolicy, so setRetryAndTimeOut applies to
 * later requests. In the no-cache queue, a Network wrapper routes SDownloadRequest to its own
 * download method and everything else to BasicNetwork. For a MultiPartRequest, the stack streams
 * the body and reports bytes sent through upload.loading.
 */
package com.ralnevel.tools.net.toolbox;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.ralnevel.tools.net.base.DefaultRetryPolicy;
import com.ralnevel.tools.net.request.load.MultiPartRequest;
import com.ralnevel.tools.net.request.load.SDownloadRequest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Volley's queue factory, plus: every queued request takes the DefaultRetryPolicy set through
 * setRetryAndTimeOut, a MultiPartRequest reports its upload progress, and the no-cache queue
 * streams an SDownloadRequest into its target file.
 */
public class Volley extends com.android.volley.toolbox.Volley {

    public static RequestQueue newRequestQueue(Context context) {
        // Volley's factory builds a cached queue on this stack and starts it before the listener
        // is added.
        return withRetryPolicy(newRequestQueue(context, new LoadingStack()));
    }

    public static RequestQueue newNoCacheRequestQueue(Context context) {
        // The same stack serves both downloads and BasicNetwork requests.
        final HurlStack stack = new LoadingStack();
        final BasicNetwork basicNetwork = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new NoCache(), new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) throws VolleyError {
                if (request instanceof SDownloadRequest) {
                    return ((SDownloadRequest) request).download(stack);
                }
                return basicNetwork.performRequest(request);
            }
        });
        // A RequestQueue built by hand does not run until start is called.
        queue.start();
        return withRetryPolicy(queue);
    }

    private static RequestQueue withRetryPolicy(RequestQueue queue) {
        queue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                // Because this runs when the request is added, it replaces any retry policy the
                // caller set beforehand.
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    // A new instance is created per request because a policy tracks its own retry
                    // count and timeout.
                    request.setRetryPolicy(new DefaultRetryPolicy());
                }
            }
        });
        return queue;
    }

    /** Sends a multipart body in pieces, counting them, instead of buffering it whole. */
    private static class LoadingStack extends HurlStack {
        @Override
        protected OutputStream createOutputStream(Request<?> request, HttpURLConnection connection, final int length) throws IOException {
            if (!(request instanceof MultiPartRequest)) {
                return super.createOutputStream(request, connection, length);
            }
            final MultiPartRequest<?> upload = (MultiPartRequest<?>) request;
            // Without fixed-length streaming, HttpURLConnection buffers the whole body first, and
            // progress would reach the total before any byte is sent.
            connection.setFixedLengthStreamingMode(length);
            // An initial report of 0 is sent before any byte is written.
            upload.loading(length, 0);
            return new FilterOutputStream(super.createOutputStream(request, connection, length)) {
                private long written;

                // HurlStack writes the body with write(byte[]), which FilterOutputStream routes to
                // this method. Calling out.write directly avoids the inherited one-byte-at-a-time
                // loop.
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    while (len > 0) {
                        // Splitting into 8 KB slices gives steady reports; for example, 20000
                        // bytes report 8192, 16384 and 20000.
                        int n = Math.min(len, 8192);
                        out.write(b, off, n);
                        off += n;
                        len -= n;
                        written += n;
                        upload.loading(length, written);
                    }
                }
            };
        }
    }
}
