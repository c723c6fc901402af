/*
 * Lets a horizontal swipe close ProfileUserActivity, judged only from the fling's start and end
 * points and its horizontal speed.
 */
package com.weibo.app.movie.profile;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ProfileFlingListener extends GestureDetector.SimpleOnGestureListener {
	final ProfileUserActivity activity;

    ProfileFlingListener(ProfileUserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float deltaY = Math.abs(e1.getY() - e2.getY());
            // deltaX is negative for a left-to-right move. A move from x 100 to 300 gives -200,
            // and with vertical travel of at most 200 and a speed over 200, the activity finishes.
            float deltaX = e1.getX() - e2.getX();
            // a fast, mostly horizontal left-to-right fling closes the screen
            if (!(deltaY > 200F) && !(deltaX > 50F && Math.abs(velocityX) > 200F)
                    && -deltaX > 50F && Math.abs(velocityX) > 200F)
                activity.finish();
        } catch (Exception exception) { }
        // Returns false in every case, so the fling is never reported as consumed; any exception
        // in the check is swallowed.
        return false;
    }
}
