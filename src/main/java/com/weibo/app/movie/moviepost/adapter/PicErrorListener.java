package com.weibo.app.movie.moviepost.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class PicErrorListener implements Response.ErrorListener {
    final PostImagesAdapter adapter;

    PicErrorListener(PostImagesAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Errors show a toast and step the page counter back, so the failed page is asked for again.
     * The adapter's list and callbacks stay as they were.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.showToast("图片加载错误！");
        adapter.page--;
    }
}
