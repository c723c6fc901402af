/*
 * Retry button of BaseRankFragment: it switches to the loading state through updateEmptyState,
 * then starts a new load.
 */
package com.weibo.app.movie.movie.fragment;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final BaseRankFragment brf;

    ErrorRetryClickListener(BaseRankFragment brf) {
        super();
        this.brf = brf;
    }

    @Override
    public void onClick(View v) {
        brf.updateEmptyState();
        brf.loadData();
    }
}
