package com.weibo.app.movie.sendcomment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Refreshes the score label while a finger is down or moving on the rating bar.
 */
class RatingTouchListener implements View.OnTouchListener {
    final SendCommentActivity activity;
    
    RatingTouchListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                activity.updateScoreText(activity.ratingBar.getRating());
                break;
            default:
                break;
        }
        // Returning false leaves the event to the RatingBar itself. This listener runs before the
        // bar applies the touch, so the label shows the rating as it stood.
        return false;
    }
}
