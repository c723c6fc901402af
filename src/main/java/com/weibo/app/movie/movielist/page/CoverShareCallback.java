/*
 * Share-completion callback for the cover page. After a share to ShareTarget.weibo it reloads the
 * cover, and it ignores every other target.
 */
package com.weibo.app.movie.movielist.page;

import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.share.ShareCallback;
import com.weibo.app.movie.share.ShareTarget;

class CoverShareCallback implements ShareCallback {
	final MovieListCoverFragment cover;

	CoverShareCallback(MovieListCoverFragment cover) {
		this.cover = cover;
	}

	@Override
	public void onShare(ShareTarget destination, ShareInfo share) {
		if (destination == ShareTarget.weibo) {
			cover.reload();
		}
	}
}
