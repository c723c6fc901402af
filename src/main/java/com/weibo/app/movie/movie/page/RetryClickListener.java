package com.weibo.app.movie.movie.page;

import android.view.View;

/**
 * Set on the page's share button: a tap opens the share popup.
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
