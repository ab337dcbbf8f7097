/*
 * Process-wide holder of a download folder that creates DownloadTask objects bound to it. Each
 * task copies the folder when it is created, so changing the folder later affects only tasks made
 * afterwards.
 */
package com.seldenix.space.zh3721.supplier.netutils.task;

import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;

import java.io.File;

/**
 * 描    述:下载管理，文件保存到 setFolder 设置的目录
 */
public class OkDownload {

    /**
     * Created eagerly at class load; the static request method reads its folder directly.
     */
    private static final OkDownload instance = new OkDownload();
    private String folder;

    public static OkDownload getInstance() {
        return instance;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    /**
     * 新建一个下载任务，文件保存到当前设置的目录
     *
     * @param tag 任务的标识（调用处传下载地址），任务不做缓存，每次都新建
     */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        // Returns a new task with no listeners each time, so the caller must keep this instance in
        // order to pause or remove it.
        return new DownloadTask(request, instance.folder);
    }
}
