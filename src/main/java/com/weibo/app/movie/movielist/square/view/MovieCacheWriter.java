package com.weibo.app.movie.movielist.square.view;

import com.weibo.app.movie.movielist.model.BaseMovieCacheInfo;

/**
 * Receives cached state: an int stored per movie id, and a cache record stored per pagelist id.
 */
public interface MovieCacheWriter {
    public void putCacheInt(String movieId, int xoffset);

    public void putCacheInfo(String pagelistId, BaseMovieCacheInfo movieCache);
}
