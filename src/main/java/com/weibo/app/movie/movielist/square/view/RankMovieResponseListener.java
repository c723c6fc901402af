/*
 * Volley success handler for rank-movie pages. It fills the owner's horizontal adapter, creating
 * it when the first data arrives, and advances the owner's page counter. An empty or missing list
 * instead makes it call clearLoadListener on the recycler. On every path it resets the recycler's
 * loading flag, so scrolling can trigger the next request.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.movielist.square.adapter.RankHorizontalAdapter;

class RankMovieResponseListener implements Response.Listener<MovieListRankMovieResponse> {
    final MovieListRankHeaderView owner;
    final boolean append;

    RankMovieResponseListener(MovieListRankHeaderView owner, boolean append) {
        this.owner = owner;
        this.append = append;
    }

    @Override
    public void onResponse(MovieListRankMovieResponse response) {
        handleResponse(response);
    }

    public void handleResponse(MovieListRankMovieResponse response) {
        if (response != null && response.list != null && response.list.size() > 0) {
            // With append false the items go through addFeeds; with append true the existing
            // adapter receives them through setFeeds instead.
            if (!append) {
                // The first data creates the adapter, passing the value 2, and attaches it to the
                // recycler; later pages reuse that adapter.
                if (owner.adapter == null) {
                    owner.adapter = new RankHorizontalAdapter(response.list, owner.context, 2);
                    owner.recyclerView.setAdapter(owner.adapter);
                } else {
                    ((RankHorizontalAdapter) owner.adapter).addFeeds(response.list);
                }
                // The page advances only after a non-empty response.
                owner.page++;
            } else {
                if (owner.adapter == null) {
                    owner.adapter = new RankHorizontalAdapter(response.list, owner.context, 2);
                    owner.recyclerView.setAdapter(owner.adapter);
                } else {
                    ((RankHorizontalAdapter) owner.adapter).setFeeds(response.list);
                }
                owner.page++;
            }
        } else {
            owner.recyclerView.clearLoadListener();
        }
        // Runs on both branches so the scroll listener's loading guard is lifted.
        owner.recyclerView.resetLoading();
    }
}
