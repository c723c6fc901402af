/*
 * Receives Volley errors for a MovieRankAdapter request and passes the error's string form to
 * MovieUtils.ignore, changing no adapter state.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class LogErrorListener implements ErrorListener {
    final MovieRankAdapter adapter;

    LogErrorListener(MovieRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.ignore("" + error);
    }
}
