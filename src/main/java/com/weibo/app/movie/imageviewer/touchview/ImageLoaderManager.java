/*
 * Process-wide loader shared by the image viewers. It owns a disk cache, a stream downloader, a
 * three-thread executor and a Handler, all package-visible to the download tasks. loadFile answers
 * from the cache when it can and otherwise queues a GifDownloader; loadBitmap always queues a
 * BitmapLoader, which checks the cache itself. Results come back through the Handler on the thread
 * that built the manager.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.content.Context;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.concurrent.Executor;

public class ImageLoaderManager {
    private static ImageLoaderManager sInstance = null;
    public static final QueueProcessingType taskOrder;
    DiskCache fileCache;
    Handler mainHandler;
    private Executor executor;
    ImageDownloader streamDownloader;
    private ImageDecoder decoder;

    static {
        taskOrder = QueueProcessingType.FIFO;
    }

    public static ImageLoaderManager getInstance(Context context) {
        // Created on the first call and reused after that; later contexts are ignored.
        if (sInstance == null) {
            sInstance = new ImageLoaderManager(context);
        }

        return sInstance;
    }

    public ImageLoaderManager(Context context) {
        // The cache is limited to 20971520 bytes (20 MiB) and 50 files.
        this.fileCache = DefaultConfigurationFactory.createDiskCache(context, DefaultConfigurationFactory.createFileNameGenerator(), 20971520L, 50);
        this.streamDownloader = DefaultConfigurationFactory.createImageDownloader(context);
        // Three threads at thread priority 3, taking tasks in FIFO order.
        this.executor = DefaultConfigurationFactory.createExecutor(3, 3, taskOrder);
        // Bound to the constructing thread's Looper, which must exist or the constructor throws.
        this.mainHandler = new Handler();
    }

    public void loadFile(String url, FileCallback fileCallback) {
        // a non-empty cached file is handed back at once, otherwise it is downloaded first
        File file = this.fileCache.get(url);
        // A hit calls the callback synchronously on the caller's thread, before loadFile returns.
        if (file != null && file.exists() && file.length() > 0L) {
            fileCallback.onFileLoaded(url, file);
        } else {
            GifDownloader task = new GifDownloader(this, url, fileCallback);
            this.executor.execute(task);
        }
    }

    public void loadBitmap(String url, BitmapCallback bitmapCallback) {
        if (this.decoder == null) {
            this.decoder = DefaultConfigurationFactory.createImageDecoder(false);
        }

        BitmapLoader task = new BitmapLoader(this, url, bitmapCallback);
        this.executor.execute(task);
    }
}
