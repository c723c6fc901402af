/*
 * Starts the indicator's fade-out by posting its fade runnable, but only when fading is enabled.
 */
package com.weibo.app.movie.movielist.page;

class IndicatorRedrawRunnable implements Runnable {

	final MovieListPageUnderlinePageIndicator indicator;
	IndicatorRedrawRunnable(MovieListPageUnderlinePageIndicator indicator){
		this.indicator = indicator;
	}
	@Override
	public void run() {
		if (indicator.fades) {
            indicator.post(indicator.fadeRunnable);
        }	
	}
	
}
