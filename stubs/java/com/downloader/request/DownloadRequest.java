/*
 * Stands in for the download manager's request, which is not served here: downloads the URL over
 * HTTP into dirPath/fileName on its own thread, continues from the bytes it has on a resume, and
 * tells its listeners on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final Map<Integer, DownloadRequest> DOWNLOADS = new ConcurrentHashMap<Integer, DownloadRequest>();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final File file;
    private final boolean keepPartialFile;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResume;
    private OnPauseListener onPause;
    private OnCancelListener onCancel;
    private OnProgressListener onProgress;
    private OnDownloadListener onDownload;
    private volatile Status status = Status.UNKNOWN;
    private Thread worker;

    DownloadRequest(String url, File file, boolean keepPartialFile) {
        this.url = url;
        this.file = file;
        this.keepPartialFile = keepPartialFile;
    }

    public static DownloadRequest find(int id) {
        return DOWNLOADS.get(id);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResume = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPause = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancel = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    /**
     * Starts the download and returns its id.
     */
    public int start(OnDownloadListener listener) {
        onDownload = listener;
        // Ids here come from a counter, so every start gets a new one; the library instead derives
        // the id from url, dirPath and fileName, so one download keeps the same id each time.
        int id = IDS.incrementAndGet();
        DOWNLOADS.put(id, this);
        if (!keepPartialFile) {
            file.delete();
        }
        startWorker();
        return id;
    }

    public Status status() {
        return status;
    }

    public synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
        }
    }

    public synchronized void resume() {
        if (status == Status.PAUSED) {
            startWorker();
        }
    }

    public synchronized void cancel() {
        if (status == Status.PAUSED) {
            file.delete();
            post(onCancel == null ? null : onCancel::onCancel);
        }
        if (status == Status.RUNNING || status == Status.PAUSED) {
            status = Status.CANCELLED;
        }
    }

    private synchronized void startWorker() {
        Thread previous = worker;
        status = Status.RUNNING;
        post(onStartOrResume == null ? null : onStartOrResume::onStartOrResume);
        // Each run gets its own thread, which first joins the paused one, while the library runs
        // requests on a shared thread pool.
        worker = new Thread(() -> download(previous), "download " + file.getName());
        worker.start();
    }

    private void download(Thread previous) {
        HttpURLConnection connection = null;
        try {
            if (previous != null) {
                previous.join();
            }
            file.getParentFile().mkdirs();
            long have = file.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                have = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : have + length;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, have > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while (status == Status.RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    have += n;
                    final Progress progress = new Progress(have, total);
                    if (total > 0 && onProgress != null) {
                        post(() -> onProgress.onProgress(progress));
                    }
                }
            }
            synchronized (this) {
                if (status == Status.RUNNING) {
                    status = Status.COMPLETED;
                    post(onDownload::onDownloadComplete);
                } else if (status == Status.PAUSED) {
                    post(onPause == null ? null : onPause::onPause);
                } else if (status == Status.CANCELLED) {
                    file.delete();
                    post(onCancel == null ? null : onCancel::onCancel);
                }
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                status = Status.FAILED;
            }
            if (!keepPartialFile) {
                file.delete();
            }
            post(() -> onDownload.onError(new Error(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(Runnable listener) {
        if (listener != null) {
            main.post(listener);
        }
    }
}
