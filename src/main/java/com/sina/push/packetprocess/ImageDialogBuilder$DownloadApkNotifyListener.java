package com.sina.push.packetprocess;

import android.net.Uri;

public interface ImageDialogBuilder$DownloadApkNotifyListener {
    /**
     * 下载前处理
     * 
     * @param filename
     *  	下载文件名
     */
    void preDownloadApk(String filename);

    /**
     * 下载中处理
     * 
     * @param percent
     *  	下载百分比
     */
    void downloadingApk(int percent);

    /**
     * 下载后处理
     * 
     * @param uri
     * 		下载资源地址
     */
    void postDownloadApk(Uri uri);
}
