/*
 * Downloads one URL into the shared disk cache on an executor thread, then posts a
 * FileResultPoster to the manager's handler, which reads the file back from the cache. Failures
 * are logged or printed rather than thrown, so the callback is still reached and gets null when
 * nothing was cached. BitmapLoader reuses download and replaces the posting step.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.util.Log;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;

class GifDownloader implements IoUtils.CopyListener, Runnable {
    final ImageLoaderManager manager;
    String url;
    final FileCallback callback;

    public GifDownloader(ImageLoaderManager imageLoaderManager, String url, FileCallback fileCallback) {
        this.manager = imageLoaderManager;
        this.url = url;
        this.callback = fileCallback;
    }

    boolean download() throws IOException {
        boolean success = true;
        InputStream stream = this.manager.streamDownloader.getStream(this.url, null);
        if (stream == null) {
            success = false;
            Log.e("GifDownloader", this.url);
        } else {
            try {
                // Passing this as the copy listener lets onBytesCopied stop the copy.
                success = this.manager.fileCache.save(this.url, stream, this);
            } finally {
                IoUtils.closeSilently(stream);
            }
        }

        return success;
    }

    // copying into the cache goes on until the thread is interrupted
    @Override
    public boolean onBytesCopied(int current, int total) {
        boolean interrupted;
        // Thread.interrupted also clears the interrupt flag; returning false tells the cache to
        // abort the copy.
        if (!Thread.interrupted()) {
            interrupted = true;
        } else {
            interrupted = false;
        }

        return interrupted;
    }

    @Override
    public void run() {
        try {
            download();
        } catch (IOException e) {
            e.printStackTrace();
        }

        postResult();
    }

    void postResult() {
        this.manager.mainHandler.post(new FileResultPoster(this));
    }
}
