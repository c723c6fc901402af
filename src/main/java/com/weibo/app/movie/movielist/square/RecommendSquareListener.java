package com.weibo.app.movie.movielist.square;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;

/**
 * Hands the hot-discussed and most-expected polls of the square to the recommended page, which
 * shows them as its first rows.
 */
class RecommendSquareListener implements Response.Listener<MovieListSquareResponse> {

    final RecommendFragment fragment;

    RecommendSquareListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MovieListSquareResponse response) {
        this.fragment.addRankHeaders(response);
    }
}
