/*
 * Fades the indicator's underline out in steps.
 */
package com.weibo.app.movie.movielist.page;

class IndicatorFadeRunnable implements Runnable {

	final MovieListPageUnderlinePageIndicator indicator;
	IndicatorFadeRunnable(MovieListPageUnderlinePageIndicator indicator){
		this.indicator = indicator;
	}
	@Override
	public void run() {
        if (indicator.fades) {
            // Alpha drops by fadeStep, clamped at 0, and the task reposts itself every 30 ms until
            // it reaches 0; 255 with a step of 51 takes five runs.
            int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
            indicator.paint.setAlpha(alpha);
            indicator.invalidate();
            if (alpha > 0) {
                indicator.postDelayed(this, 30);
            }
        }		
	}
	
}
