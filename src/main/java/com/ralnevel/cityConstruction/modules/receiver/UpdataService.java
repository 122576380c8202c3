/*
 * Started service that runs one download per start command into a fixed cache file and stops
 * itself once the download finishes or fails. Every listener callback goes through post, which
 * records the last percent sent; onLoading uses it to skip repeats and onError uses it to report
 * where the download stopped. On success the file goes to the system installer through the
 * FileProvider authority.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralnevel.tools.net.request.DownloadRequest;
import com.ralnevel.tools.net.request.interfa.LoadListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Downloads the new app version from the "url" extra, reports the progress on EventBus as
 * TabUIEvent(EVENT, percent, state) for the download dialog, and hands the APK to the installer.
 */
public class UpdataService extends Service {

    public static final String EVENT = "UpdataService";
    public static final int STATE_LOADING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    private static final String AUTHORITY = "com.ralnevel.cityConstruction.provider";
    /**
     * Last percent posted, -1 until onStart posts 0.
     */
    private int percent = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        final File apk = new File(getCacheDir(), "update.apk");
        // Removes any earlier update file so the new download starts with an empty target.
        apk.delete();
        DownloadRequest.getInstance(getApplicationContext()).startDownload(url, 0, apk.getAbsolutePath(), false, new LoadListener() {
            @Override
            public void onStart(int requestId) {
                post(0, STATE_LOADING);
            }

            @Override
            public void onLoading(long total, long current) {
                // Integer percent, worked in long arithmetic: 500000 of 2000000 bytes gives
                // 50000000 / 2000000 = 25. A total of 0 or less yields 0 instead of a division by
                // zero.
                int now = total > 0 ? (int) (current * 100 / total) : 0;
                // Only a change in the whole percent is posted, so many small chunks within one
                // percent produce a single event.
                if (now != percent) {
                    post(now, STATE_LOADING);
                }
            }

            @Override
            public void onSuccess(int requestId, String url, String result) {
                post(100, STATE_SUCCESS);
                install(apk);
                stopSelf();
            }

            @Override
            public void onError(int requestId, int code, String msg) {
                post(percent, STATE_FAIL);
                // The toast shows the message the download library reported.
                Toast.makeText(getApplicationContext(), "下载失败：" + msg, Toast.LENGTH_SHORT).show();
                stopSelf();
            }
        });
        // Not sticky, so if the process is killed the system does not restart the service to
        // resume the download.
        return START_NOT_STICKY;
    }

    private void post(int percent, int state) {
        this.percent = percent;
        EventBus.getDefault().post(new TabUIEvent(EVENT, percent, state));
    }

    private void install(File apk) {
        // getUriForFile throws unless a provider with this authority is configured to share the
        // cache folder.
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service context, and the read grant lets
        // the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
