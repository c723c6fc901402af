/*
 * Provides the post's bitmap and text; the text is read when submitting.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;

public interface PostDataSource {

    Bitmap getBitmap();

    String getText();
}
