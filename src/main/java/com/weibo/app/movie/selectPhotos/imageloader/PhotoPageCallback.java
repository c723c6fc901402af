/*
 * Appends a loaded page of film photos to SelectPhotosFragment, then moves its page counter on so
 * the next request asks for the following page.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import com.weibo.app.movie.response.MoviePageBaseResult.FilmPhoto;
import com.weibo.app.movie.sendcomment.PhotosCallback;

import java.util.List;

class PhotoPageCallback implements PhotosCallback {
    final SelectPhotosFragment fragment;

    PhotoPageCallback(SelectPhotosFragment selectPhotosFragment) {
        this.fragment = selectPhotosFragment;
    }

    @Override
    public void onPhotosLoaded(List<FilmPhoto> result, boolean hasMore) {
        fragment.addPhotos(result, hasMore);
        fragment.page++;
    }
}
