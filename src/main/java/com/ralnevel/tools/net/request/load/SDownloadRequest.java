/*
 * Downloads a GET into the file at target and delivers that path as the result. The no-cache queue
 * calls download directly instead of BasicNetwork. With resume set and part of the file already on
 * disk, getHeaders asks for a Range; a 206 reply is appended and a 200 reply overwrites. Progress
 * reports are posted to the main thread after each 8 KB chunk. setTarget must be called before the
 * request runs, because getHeaders and download both build a File from it.
 */
package com.ralnevel.tools.net.request.load;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.ralnevel.tools.net.base.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A GET whose body is written to the target file; the listener gets the file's path. With resume
 * set, a partly written target is continued with a Range request. Only the no-cache queue of
 * toolbox.Volley runs it (it calls download).
 */
public class SDownloadRequest extends Request<String> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final com.android.volley.Response.Listener<String> listener;
    private final Response.LoadingListener loadingListener;
    /**
     * This is read in getHeaders and download, so it must be set before the request is queued.
     */
    private boolean resume;
    private String target;

    public SDownloadRequest(String url, com.android.volley.Response.Listener<String> listener,
                            com.android.volley.Response.ErrorListener errorListener, Response.LoadingListener loadingListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
        this.loadingListener = loadingListener;
        setShouldCache(false);
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
        // length() is 0 for a file that doesn't exist, so a first download sends no Range.
        long done = new File(target).length();
        if (resume && done > 0) {
            // For example, 1048576 bytes already on disk gives "bytes=1048576-".
            headers.put("Range", "bytes=" + done + "-");
        }
        return headers;
    }

    public NetworkResponse download(BaseHttpStack stack) throws VolleyError {
        long start = SystemClock.elapsedRealtime();
        File file = new File(target);
        try {
            // HurlStack merges getHeaders() into the request, so the Range header is sent even
            // though no extra headers are passed here.
            HttpResponse response = stack.executeRequest(this, Collections.<String, String>emptyMap());
            int status = response.getStatusCode();
            InputStream in = response.getContent();
            // A 416 means the requested offset is at or past the end, so the file on disk is
            // treated as complete and nothing is written.
            if (status == 416 && resume && file.length() > 0) {
                // the target is already whole
                if (in != null) {
                    in.close();
                }
                return new NetworkResponse(status, new byte[0], false, SystemClock.elapsedRealtime() - start, response.getHeaders());
            }
            // Any other status reads the body into the ServerError so the error listener can
            // inspect it.
            if (status != 200 && status != 206) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                }
                throw new ServerError(new NetworkResponse(status, body.toByteArray(), false, SystemClock.elapsedRealtime() - start, response.getHeaders()));
            }
            // A 206 means the server honoured the Range, so writing appends after the existing
            // bytes. A 200 returns the whole body, so the file is rewritten from 0 even when
            // resume was set.
            long offset = status == 206 ? file.length() : 0;
            long length = response.getContentLength();
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            OutputStream out;
            try {
                // Append mode is used only when continuing a partial file.
                out = new FileOutputStream(file, offset > 0);
            } catch (IOException e) {
                // The response stream is closed here because copy, which normally closes it, is
                // never reached.
                if (in != null) {
                    in.close();
                }
                throw e;
            }
            try {
                if (in != null) {
                    // The total counts the bytes already on disk. For example, offset 1000 plus
                    // length 4000 gives 5000, and progress starts at 1000. An unknown length (-1)
                    // is reported as -1.
                    copy(in, out, length < 0 ? -1 : offset + length, offset);
                }
            } finally {
                out.close();
            }
            return new NetworkResponse(status, new byte[0], false, SystemClock.elapsedRealtime() - start, response.getHeaders());
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            throw new NetworkError(e);
        }
    }

    /**
     * done starts at the resume offset so reports show the file's full size so far; the input is
     * always closed.
     */
    private void copy(InputStream in, OutputStream out, long total, long done) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                loading(total, done);
            }
        } finally {
            in.close();
        }
    }

    private void loading(final long total, final long current) {
        if (loadingListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingListener.onLoading(total, current);
                }
            });
        }
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        // The response body is ignored, and the result is the path that was written.
        return com.android.volley.Response.success(target, null);
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
