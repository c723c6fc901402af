/*
 * Volley error callback for MoviePageCreatorActivity's request: it replaces the loading view with
 * the error view and leaves the creator list untouched.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoviePageCreatorErrorListener implements Response.ErrorListener {

    final MoviePageCreatorActivity activity;

    MoviePageCreatorErrorListener(MoviePageCreatorActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        activity.errorView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
    }
}
