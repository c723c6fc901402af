/*
 * Receives the review detail response and fills the activity's header with the avatar, user name,
 * formatted time, badge icon, share click handler and the like and comment counts. It writes
 * straight into the activity's package-visible view fields, so onCreate must have set them first.
 * A null result or a missing feed leaves the header untouched.
 */
package com.weibo.app.movie.review;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieReviewDetailResult;
import com.weibo.app.movie.util.MovieUtils;

class MovieReviewDetailSuccessListener implements Response.Listener {

	final MovieReviewDetailActivity_backup activity;

	MovieReviewDetailSuccessListener (MovieReviewDetailActivity_backup activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final Object response) {
		// The cast expects a MovieReviewDetailResult; any other response type throws
		// ClassCastException.
		bindDetail((MovieReviewDetailResult)response);
	}

	public void bindDetail(final MovieReviewDetailResult result) {
		com.weibo.app.movie.util.MovieLog.info("MovieReviewDetailActivity", "正确结果：" + result);
		WeiboReviewFeed data = null;
		if (result != null && result.feed_show != null) {
			data = result.feed_show;
		}
		if (data != null) {
			// With no user, the URL stays empty, so the network image shows its default avatar,
			// and the name and time are cleared.
			String avatarUrl = "";
			if (data.user == null) {
				activity.userNameView.setText("");
				activity.timeView.setText("");
			} else {
				avatarUrl = data.user.avatar_large;
				activity.userNameView.setText(data.user.name);
				activity.timeView.setText(MovieUtils.formatTime(data.created_at));
			}
			// The default and error images are set before setImageUrl so they apply while the
			// image loads.
			activity.avatarImage.setDefaultImageResId(R.drawable.default_avatar);
			activity.avatarImage.setErrorImageResId(R.drawable.default_avatar);
			activity.avatarImage.setImageUrl(avatarUrl, activity.imageLoader);

			// Only "rec" and "hot" map to icons; a null, empty or any other badge clears the
			// image.
			if (TextUtils.isEmpty(data.badge)) {
				activity.badgeImage.setImageBitmap(null);
			} else if (data.badge.equals("rec")) {
				activity.badgeImage.setImageResource(R.drawable.list_item_badge_rec);
			} else if (data.badge.equals("hot")) {
				activity.badgeImage.setImageResource(R.drawable.list_item_badge_hot);
			} else {
				activity.badgeImage.setImageBitmap(null);
			}
			activity.shareButton.setOnClickListener(new ShareClickListener(this));
			// Counts are turned into text by appending an empty string.
			activity.attitudesCountView.setText(data.attitudes_count + "");
			activity.commentsCountView.setText(data.comments_count + "");
		}
	}
}
