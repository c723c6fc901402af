package com.weibo.app.movie.movielist.square.view;

/**
 * Callback a list invokes to fetch its next page; each implementation chooses which request to
 * send.
 */
public interface PageLoader {
    public void load();
}
