/*
 * A refresh callback for lists of rank feeds that ignores success. On any failure code it shows
 * the same fixed parse-error toast.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ParseErrorCallback implements CardRefreshCallback<List<MovieRankFeed>> {
        final MovieSearchAdapter adapter;

        ParseErrorCallback(MovieSearchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(List<MovieRankFeed> list) {
        }

        @Override
        public void onFailure(int code) {
          MovieUtils.showToast("解析数据错误");
        }
    }
