package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieReleatedMoviesResponse;

class ReleatedMoviesListener implements Response.Listener<MovieReleatedMoviesResponse> {

    final MovieRankAdapter2 owner;

    ReleatedMoviesListener(MovieRankAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(MovieReleatedMoviesResponse response) {
        handleResponse(response);
    }

    /**
     * A null response or a missing ranklist_relation calls onLoadFinished(false): no more pages.
     * ReleatedMoviesErrorListener passes true, so a failed page can be asked again.
     */
    public void handleResponse(MovieReleatedMoviesResponse response) {
        if (response != null && response.ranklist_relation != null) {
            owner.appendItems(response.ranklist_relation.list);
        } else {
            owner.onLoadFinished(false);
        }
    }
}
