/*
 * Routes each touch on the view it is attached to into the activity's gestureDetector and returns
 * its result, so the view consumes the touch only when the detector does.
 */
package com.weibo.app.movie.profile;

import android.view.MotionEvent;
import android.view.View;

class ProfileTouchListener implements View.OnTouchListener {
	final ProfileUserActivity activity;

    ProfileTouchListener(ProfileUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
