/*
 * Turns any error from a film photo page request into a null list with no further pages for the
 * caller's callback. The error itself is not inspected.
 */
package com.weibo.app.movie.sendcomment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FilmPhotoErrorListener implements Response.ErrorListener {
    final FilmPhotoManager manager;
    final PhotosCallback callback;

    FilmPhotoErrorListener(FilmPhotoManager manager, PhotosCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.onPhotosLoaded(null, false);
    }
}
