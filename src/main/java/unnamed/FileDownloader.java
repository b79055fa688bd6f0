/*
 * Each download runs on its own daemon thread. run polls every 500 ms until the task's State
 * allows it and it is not paused. download then streams the URL into "<path>.tmp", appending after
 * the bytes already there through a Range header, and renames the finished file onto the path.
 * Every listener callback is posted to the main looper through mainHandler. The volatile flags
 * paused, stopped and removed are written from the caller's thread and polled by the worker
 * between steps.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixratia.minivolley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files (patches, plugins, packages) one thread each, into "<path>.tmp", resuming a
 * partial file with a Range request, then renames it to the path. The listener hears progress,
 * the result (the path), errors and cancels on the main thread.
 */
public final class FileDownloader {

    /** Whether a task may run now (a Wi-Fi-only download waits until it is set). */
    public static final class State {
        /**
         * Volatile because the caller's thread sets it while the worker thread reads it in its 500
         * ms wait loop.
         */
        public volatile boolean downloadable;
    }

    private final Context context;
    private final RequestQueue queue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The queue is kept for the app's other requests; downloads run on their own threads. */
    public FileDownloader(Context context, RequestQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    /**
     * Starts a task for url into storeFilePath; with start false it waits until its state is
     * made downloadable.
     */
    public DownloadTask addTask(String storeFilePath, String url, VolleyRequest.ResponseListener listener,
                                VolleyRequest.ErrorListener errorListener, boolean start) {
        DownloadTask task = new DownloadTask(storeFilePath, url, listener, errorListener);
        // Set before the thread starts, so the worker's first check already sees it.
        task.state.downloadable = start;
        // The thread starts even when start is false; it then sleeps in run until downloadable is
        // set or the task is stopped.
        task.thread.start();
        return task;
    }

    public final class DownloadTask implements Runnable {
        public final State state = new State();
        private final String storeFilePath;
        private final String url;
        private final VolleyRequest.ResponseListener listener;
        private final VolleyRequest.ErrorListener errorListener;
        private final Thread thread = new Thread(this, "download");
        private volatile boolean paused;
        private volatile boolean stopped;
        private volatile boolean removed;
        private volatile boolean downloading;

        DownloadTask(String storeFilePath, String url, VolleyRequest.ResponseListener listener,
                     VolleyRequest.ErrorListener errorListener) {
            this.storeFilePath = storeFilePath;
            this.url = url;
            this.listener = listener;
            this.errorListener = errorListener;
            // A daemon thread does not keep the VM alive, so a task left waiting never holds the
            // process open.
            thread.setDaemon(true);
        }

        /** Holds the transfer; the partial file stays for a later task. */
        public void pause() {
            // The worker checks this flag only before the transfer and between 8 KB buffers. While
            // paused mid-transfer it sleeps with the connection still open.
            paused = true;
        }

        public void stop() {
            stopped = true;
            // The interrupt wakes a pending Thread.sleep with InterruptedException. That lands in
            // run's catch, which reports onCancel because stopped is already true.
            thread.interrupt();
        }

        /** Stops and deletes the partial file. */
        public void remove() {
            removed = true;
            stop();
            // Deleting the partial file means a later task for the same path starts from byte 0.
            // The removed flag only makes the worker report onCancel instead of a result.
            new File(storeFilePath + ".tmp").delete();
        }

        public boolean isDownloading() {
            return downloading;
        }

        @Override
        public void run() {
            try {
                while ((!state.downloadable || paused) && !stopped) {
                    Thread.sleep(500);
                }
                // Stopped before any transfer: only onCancel is posted, never onFinish.
                if (stopped) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel();
                        }
                    });
                    return;
                }
                downloading = true;
                download();
                downloading = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // download also returns normally when stopped mid-transfer, without
                        // renaming, so this check turns that return into onCancel. onFinish
                        // follows either way.
                        if (stopped || removed) {
                            listener.onCancel();
                        } else {
                            listener.onResponse(storeFilePath);
                        }
                        listener.onFinish();
                    }
                });
            } catch (final Exception e) {
                // On failure, a stopped or removed task reports onCancel only. Otherwise
                // errorListener gets a VolleyError wrapping the cause, then onError. onFinish is
                // not called on this path.
                downloading = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (stopped || removed) {
                            listener.onCancel();
                            return;
                        }
                        if (errorListener != null) {
                            errorListener.onErrorResponse(new VolleyError("download " + url, e));
                        }
                        listener.onError();
                    }
                });
            }
        }

        private void download() throws IOException, InterruptedException {
            File tmp = new File(storeFilePath + ".tmp");
            File parent = tmp.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // The size of the partial file is the resume offset. For example, 4096 bytes already
            // on disk send "Range: bytes=4096-".
            long done = tmp.exists() ? tmp.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                connection.disconnect();
                throw new IOException("HTTP " + status);
            }
            // A 200 means the server ignored the Range and sends the whole file. done resets to 0,
            // so the stream below overwrites the file instead of appending.
            if (status == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            long length = connection.getContentLength();
            // For example, a 206 with done 4096 and Content-Length 10000 gives a total of 14096.
            // An unknown length gives -1.
            final long total = length < 0 ? -1 : done + length;
            InputStream in = connection.getInputStream();
            FileOutputStream out;
            try {
                // Append only when resuming; otherwise the old partial content is truncated.
                out = new FileOutputStream(tmp, done > 0);
            } catch (IOException e) {
                IoUtils.closeQuietly(in);
                connection.disconnect();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    // Checked after each read. Returning here skips the rename, so the .tmp file
                    // keeps what was written.
                    if (stopped) {
                        return;
                    }
                    while (paused && !stopped) {
                        Thread.sleep(500);
                    }
                    out.write(buffer, 0, count);
                    done += count;
                    // Captures the count at this moment, since done keeps growing before the
                    // posted Runnable runs.
                    final long progress = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress, total);
                        }
                    });
                }
            } finally {
                IoUtils.closeQuietly(out);
                IoUtils.closeQuietly(in);
                connection.disconnect();
            }
            File target = new File(storeFilePath);
            // Any old file at the path is removed first so the rename can replace it. A failed
            // rename throws and takes the error path.
            target.delete();
            if (!tmp.renameTo(target)) {
                throw new IOException("rename " + tmp);
            }
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }
}
