/*
 * Asks the MovieRankSearchAdapter to load more data each time the view it is attached to is
 * clicked.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;

    RetryClickListener(MovieRankSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.loadMoreData();
    }
}
