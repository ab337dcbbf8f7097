/*
 * Callback contract for a DownloadTask; the task keys its listeners by tag, keeping one per tag,
 * and posts every notification through a main-thread Handler.
 */
package com.seldenix.space.zh3721.supplier.netutils.task;

import com.seldenix.space.zh3721.supplier.netutils.model.Progress;

import java.io.File;

/**
 * 描    述:下载监听，所有方法都在主线程调用
 */
public abstract class DownloadListener {

    /**
     * Used as the map key in DownloadTask.register, so its equals and hashCode decide which
     * listener a new one replaces.
     */
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    /**
     * Called after a final onProgress, with status FINISH and fraction 1.
     */
    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
