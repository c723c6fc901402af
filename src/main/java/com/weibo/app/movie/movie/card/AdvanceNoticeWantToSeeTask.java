/*
 * Runnable given to ShareManager.runAfterLogin by AdvanceNoticeClickListener; running it calls
 * toggleWantToSee on that listener's card.
 */
package com.weibo.app.movie.movie.card;

class AdvanceNoticeWantToSeeTask implements Runnable {
	
	final AdvanceNoticeClickListener clickListener;

	AdvanceNoticeWantToSeeTask(AdvanceNoticeClickListener listener) {
		clickListener = listener;
	}
	
	@Override
	public void run() {
		clickListener.cardView.toggleWantToSee();
	}
	
}
