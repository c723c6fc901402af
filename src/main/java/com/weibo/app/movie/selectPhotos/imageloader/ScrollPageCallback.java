/*
 * Handles pages fetched by GridScrollListener's load-more request: the page is appended to the
 * listener's fragment, and that fragment's page counter is advanced for the next request.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import com.weibo.app.movie.response.MoviePageBaseResult.FilmPhoto;
import com.weibo.app.movie.sendcomment.PhotosCallback;

import java.util.List;

class ScrollPageCallback implements PhotosCallback {
    final GridScrollListener parent;

    ScrollPageCallback(GridScrollListener gridScrollListener) {
        this.parent = gridScrollListener;
    }

    @Override
    public void onPhotosLoaded(List<FilmPhoto> result, boolean hasMore) {
        parent.fragment.addPhotos(result, hasMore);
        parent.fragment.page++;
    }
}
