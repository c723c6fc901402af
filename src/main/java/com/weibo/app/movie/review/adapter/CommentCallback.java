/*
 * Passed to loadMoreRemote by ReviewCommentAdapter when no network is available; both onSuccess
 * and onFailure have empty bodies, so any outcome is dropped.
 */
package com.weibo.app.movie.review.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.review.model.ReviewComments;

import java.util.List;

final class CommentCallback implements CardLoadCallback<List<ReviewComments>>{

	final ReviewCommentAdapter adapter;

	CommentCallback(ReviewCommentAdapter reviewCommentAdapter) {
		adapter = reviewCommentAdapter;
	}

	@Override
	public void onSuccess(List<ReviewComments> reviewcomments) {

	}

	@Override
	public void onFailure(int errorCode) {

	}
}
