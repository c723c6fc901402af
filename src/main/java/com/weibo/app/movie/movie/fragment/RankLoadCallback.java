/*
 * Ends BaseRankFragment's refresh after each load and picks the view state. Success shows the list
 * and selects the first row 100 ms later; error type 3 shows the error panel, 4 shows only a
 * toast, and any other type calls showLoadError.
 */
package com.weibo.app.movie.movie.fragment;

import android.os.Handler;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class RankLoadCallback implements CardLoadCallback<List<MovieRankFeed>> {
    final BaseRankFragment brf;

    RankLoadCallback(BaseRankFragment brf) {
        super();
        this.brf = brf;
    }

    @Override
    public void onSuccess(List<MovieRankFeed> result) {
        brf.refreshView.onRefreshComplete();
        // Handler() binds to the calling thread's looper, so this callback must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new ScrollToTopRunnable(this), 100L);
        brf.showContent();
    }

    @Override
    public void onFailure(int errType) {
        brf.refreshView.onRefreshComplete();
        if (errType == 3) {
            brf.showErrorState();
        } else if (errType == 4) {
            MovieUtils.showToast("没有更多新数据");
        } else if (errType == 1) {
            brf.showLoadError();
        } else {
            brf.showLoadError();
        }
    }
}
