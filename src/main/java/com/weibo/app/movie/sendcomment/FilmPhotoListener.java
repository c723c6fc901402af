/*
 * Handles a successful film photo page response. It copies the returned list, records it in the
 * photo manager under the film key and page, and reports the photos to the callback with the
 * manager's more-pages flag.
 */
package com.weibo.app.movie.sendcomment;

import com.android.volley.Response;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;
import java.util.List;

class FilmPhotoListener implements Response.Listener<ListResult<MoviePageBaseResult.FilmPhoto>> {
    final FilmPhotoManager manager;
    final String key;
    final int page;
    final PhotosCallback callback;

    FilmPhotoListener(FilmPhotoManager manager, String key, int page, PhotosCallback callback) {
        this.manager = manager;
        this.key = key;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResponse(ListResult<MoviePageBaseResult.FilmPhoto> result) {
        handleResult(result);
    }

    public void handleResult(ListResult<MoviePageBaseResult.FilmPhoto> result) {
        List<MoviePageBaseResult.FilmPhoto> photos = new ArrayList<MoviePageBaseResult.FilmPhoto>();
        // A null result or list reports null with no further pages and leaves the cache untouched.
        // Otherwise the copied list is passed to both the manager and the callback.
        if (result != null && result.list != null) {
            photos.addAll(result.list);
            // For example, with page 1's 15 photos cached and a total of 40, page 2 is appended to
            // give 30 cached photos, so hasMore is true.
            boolean hasMore = manager.addPhotos(this.key, this.page, photos, result.total);
            callback.onPhotosLoaded(photos, hasMore);
        } else {
            this.callback.onPhotosLoaded(null, false);
        }
    }
}
