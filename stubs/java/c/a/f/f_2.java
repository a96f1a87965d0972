/*
 * Stands in for the download manager's request, which is not served here: downloads the URL over
 * HTTP into dirPath/fileName on its own thread, continues from the bytes it has on a resume, and
 * tells its listeners on the main thread.
 */
package c.a.f;

import android.os.Handler;
import android.os.Looper;

import c.a.b_2;
import c.a.c_2;
import c.a.d_2;
import c.a.e_2;
import c.a.k;
import c.a.m;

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

public class f_2 {
    private static final Map<Integer, f_2> DOWNLOADS = new ConcurrentHashMap<Integer, f_2>();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final File file;
    private final boolean keepPartialFile;
    private final Handler main = new Handler(Looper.getMainLooper());
    private c.a.f_2 onStartOrResume;
    private d_2 onPause;
    private b_2 onCancel;
    private e_2 onProgress;
    private c_2 onDownload;
    private volatile m status = m.UNKNOWN;
    private Thread worker;

    public static class a_2 {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private final boolean keepPartialFile;

        public a_2(String url, String dirPath, String fileName, boolean keepPartialFile) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
            this.keepPartialFile = keepPartialFile;
        }

        public f_2 a() {
            return new f_2(url, new File(dirPath, fileName), keepPartialFile);
        }
    }

    f_2(String url, File file, boolean keepPartialFile) {
        this.url = url;
        this.file = file;
        this.keepPartialFile = keepPartialFile;
    }

    public static f_2 find(int id) {
        return DOWNLOADS.get(id);
    }

    public f_2 a(c.a.f_2 listener) {
        onStartOrResume = listener;
        return this;
    }

    public f_2 a(d_2 listener) {
        onPause = listener;
        return this;
    }

    public f_2 a(b_2 listener) {
        onCancel = listener;
        return this;
    }

    public f_2 a(e_2 listener) {
        onProgress = listener;
        return this;
    }

    /**
     * Starts the download and returns its id.
     */
    public int a(c_2 listener) {
        onDownload = listener;
        int id = IDS.incrementAndGet();
        DOWNLOADS.put(id, this);
        if (!keepPartialFile) {
            file.delete();
        }
        start();
        return id;
    }

    public m status() {
        return status;
    }

    public synchronized void pause() {
        if (status == m.RUNNING) {
            status = m.PAUSED;
        }
    }

    public synchronized void resume() {
        if (status == m.PAUSED) {
            start();
        }
    }

    public synchronized void cancel() {
        if (status == m.PAUSED) {
            file.delete();
            post(onCancel == null ? null : onCancel::onCancel);
        }
        if (status == m.RUNNING || status == m.PAUSED) {
            status = m.CANCELLED;
        }
    }

    private synchronized void start() {
        Thread previous = worker;
        status = m.RUNNING;
        post(onStartOrResume == null ? null : onStartOrResume::a);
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
                while (status == m.RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    have += n;
                    final k progress = new k(have, total);
                    if (total > 0 && onProgress != null) {
                        post(() -> onProgress.a(progress));
                    }
                }
            }
            synchronized (this) {
                if (status == m.RUNNING) {
                    status = m.COMPLETED;
                    post(onDownload::a);
                } else if (status == m.PAUSED) {
                    post(onPause == null ? null : onPause::a);
                } else if (status == m.CANCELLED) {
                    file.delete();
                    post(onCancel == null ? null : onCancel::onCancel);
                }
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                status = m.FAILED;
            }
            if (!keepPartialFile) {
                file.delete();
            }
            post(() -> onDownload.a(new c.a.a_2(e)));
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
