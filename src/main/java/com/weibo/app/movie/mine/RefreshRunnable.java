/*
 * Calls refreshUserInfo on its owner each time it runs.
 */
package com.weibo.app.movie.mine;

class RefreshRunnable implements Runnable {

	final MineListFragment owner;

	RefreshRunnable(MineListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshUserInfo();
	}
}
