/*
 * Callback that receives a page of film photos, or null on failure, plus whether another page can
 * be loaded.
 */
package com.weibo.app.movie.sendcomment;

import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.List;

public interface PhotosCallback {
    public void onPhotosLoaded(List<MoviePageBaseResult.FilmPhoto> photos, boolean hasMore);
}
