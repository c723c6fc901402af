package com.weibo.app.movie.imageviewer.touchview;

import android.content.Context;
import android.os.Handler;

import com.b.a.a.a.a_2;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Process-wide loader for remote files and bitmaps. Results are posted through mainHandler.
 */
public class ImageLoaderManager {
    private static ImageLoaderManager sInstance = null;
    public static final com.b.a.b.a.h taskOrder;
    a_2 fileCache;
    Handler mainHandler;
    private Executor executor;
    com.b.a.b.d.c streamDownloader;
    private com.b.a.b.b.d decoder;

    static {
        taskOrder = com.b.a.b.a.h.FIFO;
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static ImageLoaderManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageLoaderManager(context);
        }

        return sInstance;
    }

    public ImageLoaderManager(Context context) {
        this.fileCache = com.b.a.b.a_2.a(context, com.b.a.b.a_2.b(), 20971520L, 50);
        this.streamDownloader = com.b.a.b.a_2.a(context);
        this.executor = com.b.a.b.a_2.a(3, 3, taskOrder);
        // Binds to the looper of the constructing thread. The first getInstance must run on the
        // main thread for callbacks to arrive there.
        this.mainHandler = new Handler();
    }

    public void loadFile(String url, FileCallback fileCallback) {
        // a non-empty cached file is handed back at once, otherwise it is downloaded first
        File file = this.fileCache.a(url);
        if (file != null && file.exists() && file.length() > 0L) {
            // On a cache hit the callback runs at once on the caller's thread; on a miss it runs
            // later through mainHandler.
            fileCallback.onFileLoaded(url, file);
        } else {
            GifDownloader task = new GifDownloader(this, url, fileCallback);
            this.executor.execute(task);
        }
    }

    public void loadBitmap(String url, BitmapCallback bitmapCallback) {
        if (this.decoder == null) {
            this.decoder = com.b.a.b.a_2.a(false);
        }

        BitmapLoader task = new BitmapLoader(this, url, bitmapCallback);
        this.executor.execute(task);
    }
}
