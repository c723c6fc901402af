/*
 * Handles a failed want-to-see request from MovieSquareAdapter.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class WantErrorListener implements Response.ErrorListener {
    final MovieSquareAdapter adapter;

    WantErrorListener(MovieSquareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error's text goes to MovieUtils.ignore; the feed and its card keep their previous
        // state.
        MovieUtils.ignore("" + error);
    }
}
