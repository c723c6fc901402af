/*
 * Login callback that, on success, posts a DelayedRunTask to the fragment's handler after
 * delayMillis. The refresh and onFinished therefore run later, on the handler's thread, not inside
 * the callback.
 */
package com.weibo.app.movie.mine;

import com.weibo.app.movie.sso.LoginCallback;

class DelayedSsoCallback extends LoginCallback {

	final CalendarFragment owner;
	final Runnable onFinished;
	final long delayMillis;

	DelayedSsoCallback(CalendarFragment calendarFragment, Runnable onFinished, long delayMillis) {
		owner = calendarFragment;
		this.onFinished = onFinished;
		this.delayMillis = delayMillis;
	}

	@Override
	public void onSuccess() {
		// With a delay of 0 the task still goes through the handler queue and does not run inline.
		owner.handler.postDelayed(new DelayedRunTask(this), delayMillis);
	}

    }
