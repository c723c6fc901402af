/*
 * Handles a refresh reply for MovieListRecommendAdapter. A non-empty list replaces every row,
 * refreshes load-more state and reports success. An empty list leaves the current rows and reports
 * failure 3 if there are none or 4 if some remain. A null reply reports 2.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListRecommendResponse;
import com.weibo.app.movie.util.MovieUtils;

class RefreshSuccessListener implements Response.Listener {
    final MovieListRecommendAdapter owner;
    final CardRefreshCallback callback;

    RefreshSuccessListener(MovieListRecommendAdapter owner, CardRefreshCallback callback) {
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
                // 刷新成功，显示数据
                owner.items.clear();
                owner.items.addAll(0, result.list);
                owner.notifyDataSetChanged();
                // Load-more state is updated only on this branch; empty or null replies leave it
                // unchanged.
                owner.updateLoadMoreState();
                owner.onRecommendLoaded(result);
                if (callback != null) {
                    callback.onSuccess(result.list);
                }
                if (owner.callback != null) {
                    // The adapter's own callback field receives the response's total, separately
                    // from the per-request callback.
                    owner.callback.onError(result.total);
                }
            } else {
                // 刷新成功，但数据为空
                if (callback != null) {
                    if (MovieUtils.isEmpty(owner.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } else {
            // 解析错误
            if (callback != null) {
                callback.onFailure(2);
            }
        }
    }
}
