/*
 * Share callback that acts only on the weibo target, sending it through the card's login check
 * before the action; other targets and the share info are ignored.
 */
package com.weibo.app.movie.review.card;

import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareTarget;

class WeiboShareCallback implements ShareCallback {

	final BaseWeiboCardView card;

	WeiboShareCallback(BaseWeiboCardView card) {
		this.card = card;
	}

	@Override
	public void onShare(ShareTarget target, ShareInfoResponse.ShareInfo shareInfo) {
		if (target == ShareTarget.weibo) {
			card.checkLoginThenAction();
		}
	}
}
