package com.weibo.app.movie.movie.page.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

/**
 * A failed stills page is logged; the strip keeps what it shows and the same page is asked again on
 * the next load.
 */
class FilmPhotoErrorListener implements Response.ErrorListener {

    final PhotoStripView strip;

    FilmPhotoErrorListener(PhotoStripView strip) {
        this.strip = strip;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieLog.warn("PhotoStripView", "photos of " + strip.filmId + " failed: " + error);
    }
}
