package com.seldenix.space.zh3721.supplier.netutils.model;

/**
 * 描    述:下载的进度信息
 */
public class Progress {

    public static final int NONE = 0;         //无状态
    public static final int WAITING = 1;      //等待
    public static final int LOADING = 2;      //下载中
    public static final int PAUSE = 3;        //暂停
    public static final int ERROR = 4;        //错误
    public static final int FINISH = 5;       //完成

    public String fileName;                   //保存的文件名
    public String filePath;                   //保存文件的全路径
    public volatile long currentSize;         //已下载的大小
    public volatile long totalSize = -1;      //总大小，未知时为 -1
    public volatile float fraction;           //下载的进度，0-1
    public volatile int status = NONE;        //当前状态
    public volatile Throwable exception;      //出错时的异常
}
