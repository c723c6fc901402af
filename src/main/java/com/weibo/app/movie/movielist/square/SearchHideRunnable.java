/*
 * Runnable for posting later that hides the search screen's screening view if it is shown.
 */
package com.weibo.app.movie.movielist.square;

class SearchHideRunnable implements Runnable {

    final SearchActivity activity;

    SearchHideRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.screeningView.hideIfShown();
    }
}
