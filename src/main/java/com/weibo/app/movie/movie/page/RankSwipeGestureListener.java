/*
 * Reacts to vertical flings on the rank page by calling detailFragment.showMoreLayout. Every
 * callback shown returns false, so the detector does not consume events through these methods.
 */
package com.weibo.app.movie.movie.page;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

class RankSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	private final MovieRankPageActivity activity;

	RankSwipeGestureListener(MovieRankPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		float velocityY) {
		try {
			// dipToPx(0.0F) sets the threshold, so any downward movement with nonzero vertical
			// speed counts. An upward fling below calls the same method, so both directions behave
			// the same.
			if (e2.getY() - e1.getY() > MovieUtils.dipToPx(0.0F)
				&& Math.abs(velocityY) > 0.0F) {
				MovieLog.info("MovieRankPageActivity", "下划");
				if (activity.detailFragment != null) {
					activity.detailFragment.showMoreLayout();
				}

			} else if (e1.getY() - e2.getY() > MovieUtils.dipToPx(0.0F)
				&& Math.abs(velocityY) > 0.0F) {
				MovieLog.info("MovieRankPageActivity", "上划");

				if (activity.detailFragment != null) {
					activity.detailFragment.showMoreLayout();
				}

			}
		} catch (Exception e) {
			// nothing
		}
		// Returning false leaves the fling unconsumed. Any exception thrown above is swallowed by
		// the empty catch.
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
		float distanceY) {

		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
