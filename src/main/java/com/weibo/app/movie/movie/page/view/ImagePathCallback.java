/*
 * Receives a saved image's local path; ScreenshotRunnable passes null when capture fails.
 */
package com.weibo.app.movie.movie.page.view;

public interface ImagePathCallback {
    void onImagePath(String localPath);
}
