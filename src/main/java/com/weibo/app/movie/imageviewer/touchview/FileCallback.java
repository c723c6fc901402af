/*
 * Receives a requested URL with its cached file, which may be null.
 */
package com.weibo.app.movie.imageviewer.touchview;

import java.io.File;

public interface FileCallback {
    void onFileLoaded(String imageUrl, File file);
}
