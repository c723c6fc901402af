package com.weibo.app.movie.movie.page;

import android.view.View;

/**
 * Forwards clicks on the retry view to the fragment.
 */
class RetryClickListener implements View.OnClickListener {

    final MoviePageFragment fragment;

    RetryClickListener(MoviePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showShareDialog();
    }
}
