/*
 * Share callback that, for the Weibo target only, asks the fragment's calendar session to share
 * the selected day when it has changed. Other targets are ignored.
 */
package com.weibo.app.movie.mine;

import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareTarget;

class ShareResultListener implements ShareCallback {

	final CalendarFragment owner;

	ShareResultListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void onShare(ShareTarget shareTarget, ShareInfo shareInfo) {
	    if (shareTarget == ShareTarget.weibo) {
			// The application context is passed, not the host activity.
			owner.calendarSession.shareDayIfChanged(owner.appContext, owner.selectedDay);
	    }
	}
    }
