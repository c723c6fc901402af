/*
 * Calls showChildFragment on its owner when run, so MineFragment can swap children.
 */
package com.weibo.app.movie.mine;

class ShowChildRunnable implements Runnable {

	final MineFragment owner;

	ShowChildRunnable(MineFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showChildFragment();
	}
}
