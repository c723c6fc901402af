/*
 * Starts a fade by posting the indicator's fadeOutRunnable, but only if isFading is still set when
 * this runs.
 */
package com.weibo.app.movie.view;

class ShowFadeRunnable implements Runnable {
    final UnderlinePageIndicator indicator;

    ShowFadeRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (indicator.isFading) {
            indicator.post(indicator.fadeOutRunnable);
        }
    }
}
