package com.calvera.baselibrary.engine.net.okhttp.download;

import java.io.File;

/**
 * Hears a download on the main thread. percent is a whole number, "0" to "100"; errorCode is
 * one of DownloadTask's ERROR_* codes.
 */
public interface DownloadTaskListener {
    void onDownloadSuccess(DownloadTask task, File file);

    void onDownloading(DownloadTask task, long completedSize, long totalSize, String percent);

    void onPause(DownloadTask task, long completedSize, long totalSize, String percent);

    void onCancel(DownloadTask task);

    void onError(DownloadTask task, int errorCode);
}
