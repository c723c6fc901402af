/*
 * Body posted by DelayedSsoCallback after login. It refreshes the fragment's content first and
 * then runs the optional onFinished callback.
 */
package com.weibo.app.movie.mine;

/**
     * 这里外层用DelayedSsoCallback 进行一定的延时
     * Runnable进行刷新
     */
    class DelayedRunTask implements Runnable {

	final DelayedSsoCallback parent;

	DelayedRunTask(DelayedSsoCallback delayedSsoCallback) {
	    parent = delayedSsoCallback;
	}

	@Override
	public void run() {
	    parent.owner.refreshContent();
	    if (parent.onFinished != null) {
		parent.onFinished.run();
	    }
	}
    }
