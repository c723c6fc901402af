/*
 * Routes the send button by the activity's scene: feedback sends feedback, a review scene reposts
 * the review, and any other scene posts a new share.
 */
package com.weibo.app.movie.share;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final ShareMovieReivewActivity activity;

	SendClickListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.shareType == ShareScene.SETTING_FEEDBACK) {
			activity.sendFeedback();
		} else if (activity.shareType == ShareScene.SHARE_REVIEW) {
			activity.repostToWeibo();
		} else {
			activity.sendShareToWeibo();
		}
	}
}
