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
     * A null response or a missing ranklist_relation calls setLoadError(false). That differs from
     * the true that ReleatedMoviesErrorListener passes.
     */
    public void handleResponse(MovieReleatedMoviesResponse response) {
        if (response != null && response.ranklist_relation != null) {
            owner.setRelatedMovies(response.ranklist_relation.list);
        } else {
            owner.setLoadError(false);
        }
    }
}
