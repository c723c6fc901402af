/*
 * Receives read progress as a fraction plus byte counts.
 */
package com.weibo.app.movie.imageviewer.touchview;

public interface ProgressListener {
	void onProgress(float progress, long bytesRead, long totalBytes);
}
