/*
 * Retry handler for the error overlay set up by showErrorOverlay: it hides the overlay and reloads
 * the footer keywords and the screening filter, either of which may be absent depending on the
 * page type.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

class ErrorRetryListener implements View.OnClickListener {
    final SearchActivity activity;

    ErrorRetryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.progressOverlay.setVisibility(View.GONE);
        if (this.activity.loadMoreFooter != null) {
            this.activity.loadMoreFooter.refresh();
        }
        if (this.activity.screeningView != null) {
            this.activity.screeningView.refresh(this.activity.pageType == 11);
        }
    }
}
