/*
 * Forwards any tap on the view it is attached to to the owning MovieListRecommendAdapter's
 * loadMoreData.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final MovieListRecommendAdapter owner;

    LoadMoreClickListener(MovieListRecommendAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadMoreData();
    }
}
