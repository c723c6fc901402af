/*
 * Turns a request error into a string and passes it to MovieUtils.ignore. Nothing in the adapter
 * changes.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class LogErrorListener2 implements com.android.volley.Response.ErrorListener {
    final MovieRankSearchAdapter owner;

    LogErrorListener2(MovieRankSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.ignore((new StringBuilder()).append("").append(error).toString());
    }
}
