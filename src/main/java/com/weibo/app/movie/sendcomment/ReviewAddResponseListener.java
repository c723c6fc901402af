/*
 * Handles a successful review upload. It shows a success toast and queues ReviewAddFinishRunnable
 * on delayHandler after 500 ms. It then reports the new score through MovieEvents and to the movie
 * page.
 */
package com.weibo.app.movie.sendcomment;

import android.widget.Toast;

import com.android.volley.Response;
import com.weibo.app.movie.movie.page.MoviePageFragment;
import com.weibo.app.movie.response.MovieReviewAddResult;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;

class ReviewAddResponseListener implements Response.Listener {
    final SendCommentActivity activity;
    final String comment;
    
    ReviewAddResponseListener(SendCommentActivity activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }
    
    @Override
    public void onResponse(Object response) {
        onReviewAdded((MovieReviewAddResult) response);
    }
    
    public void onReviewAdded(MovieReviewAddResult response) {
        // Any exception is ignored; whatever was posted before the failure still runs.
        try {
            Toast toast = MovieUtils.showToast("发送影评成功");
            // The toast goes to the runnable so that it can cancel the toast when the screen
            // closes.
            ReviewAddFinishRunnable finish = new ReviewAddFinishRunnable(this, response, toast);
            activity.delayHandler.postDelayed(finish, 500);
            // The score is on the 0–10 scale and is truncated to an int, e.g. 7.0 posts 7.
            MovieEvents.postFilmScore(activity.filmId, (int) activity.score, activity.isMyComment);
            MoviePageFragment.setRatingText(String.valueOf((int)activity.score));
            MoviePageFragment.highlightRating();
        } catch (Exception ex) {
            // eat
        }
    }
}
