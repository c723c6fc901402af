/*
 * Receives one page of a movie list for a header view and merges it into the header's
 * MovieSquareAdapter, creating and attaching the adapter when none exists. A later page is
 * appended, while an initial load replaces the feeds. After non-empty data it records the next
 * page for the row in pageMap and, if a cache writer is set and callbacks are enabled, stores the
 * adapter's feeds with that page under the list id. Empty data detaches the recycler's page
 * loader.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.BaseMovieCacheInfo;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;
import com.weibo.app.movie.movielist.square.adapter.MovieSquareAdapter;

class MovieListResponseListener implements Response.Listener {
    final MovieListRankHeaderView headerView;
    final boolean initLoad;
    final int page;
    final String pagelistId;
    final int selectedPosition;

    @Override
    public void onResponse(Object response) {
        handleResponse((MovieListMovieResponse) response);
    }

    public void handleResponse(MovieListMovieResponse response) {
        if (response != null && response.list != null && response.list.size() > 0) {
            if (!initLoad) {
                if (headerView.adapter == null) {
                    headerView.adapter = new MovieSquareAdapter(response.list, headerView.context, headerView.listType);
                    headerView.recyclerView.setAdapter(headerView.adapter);
                } else {
                    ((MovieSquareAdapter) headerView.adapter).appendFeeds(response.list);
                }
                headerView.recyclerView.resetLoading();
            } else if (headerView.adapter == null) {
                headerView.adapter = new MovieSquareAdapter(response.list, headerView.context, headerView.listType);
                headerView.recyclerView.setAdapter(headerView.adapter);
            } else {
                // 所在行是否处于ListView的可见范围内
                int first = headerView.listView.getFirstVisiblePosition() - headerView.listView.getHeaderViewsCount();
                int last = headerView.listView.getLastVisiblePosition() - headerView.listView.getHeaderViewsCount();
                last = last < 0 ? 0 : last;
                first = first >= 0 ? first : 0;
                if (selectedPosition >= first && selectedPosition <= last) {
                    ((MovieSquareAdapter) headerView.adapter).replaceFeeds(response.list);
                } else {
                    ((MovieSquareAdapter) headerView.adapter).replaceFeedsSilently(response.list);
                }
            }
            // Records the page after the one just loaded: loading page 1 stores 2.
            headerView.pageMap.put(selectedPosition, page + 1);
            BaseMovieCacheInfo cacheInfo = new BaseMovieCacheInfo();
            cacheInfo.list = ((MovieSquareAdapter) headerView.adapter).feeds;
            cacheInfo.page = page + 1;
            if (headerView.rankListener != null && headerView.callbackEnabled) {
                headerView.rankListener.putCacheInfo(pagelistId, cacheInfo);
            }
        } else {
            headerView.recyclerView.clearLoadListener();
        }
        headerView.recyclerView.resetLoading();
    }

    MovieListResponseListener(MovieListRankHeaderView headerView, boolean initLoad, int selectedPosition, int page, String pagelistId) {
        this.headerView = headerView;
        this.initLoad = initLoad;
        this.selectedPosition = selectedPosition;
        this.page = page;
        this.pagelistId = pagelistId;
    }
}
