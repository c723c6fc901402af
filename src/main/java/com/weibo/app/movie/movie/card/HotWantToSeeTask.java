/*
 * Runnable given to ShareManager.runAfterLogin by HotClickListener; it calls toggleWantToSee on
 * that listener's card.
 */
package com.weibo.app.movie.movie.card;

class HotWantToSeeTask implements Runnable {
	
	final HotClickListener clickListener;

	HotWantToSeeTask(HotClickListener listener) {
		clickListener = listener;
	}
	
	@Override
	public void run() {
		clickListener.cardView.toggleWantToSee();
	}
	
}
