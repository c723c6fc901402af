/*
 * Fires 2000 ms after a shared card's poster result, captures the card and passes the path,
 * possibly null, to onResult.
 */
package com.weibo.app.movie.movielist.page;

class ShareCaptureRunnable implements Runnable {

	final PosterImageListener outer;

	ShareCaptureRunnable(PosterImageListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		String path = outer.outer.captureCard();
		outer.outer.callback.onResult(path);
	}
}
