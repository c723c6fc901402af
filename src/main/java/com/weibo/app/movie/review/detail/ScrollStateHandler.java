/*
 * Handles scroll messages from ReviewScrollListener. For a long weibo whose first visible child is
 * a LongWeiboDetailCard, it shows the emotion toggle and fades it in by how far that child has
 * scrolled up; otherwise the toggle is hidden once the child is back above the offset.
 */
package com.weibo.app.movie.review.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollStateHandler extends Handler {

	final ReviewScrollListener listener;

	ScrollStateHandler(ReviewScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (listener.fragment.longWeibo
				&& msg.what == listener.scrollMessageWhat
				&& listener.fragment.listView.getChildAt(0).getClass().getName()
						.equalsIgnoreCase(
								"com.weibo.app.movie.weibo.card.LongWeiboDetailCard"
										+ "")) {
			int top = listener.fragment.listView.getChildAt(0).getTop();
			if (top < listener.headerOffset) {
				listener.fragment.emotionToggle.setVisibility(View.VISIBLE);
				// Example with offset -175 px and range -100 px: top -225 gives (-50)/(-100) = 0.5
				// alpha, while a top at or beyond -275 stays at 1.0.
				float yAlpha = top > listener.headerOffset + listener.fadeRange
						? (float) (top - listener.headerOffset) / (float) listener.fadeRange
						: 1.0f;
				listener.fragment.emotionToggle.setAlpha(yAlpha);
			} else {
				listener.fragment.emotionToggle.setVisibility(View.GONE);
			}
		}
	}
}
