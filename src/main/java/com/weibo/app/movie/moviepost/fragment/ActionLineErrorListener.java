package com.weibo.app.movie.moviepost.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The actor lines could not be loaded: the list shows its empty view.
 */
class ActionLineErrorListener implements Response.ErrorListener {
    private final PostTextFragment fragment;

    ActionLineErrorListener(PostTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
