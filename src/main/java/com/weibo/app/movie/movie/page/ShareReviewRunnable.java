/*
 * Opens ShareMovieReivewActivity with the fragment's film id, share text and share URL. The
 * "sharetype" extra is set to "SHARE_PAGE".
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;

import com.weibo.app.movie.share.ShareMovieReivewActivity;

class ShareReviewRunnable implements Runnable {

	private final MoviePageFragment fragment;

	ShareReviewRunnable(MoviePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Intent intent = new Intent(fragment.hostActivity,
			ShareMovieReivewActivity.class);
		// FLAG_ACTIVITY_NEW_TASK sets how the share screen is launched from the fragment's host
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("mid", fragment.currentFilmId);
		intent.putExtra("sharetype", "SHARE_PAGE");
		intent.putExtra("prompttext", fragment.shareText);
		intent.putExtra("prompturl", fragment.shareUrl);
		fragment.hostActivity.startActivity(intent);
	}
}
