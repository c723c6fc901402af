package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReleatedMoviesErrorListener implements Response.ErrorListener {

    final MovieRankAdapter2 owner;

    ReleatedMoviesErrorListener(MovieRankAdapter2 owner) {
        this.owner = owner;
    }

    /**
     * Network failures pass true (the page may be asked again). The empty-response path in
     * ReleatedMoviesListener passes false.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        owner.onLoadFinished(true);
    }
}
