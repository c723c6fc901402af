/*
 * Receives the clear-button callback from the search input of SearchMovieResultActivity and holds
 * that activity so the handler can reach its result adapter.
 */
package com.weibo.app.movie.movie;

import com.weibo.app.movie.view.OnClearListener;

class ClearButtonClickListener implements OnClearListener {

    final SearchMovieResultActivity activity;

    ClearButtonClickListener(SearchMovieResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        if (activity.resultAdapter != null) {

        }
    }

}
