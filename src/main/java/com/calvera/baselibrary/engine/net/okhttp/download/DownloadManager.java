package com.calvera.baselibrary.engine.net.okhttp.download;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs downloads with OkHttp, three at a time, on background threads, and tells each task's
 * listener on the main thread. A file that is partly there (a paused or broken download) goes on
 * from its length with an HTTP Range request; a server that ignores the range sends it whole.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Starts the task, or goes on with a paused one; a task of that id still downloading stays. */
    public synchronized void addDownloadTask(DownloadTask task) {
        DownloadTask old = tasks.get(task.getId());
        if (old != null && old.status == DownloadTask.STATUS_DOWNLOADING) {
            return;
        }
        // the worker of a just-paused task may still be writing the file: wait for it
        Future<?> previous = old == null ? null : old.future;
        task.status = DownloadTask.STATUS_DOWNLOADING;
        tasks.put(task.getId(), task);
        task.future = executor.submit(() -> {
            if (previous != null) {
                try {
                    previous.get();
                } catch (Exception ignored) {
                }
            }
            download(task);
        });
    }

    /** Stops the transfer after the chunk in hand; the listener hears onPause. */
    public synchronized void pause(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null && task.status == DownloadTask.STATUS_DOWNLOADING) {
            task.status = DownloadTask.STATUS_PAUSE;
        }
    }

    /** The last task added under this id, or null. */
    public synchronized DownloadTask getDownloadTask(String id) {
        return tasks.get(id);
    }

    private void download(DownloadTask task) {
        File file = task.getFile();
        long completed = file.isFile() ? file.length() : 0;
        Request.Builder request;
        try {
            request = new Request.Builder().url(task.getUrl());
        } catch (RuntimeException e) {
            fail(task, DownloadTask.ERROR_NETWORK);
            return;
        }
        if (completed > 0) {
            request.header("Range", "bytes=" + completed + "-");
        }
        boolean writing = false;
        try (Response response = client.newCall(request.build()).execute()) {
            if (response.code() == 416) {
                // nothing left after the file's length: it is whole
                finish(task, file);
                return;
            }
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(task, DownloadTask.ERROR_SERVER);
                return;
            }
            boolean append = response.code() == 206;
            if (!append) {
                completed = 0;
            }
            long total = body.contentLength() < 0 ? -1 : completed + body.contentLength();
            int lastPercent = -1;
            writing = true;
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                writing = false;
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    writing = true;
                    out.write(buffer, 0, read);
                    writing = false;
                    completed += read;
                    int percent = percent(completed, total);
                    if (percent != lastPercent || total < 0) {
                        lastPercent = percent;
                        long size = completed;
                        main.post(() -> task.getListener().onDownloading(task, size, total, String.valueOf(percent)));
                    }
                    if (task.status == DownloadTask.STATUS_PAUSE) {
                        long size = completed;
                        main.post(() -> task.getListener().onPause(task, size, total, String.valueOf(percent)));
                        return;
                    }
                }
            }
            finish(task, file);
        } catch (IOException e) {
            fail(task, writing ? DownloadTask.ERROR_STORAGE : DownloadTask.ERROR_NETWORK);
        }
    }

    private static int percent(long completed, long total) {
        return total <= 0 ? 0 : (int) (completed * 100 / total);
    }

    private void finish(DownloadTask task, File file) {
        task.status = DownloadTask.STATUS_COMPLETED;
        main.post(() -> task.getListener().onDownloadSuccess(task, file));
    }

    private void fail(DownloadTask task, int errorCode) {
        task.status = DownloadTask.STATUS_ERROR;
        main.post(() -> task.getListener().onError(task, errorCode));
    }
}
