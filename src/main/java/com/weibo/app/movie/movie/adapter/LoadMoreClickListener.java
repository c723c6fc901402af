/*
 * A tap on the load-more footer built by MovieRankBaseAdapter is forwarded to refreshLoadMoreView,
 * which decides whether a page is fetched.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final MovieRankBaseAdapter owner;

    LoadMoreClickListener(MovieRankBaseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refreshLoadMoreView();
    }
}
