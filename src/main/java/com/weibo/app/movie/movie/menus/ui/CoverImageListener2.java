/*
 * Receives the cover image load result for MovieMenuCreateActivity and passes the bitmap to the
 * activity's blurred-cover setter. It falls back to a default poster background while no cover has
 * been applied.
 */
package com.weibo.app.movie.movie.menus.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.R;

class CoverImageListener2 implements ImageLoader.ImageListener {
    final MovieMenuCreateActivity activity;
    boolean loaded;

    CoverImageListener2(MovieMenuCreateActivity activity) {
        this.activity = activity;
        this.loaded = false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // An immediate response is always tried, even after an earlier success. A later response
        // is tried only while nothing has loaded yet.
        if (isImmediate || (!loaded)) {
            loaded = activity.setBlurredCover(response.getBitmap());
        }
        // loaded holds the setter's result, so a failed attempt leaves the default drawable as the
        // background.
        if (!loaded) {
            activity.backgroundView.setBackgroundResource(R.drawable.detail_poster_top_default);
        }
    }
}
