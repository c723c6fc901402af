/*
 * Loads the user's earlier score for this film into the activity when the score request succeeds.
 */
package com.weibo.app.movie.sendcomment;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieReviewScoreResponse;

class ScoreResponseListener implements Response.Listener {
    final SendCommentActivity activity;
    
    ScoreResponseListener(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object response) {
        onScoreLoaded((MovieReviewScoreResponse) response);
    }
    
    public void onScoreLoaded(MovieReviewScoreResponse response) {
        // A null response changes nothing.
        if (response == null) {
            return;
        }
        // review_score is on the 0–10 scale and the bar shows half of it, e.g. 7 becomes 3.5
        // stars. setRating then triggers RatingChangeListener, which refreshes the label and the
        // send button.
        activity.score = response.review_score;
        float ratingScore = response.review_score / 2f;
        activity.ratingBar.setRating(ratingScore);
    }
}
