/*
 * Refreshes the owner's user info unless cancel was called first; either way it clears
 * owner.refreshTask once it runs.
 */
package com.weibo.app.movie.mine;

class CancellableRefreshRunnable implements Runnable {

	final MineListFragment owner;
	private boolean cancelled;

	public CancellableRefreshRunnable(MineListFragment owner) {
		this.owner = owner;
		cancelled = false;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		if (!cancelled) {
			owner.refreshUserInfo();
		}
		owner.refreshTask = null;
	}
}
