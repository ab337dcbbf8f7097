/*
 * Downloads one GET response into a file on its own thread, records state in a shared Progress
 * object and fans events out to registered listeners on the main thread. start, pause and remove
 * all bump runId under the task lock, and each worker thread keeps the id it was launched with; it
 * checks that id before every state change and after every buffer read, so a thread from an
 * earlier run quits quietly instead of overwriting newer state. Notifications copy the listener
 * map when posted, so a listener added later misses events already queued.
 */
package com.seldenix.space.zh3721.supplier.netutils.task;

import android.os.Handler;
import android.os.Looper;

import com.seldenix.space.zh3721.supplier.netutils.model.Progress;
import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;
import com.seldenix.space.zh3721.supplier.netutils.utils.OkLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

/**
 * 描    述:一个下载任务，在子线程下载，监听回调在主线程
 */
public class DownloadTask {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by the worker thread and read on the main thread; the same instance is passed to
     * every callback.
     */
    public final Progress progress = new Progress();
    private final GetRequest<File> request;
    private final String folder;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    /**
     * volatile so the unlocked check inside the read loop sees a bump from pause or remove on its
     * next buffer.
     */
    private volatile int runId;     //每次 start/pause/remove 都会加一，旧的下载线程据此退出
    /**
     * The most recent call, kept so that pause and remove can cancel a blocking execute or read.
     */
    private Call call;

    DownloadTask(GetRequest<File> request, String folder) {
        this.request = request;
        this.folder = folder;
    }

    /** 任务只保存在内存中 */
    public DownloadTask save() {
        return this;
    }

    /** 注册监听，同一个 tag 的监听会被替换 */
    public synchronized DownloadTask register(DownloadListener listener) {
        // A listener whose tag equals an existing one replaces it and keeps that key's place in
        // the notification order.
        listeners.put(listener.tag, listener);
        return this;
    }

    public synchronized void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** 开始下载（从头下载，已有同名文件会被覆盖） */
    public synchronized void start() {
        // Guards against a second worker: starting again is possible only from PAUSE, ERROR,
        // FINISH or NONE, and each of those restarts from byte zero.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        // e.g. runId 3 becomes 4 and the new thread carries 4; a later pause sets 5, and the
        // thread leaves at its next check.
        final int id = ++runId;
        progress.status = Progress.WAITING;
        progress.exception = null;
        // Queued before the worker starts, so listeners see onStart with status WAITING ahead of
        // any progress.
        post(new Event() {
            public void on(DownloadListener l) {
                l.onStart(progress);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(id);
            }
        }, "OkDownload").start();
    }

    public synchronized void pause() {
        // A no-op unless a run is active; the status is not touched otherwise.
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        runId++;
        progress.status = Progress.PAUSE;
        // Cancelling makes the worker's execute or read throw; its catch then sees the stale id
        // and returns without firing onError.
        if (call != null) call.cancel();
    }

    /** 重新下载 */
    public void restart() {
        // If a run is active, pause sets PAUSE so the guard in start lets a new run begin; if none
        // is, pause does nothing and start begins at once.
        pause();
        start();
    }

    /** 停止并移除任务（不删除已下载的文件），通知 onRemove 后清空监听 */
    public synchronized void remove() {
        // Runs whatever the status, and listeners get no pause event, only onRemove.
        runId++;
        if (call != null) call.cancel();
        progress.status = Progress.NONE;
        // The snapshot is taken before listeners.clear(), so the listeners registered now still
        // receive onRemove; after that the task notifies nobody.
        post(new Event() {
            public void on(DownloadListener l) {
                l.onRemove(progress);
            }
        });
        listeners.clear();
    }

    private void download(int id) {
        File file = null;
        try {
            Call rawCall;
            synchronized (this) {
                // Checked under the lock, so a start or pause made after launch stops this thread
                // before any request is sent.
                if (id != runId) return;
                // Each run builds a new Call from the stored request, because a Call can run only
                // once.
                rawCall = call = request.getRawCall();
                progress.status = Progress.LOADING;
                progress.currentSize = 0;
                progress.fraction = 0;
            }
            try (okhttp3.Response response = rawCall.execute()) {
                ResponseBody body = response.body();
                // A non-2xx code or a missing body becomes an IOException and ends in onError with
                // status ERROR.
                if (!response.isSuccessful() || body == null) throw new IOException("下载失败，HTTP " + response.code());
                File dir = new File(folder);
                // If the folder cannot be created, the FileOutputStream below throws and the run
                // ends in onError.
                if (!dir.exists()) dir.mkdirs();
                file = new File(dir, getFileName(rawCall, response));
                progress.fileName = file.getName();
                progress.filePath = file.getAbsolutePath();
                // OkHttp reports -1 when the length is unknown; fraction then stays 0 until the
                // finish step.
                progress.totalSize = body.contentLength();
                long lastPost = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        // Leaving here keeps the partially written file; try-with-resources still
                        // closes both streams and the response.
                        if (id != runId) return;
                        out.write(buffer, 0, len);
                        progress.currentSize += len;
                        // e.g. 4096 of 16384 bytes gives 0.25.
                        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
                        long now = System.currentTimeMillis();
                        // lastPost starts at 0, so the first chunk always posts progress; after
                        // that at most one post per 300 ms.
                        if (now - lastPost >= 300) { //刷新间隔 300ms
                            lastPost = now;
                            postProgress(id);
                        }
                    }
                }
            }
            final File finalFile = file;
            synchronized (this) {
                if (id != runId) return;
                // The total becomes the bytes actually read, so a download of unknown length still
                // ends with a real size.
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.status = Progress.FINISH;
            }
            // Posted before onFinish on the same queue, so the last onProgress always comes first.
            postProgress(id);
            post(new Event() {
                public void on(DownloadListener l) {
                    l.onFinish(finalFile, progress);
                }
            });
        } catch (final Exception e) {
            // Exceptions from a run that was paused or removed, including those caused by cancel,
            // are dropped here without a callback.
            synchronized (this) {
                if (id != runId) return; //已暂停或移除
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
            OkLogger.printStackTrace(e);
            post(new Event() {
                public void on(DownloadListener l) {
                    l.onError(progress);
                }
            });
        }
    }

    /** 文件名：先取 Content-Disposition 中的 filename，没有再取 url 的最后一段 */
    private static String getFileName(Call rawCall, okhttp3.Response response) {
        String fileName = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            // Lowercasing is used only to find the key; the name itself is cut from the original
            // header, so its case is kept. e.g. attachment; filename="report.pdf"; size=10 gives
            // report.pdf.
            int index = disposition.toLowerCase().indexOf("filename=");
            if (index != -1) {
                fileName = disposition.substring(index + "filename=".length());
                int end = fileName.indexOf(';');
                if (end != -1) fileName = fileName.substring(0, end);
                // Quotes are removed wherever they occur in the name, not just at its ends.
                fileName = fileName.replace("\"", "").trim();
                try {
                    // Percent escapes are decoded, e.g. "a%20b.txt" becomes "a b.txt"; URLDecoder
                    // also turns '+' into a space. If decoding fails, the raw name is kept.
                    fileName = java.net.URLDecoder.decode(fileName, "UTF-8");
                } catch (Exception ignored) {
                }
                // Everything up to the last slash or backslash is dropped, so the file stays
                // inside the folder, e.g. "../x/b.txt" becomes "b.txt".
                fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
                if (fileName.equals(".") || fileName.equals("..")) fileName = null;
            }
        }
        if (fileName == null || fileName.isEmpty()) {
            List<String> segments = rawCall.request().url().pathSegments();
            fileName = segments.get(segments.size() - 1);
        }
        // A timestamped name is used only when both the header and the url yield nothing.
        if (fileName.isEmpty()) fileName = "unknownfile_" + System.currentTimeMillis();
        return fileName;
    }

    private void postProgress(final int id) {
        post(new Event() {
            public void on(DownloadListener l) {
                // The id is checked again when the runnable runs on the main thread, so progress
                // queued just before a pause is not delivered.
                if (id == runId) l.onProgress(progress);
            }
        });
    }

    private interface Event {
        void on(DownloadListener l);
    }

    /** 在主线程通知当前注册的所有监听 */
    private void post(final Event event) {
        // The copy is made under the lock, so register, unRegister or remove on other threads
        // cannot disturb the loop; a listener removed after this post still receives this event.
        final List<DownloadListener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners.values());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : snapshot) event.on(l);
            }
        });
    }
}
