package com.weibo.app.movie.util;

import android.content.Context;

/**
 * 下载相关的全局 Context，由 MovieApplication.initContextHolders 赋值。
 */
public class DownloadUtils {

    public static Context context;
}
