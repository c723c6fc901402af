/*
 * Shares the page once a screenshot path is ready. It passes the stored share target, the share
 * info and the image path to ShareManager with the fragment's application context.
 */
package com.weibo.app.movie.movie.page;

import com.weibo.app.movie.movie.page.view.ImagePathCallback;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.ShareManager;

class ShareScreenshotCallback implements ImagePathCallback {

	final ShareCallbackListener detailPage;
	final ShareTarget shareHelper;
	final ShareInfoResponse.ShareInfo shareInfo;

	ShareScreenshotCallback(ShareCallbackListener pageDetail, ShareTarget helper,
		ShareInfoResponse.ShareInfo info) {
		detailPage = pageDetail;
		shareHelper = helper;
		shareInfo = info;
	}

	@Override
	public void onImagePath(String imagePath) {

		// A null or empty path means there is no image, so nothing is shared.
		if (imagePath != null && !imagePath.isEmpty()) {
			ShareManager.shareContent(detailPage.fragment.appContext,
				shareHelper, ShareSource.page, shareInfo, imagePath);
		}
	}
}
