/*
 * Keeps the activity's score at twice the star rating, on a 0–10 scale, and refreshes the score
 * label and send button.
 */
package com.weibo.app.movie.sendcomment;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final SendCommentActivity activity;
    
    RatingChangeListener(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.updateScoreText(rating);
        // For example, 3.5 stars becomes a score of 7. This also runs when ScoreResponseListener
        // sets the rating in code.
        float delta = rating * 2;
        if (delta != activity.score) {
            activity.score = delta;
        }
        activity.refreshSendButton();
    }
}
