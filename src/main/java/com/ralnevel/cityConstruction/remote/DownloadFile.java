/*
 * Download contract: fetch a URL into a directory, reporting progress, success or failure through
 * Listener.
 */
package com.ralnevel.cityConstruction.remote;

public interface DownloadFile {

    interface Listener {
        void onProgressUpdate(int cur, int total);

        void onSuccess(String url,String dir);

        void onFailure(Exception e);
    }

    void download(String httpUrl, String dir);
}
