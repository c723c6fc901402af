/*
 * While isFading, lowers fadeDrawable's alpha by fadeStep every 30 ms and repaints each step,
 * stopping at 0; 255 with a step of 51 takes five runs.
 */
package com.weibo.app.movie.view;

class FadeOutRunnable implements Runnable {
    final UnderlinePageIndicator indicator;

    FadeOutRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (indicator.isFading) {
            int alpha = Math.max(indicator.fadeDrawable.getAlpha() - indicator.fadeStep, 0);
            indicator.fadeDrawable.setAlpha(alpha);
            indicator.invalidate();
            if (alpha > 0) {
                indicator.postDelayed(this, 30);
            }
        }
    }
}
