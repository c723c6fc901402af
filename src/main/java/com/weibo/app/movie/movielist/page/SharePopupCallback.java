/*
 * Forwards the target and share info picked in the popup, plus the card's movie name, to
 * MovieListViewerActivity.showSharePicker. It reaches the fragment through outer.outer.outer.
 */
package com.weibo.app.movie.movielist.page;

import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareTarget;

class SharePopupCallback implements ShareCallback {
	final SharePopupRunnable outer;

	SharePopupCallback(SharePopupRunnable outer) {
		this.outer = outer;
	}

	@Override
	public void onShare(ShareTarget destination, ShareInfo share) {
		((MovieListViewerActivity) outer.outer.outer.hostActivity)
				.showSharePicker(destination, share, outer.outer.outer.movie.name);
	}
}
