/*
 * Handles a load-more page for MovieListRecommendAdapter. It appends a non-empty page, marks
 * paging as done on an empty one, and reports the outcome to an optional callback. Failure codes
 * are 2 for a null response, 3 for an empty page when the adapter holds nothing, and 4 for an
 * empty page after earlier rows.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListRecommendResponse;
import com.weibo.app.movie.util.MovieUtils;

class LoadMoreSuccessListener implements Response.Listener {
    final MovieListRecommendAdapter owner;
    final CardRefreshCallback callback;

    LoadMoreSuccessListener(MovieListRecommendAdapter owner, CardRefreshCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object result) {
        handleResponse((MovieListRecommendResponse) result);
    }

    public void handleResponse(MovieListRecommendResponse result) {
        if (result != null) {
            if ((result.list != null) && (result.list.size() > 0)) {
                // 显示更多数据
                owner.setFooterVisible(true);
                // New rows go after the existing ones, so earlier pages stay in place.
                owner.items.addAll(result.list);
                owner.notifyDataSetChanged();
                owner.onRecommendLoaded(result);
                if (callback != null) {
                    callback.onSuccess(result.list);
                }
            } else {
                // 加载更多成功，但无更多数据
                owner.hideLoadMore = true;
                owner.loadMoreView.setModeState(3);
                owner.notifyDataSetChanged();
                if (callback != null) {
                    // Example: an empty first page with no rows gives 3, while an empty fifth page
                    // after 40 rows gives 4.
                    if (MovieUtils.isEmpty(owner.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure(2);
            }
        }
        // This runs on every path, including a null response, so the load-more state is refreshed
        // after each reply.
        owner.updateLoadMoreState();
    }
}
