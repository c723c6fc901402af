/*
 * Load-state listener for the screening filter. A start event shows the error overlay, except on
 * the first start or while screening is active. When built with loadImmediately (page type 11), a
 * finish event turns screening on and loads results with all three ids empty.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.movielist.square.view.LoadStateListener;

class ScreeningStateCallback implements LoadStateListener {
    final boolean loadImmediately;
    final SearchActivity activity;

    ScreeningStateCallback(SearchActivity activity, boolean loadImmediately) {
        this.activity = activity;
        this.loadImmediately = loadImmediately;
    }

    @Override
    public void onLoadStart() {
        if (!(this.activity.screeningActive || this.activity.firstLoad)) {
            this.activity.showErrorOverlay();
        }
        this.activity.firstLoad = false;
    }

    @Override
    public void onLoadFinish() {
        if (this.loadImmediately) {
            this.activity.screeningActive = true;
            this.activity.loadFilteredResults(true, "", "", "");
        }
    }
}
