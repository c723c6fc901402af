/*
 * Retry tap handler that rebuilds the recommend fragment's adapter and reloads from its first
 * page.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

class RecommendRetryClickListener implements View.OnClickListener {

    final RecommendFragment fragment;

    RecommendRetryClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadList(false);
    }
}
