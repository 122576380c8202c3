/*
 * Builds a multipart/form-data body from text and file parts, kept in the order addPart was
 * called. It closes with one final boundary. The network stack calls loading while it streams the
 * body, and each report is posted to the main thread. Subclasses implement the wrapped
 * parseNetworkResponse, and the Volley override unwraps their result.
 */
package com.ralnevel.tools.net.request.load;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.ralnevel.tools.net.base.NetworkResponse;
import com.ralnevel.tools.net.base.Response;
import com.ralnevel.tools.toolbox.MimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data request: text parts and file parts in the order added. Upload progress
 * goes to the LoadingListener on the main thread (see toolbox.Volley).
 */
public abstract class MultiPartRequest<T> extends Request<T> {

    private static final String CRLF = "\r\n";
    /**
     * loading is called from the network thread, so reports are posted to the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final com.android.volley.Response.Listener<T> listener;
    private final Response.LoadingListener loadingListener;
    /**
     * This is random for each request and must not appear inside any part's content;
     * getBodyContentType and getBody both use it.
     */
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    /**
     * Each entry is {key, String or File}, and getBody checks the second element with instanceof.
     */
    private final List<Object[]> parts = new ArrayList<Object[]>();

    public MultiPartRequest(int method, String url, com.android.volley.Response.Listener<T> listener,
                            com.android.volley.Response.ErrorListener errorListener, Response.LoadingListener loadingListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.loadingListener = loadingListener;
        // Uploads are never served from or stored in the cache.
        setShouldCache(false);
    }

    public void addPart(String key, String value) {
        parts.add(new Object[]{key, value});
    }

    public void addPart(String key, File file) {
        parts.add(new Object[]{key, file});
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            for (Object[] part : parts) {
                // Every part opens with "--" plus the boundary, then its Content-Disposition line.
                String head = "--" + boundary + CRLF + "Content-Disposition: form-data; name=\"" + part[0] + "\"";
                if (part[1] instanceof File) {
                    File file = (File) part[1];
                    String name = file.getName();
                    // Everything after the last dot is taken, lowercased. For example, "a.JPG"
                    // gives "jpg", which maps to image/jpeg. A name without a dot gives the whole
                    // name, which usually maps to null, and null falls back to
                    // application/octet-stream.
                    String type = MimeUtils.guessMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
                    head += "; filename=\"" + name + "\"" + CRLF
                            + "Content-Type: " + (type == null ? "application/octet-stream" : type) + CRLF + CRLF;
                    body.write(head.getBytes("UTF-8"));
                    // The whole file is copied into the in-memory body, so the upload size is
                    // limited by available memory.
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                } else {
                    // A text part's value is appended directly after the blank line that ends its
                    // headers.
                    head += CRLF + "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF + part[1];
                    body.write(head.getBytes("UTF-8"));
                }
                // This CRLF ends each part before the next boundary.
                body.write(CRLF.getBytes("UTF-8"));
            }
            // The trailing "--" marks the last boundary, which ends the body.
            body.write(("--" + boundary + "--" + CRLF).getBytes("UTF-8"));
        } catch (IOException e) {
            // getBody cannot throw checked IOExceptions, so a missing or unreadable file surfaces
            // as an unchecked exception.
            throw new IllegalStateException("multipart body: " + e.getMessage(), e);
        }
        return body.toByteArray();
    }

    /** Reports upload progress on the main thread. */
    public void loading(final long total, final long current) {
        if (loadingListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingListener.onLoading(total, current);
                }
            });
        }
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Volley's call is routed to the subclass's parser, and the Volley response inside the
        // wrapper is returned.
        return parseNetworkResponse(new NetworkResponse(response)).response;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
