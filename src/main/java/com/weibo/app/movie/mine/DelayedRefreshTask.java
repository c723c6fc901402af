/*
 * Delayed fragment refresh that can be cancelled before it runs. It clears the fragment's
 * pendingRefresh field once it has run.
 */
package com.weibo.app.movie.mine;

class DelayedRefreshTask implements Runnable {

	final CalendarFragment owner;
	private boolean cancelled;

	public DelayedRefreshTask(CalendarFragment calendarFragment) {
		owner = calendarFragment;
		cancelled = false;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		// The refresh is skipped if cancelled or the fragment is detached.
		if (!cancelled && !owner.isDetached()) {
			owner.refreshContent();
		}
		// This is cleared either way, so a later refresh can be scheduled.
		owner.pendingRefresh = null;
	}
}
