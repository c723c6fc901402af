/*
 * Shows a failure toast when the stage request for PostImageFragment fails; the tabs and grid are
 * left unchanged.
 */
package com.weibo.app.movie.moviepost.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.weibo.app.movie.util.MovieUtils;

class PicErrorListener implements Response.ErrorListener {

    private final PostImageFragment fragment;

    PicErrorListener(PostImageFragment fragment) {
        this.fragment = fragment;
    }
    public void onErrorResponse(VolleyError volleyError) {
        MovieUtils.showToast("获取图片失败！");
    }
}
