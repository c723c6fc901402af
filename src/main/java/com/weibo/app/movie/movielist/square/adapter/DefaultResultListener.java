/*
 * Result callback for MovieListRecommendAdapter loads of MovieListItemInfo lists.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class DefaultResultListener implements CardRefreshCallback<List<MovieListItemInfo>> {
    final MovieListRecommendAdapter owner;

    DefaultResultListener(MovieListRecommendAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<MovieListItemInfo> result) {

    }

    @Override
    public void onFailure(int errCode) {
        // The error code is not used; every failure passes the same fixed message string to
        // MovieUtils.ignore.
        MovieUtils.ignore("解析数据错误");
    }
}
