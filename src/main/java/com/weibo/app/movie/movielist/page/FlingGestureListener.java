/*
 * Closes the viewer activity on a mostly horizontal left-to-right fling.
 */
package com.weibo.app.movie.movielist.page;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener{

	final MovieListViewerActivity activity;
	FlingGestureListener(MovieListViewerActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			float verticalMaxOffset = 200;
			float horizontalMinOffset = 50;
			float horizontalMaxVelocity = 200;
			// More than 200 px of vertical travel means the gesture is not a horizontal swipe.
			if (Math.abs(e1.getY() - e2.getY()) > verticalMaxOffset) {
				return false;
			}
			if (e1.getX() - e2.getX() > horizontalMinOffset
					&& Math.abs(velocityX) > horizontalMaxVelocity) {
			}

			// a left-to-right swipe closes the screen
			if (e2.getX() - e1.getX() > horizontalMinOffset
					&& Math.abs(velocityX) > horizontalMaxVelocity) {
				// For example, x going from 100 to 180 (80 > 50) at speed 300 (> 200) closes the
				// screen.
				activity.finish();
			}
		} catch (Exception e) {
		}
		// Exceptions are swallowed, and the fling is never reported as consumed.
		return false;
	}
	
}
