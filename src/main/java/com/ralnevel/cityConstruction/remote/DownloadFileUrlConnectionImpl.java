/*
 * Each download call starts its own thread that streams the response into the target file. Every
 * result is posted as a Runnable to the handler, so listener code runs on that handler's thread,
 * in order: progress updates, then onSuccess, or onFailure if any exception occurs. The connection
 * is closed in finally on both paths.
 */
package com.ralnevel.cityConstruction.remote;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file with HttpURLConnection on a background thread; progress, success and failure
 * reach the listener through the handler (the caller's thread).
 */
public class DownloadFileUrlConnectionImpl implements DownloadFile {

    /**
     * Chunk size for reads, 8 KB. Each chunk read triggers one progress post.
     */
    private static final int BUFFER_SIZE = 8192;
    private final Context context;
    private final Handler uiThread;
    private final Listener listener;

    public DownloadFileUrlConnectionImpl(Context context, Handler uiThread, Listener listener) {
        this.context = context;
        this.uiThread = uiThread;
        this.listener = listener;
    }

    @Override
    public void download(final String httpUrl, final String dir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(httpUrl).openConnection();
                    connection.connect();
                    // Any status outside 2xx, for example 404 (404 / 100 = 4), becomes an
                    // IOException so it takes the failure path.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + httpUrl);
                    }
                    // getContentLength returns -1 when the server sends no length, and the
                    // listener receives that total unchanged.
                    final int total = connection.getContentLength();
                    int done = 0;
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Copies the running count into a final local, because the posted
                            // Runnable needs a fixed value while done keeps growing.
                            final int cur = done;
                            // One post per chunk, so a 1 MB body read 8192 bytes at a time gives
                            // at least 128 progress calls, and more when reads return less.
                            uiThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgressUpdate(cur, total);
                                }
                            });
                        }
                    }
                    // Posted after try-with-resources has closed both streams, so the file is
                    // complete when onSuccess runs.
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(httpUrl, dir);
                        }
                    });
                } catch (final Exception e) {
                    // Removes any partly written file so a failure leaves nothing at the target
                    // path.
                    file.delete();
                    uiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
