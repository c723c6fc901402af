package com.weibo.app.movie.imageviewer.touchview;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream that reports progress as a fraction of the given total length.
 */
public class ProgressInputStream extends BufferedInputStream {
    protected ProgressListener listener;
    protected long bytesRead;
    protected long totalLength;

    public ProgressInputStream(InputStream inputStream, int bufferSize, long length) {
        super(inputStream, bufferSize);
        this.totalLength = length;
        this.bytesRead = 0L;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        // Only this read overload is counted, and the bytes actually read are added after reading. With a total
        // of 16384, two full 8192-byte reads report 0.5, then 1.0.
        int result = super.read(buffer, offset, count);
        if (result > 0) {
            this.bytesRead += result;
        }
        if (this.listener != null) {
            this.listener.onProgress((float) this.bytesRead * 1.0f / this.totalLength, this.bytesRead, this.totalLength);
        }

        return result;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }
}
