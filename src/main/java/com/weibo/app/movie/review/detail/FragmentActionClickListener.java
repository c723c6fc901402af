/*
 * Retries loading the detail fragment's content when its error or loading view is clicked.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;

class FragmentActionClickListener implements View.OnClickListener {

	final ReviewDetailFragment fragment;

	FragmentActionClickListener(ReviewDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// clicking the error/loading will restart the loading.
		fragment.showLoadingState();
		// The loading state is shown before the request starts, so the error view is already
		// replaced if the load fails again.
		fragment.loadContent();
	}

}
