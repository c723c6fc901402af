/*
 * Callback through which the host activity receives the chosen image's URI.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.net.Uri;

public interface ImageSelectListener {

    void onImageSelected(Uri uri);

}
