package com.calvera.baselibrary.engine.net.okhttp.download;

import android.content.Context;

import app.shared.base.net.ApiClient;

import java.io.File;
import java.util.concurrent.Future;

/**
 * One file to download, known by its id: from url into saveDirPath/fileName (by default the
 * url's last segment under the app's cache, in "download"). {@link DownloadManager} runs it.
 */
public class DownloadTask {

    // the status values the callers compare (2 = downloading)
    public static final int STATUS_INIT = 0;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_ERROR = 5;

    // the error codes the callers tell apart; any other is a generic failure
    public static final int ERROR_STORAGE = 7;
    public static final int ERROR_NETWORK = 8;
    public static final int ERROR_SERVER = 9;

    private String id;
    private String url;
    private String saveDirPath;
    private String fileName;
    private DownloadTaskListener listener;

    volatile int status = STATUS_INIT;
    /** The worker that runs this task; a later task of the same id waits for it. */
    Future<?> future;

    public String getId() {
        return id;
    }

    public int getDownloadStatus() {
        return status;
    }

    String getUrl() {
        return url;
    }

    DownloadTaskListener getListener() {
        return listener;
    }

    File getFile() {
        String dir = saveDirPath != null ? saveDirPath : new File(ApiClient.getInstance().config.cachePath, "download").getPath();
        String name = fileName != null ? fileName : url.substring(url.lastIndexOf('/') + 1).replaceFirst("[?#].*", "");
        return new File(dir, name);
    }

    public static class Builder {
        private final DownloadTask task = new DownloadTask();

        public Builder setId(String id) {
            task.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            task.url = url;
            return this;
        }

        public Builder setSaveDirPath(String saveDirPath) {
            task.saveDirPath = saveDirPath;
            return this;
        }

        public Builder setFileName(String fileName) {
            task.fileName = fileName;
            return this;
        }

        /** The callers' notification (title, icon): none is shown here. */
        public Builder setNotificationConfig(Context context, String title, int icon) {
            return this;
        }

        public Builder setListener(DownloadTaskListener listener) {
            task.listener = listener;
            return this;
        }

        public DownloadTask build() {
            return task;
        }
    }
}
