/*
 * Receives a page of expect-rank movies for a header view and writes it into the header's
 * RankHorizontalAdapter, creating and attaching the adapter if the header has none. An initial
 * load replaces the adapter's feeds and a later load adds to them; either way the header's page
 * counter advances. A null or empty list detaches the recycler's page loader.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.movielist.square.adapter.RankHorizontalAdapter;

class ExpectRankListener implements Response.Listener {
    final MovieListRankHeaderView headerView;
    final boolean initLoad;

    @Override
    public void onResponse(Object response) {
        handleResponse((MovieListRankMovieResponse) response);
    }

    public void handleResponse(MovieListRankMovieResponse response) {
        if (response != null && response.list != null && response.list.size() > 0) {
            if (!initLoad) {
                if (headerView.adapter == null) {
                    headerView.adapter = new RankHorizontalAdapter(response.list, headerView.context, 1);
                    headerView.recyclerView.setAdapter(headerView.adapter);
                } else {
                    ((RankHorizontalAdapter) headerView.adapter).addFeeds(response.list);
                }
                headerView.page++;
            } else {
                if (headerView.adapter == null) {
                    headerView.adapter = new RankHorizontalAdapter(response.list, headerView.context, 1);
                    headerView.recyclerView.setAdapter(headerView.adapter);
                } else {
                    ((RankHorizontalAdapter) headerView.adapter).setFeeds(response.list);
                }
                headerView.page++;
            }
        } else {
            headerView.recyclerView.clearLoadListener();
        }
        // Runs after both branches, so the loading flag is cleared whether or not data arrived.
        headerView.recyclerView.resetLoading();
    }

    ExpectRankListener(MovieListRankHeaderView headerView, boolean initLoad) {
        this.headerView = headerView;
        this.initLoad = initLoad;
    }
}
