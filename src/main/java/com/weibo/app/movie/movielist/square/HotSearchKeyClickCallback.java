/*
 * Receives the clicked chip view and its keyword text from the header.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

public interface HotSearchKeyClickCallback {
    void onKeyClick(View view, String text);
}
