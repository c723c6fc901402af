/*
 * Runs 500 ms after a successful review upload. It closes the compose screen and, when the server
 * returned both a review id and at least one share picture, opens CommentShareActivity with them.
 */
package com.weibo.app.movie.sendcomment;

import android.content.Intent;
import android.widget.Toast;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieReviewAddResult;

class ReviewAddFinishRunnable implements Runnable {
    final ReviewAddResponseListener listener;
    final MovieReviewAddResult result;
    
    final Toast toast;
    
    ReviewAddFinishRunnable(ReviewAddResponseListener listener, MovieReviewAddResult result, Toast toast) {
        this.listener = listener;
        this.result = result;
        this.toast = toast;
    }
    
    @Override
    public void run() {
        listener.activity.finish();
        
        // Both a non-empty id and a non-empty share_pic list are needed; otherwise only the finish
        // and the slide-out transition happen.
        if (result.result != null && !result.result.isEmpty()
                && (result.share_info != null && !result.share_info.share_pic.isEmpty())) {
            Intent intent = new Intent(listener.activity.context, CommentShareActivity.class);
            intent.putExtra("extra_id", result.result);
            intent.putExtra("extra_url", result.share_info.share_pic.get(0).content);
            // True when the listener's comment field is non-empty. submitComment fills that field
            // with the title, so the flag tracks whether a title was entered.
            intent.putExtra("extra_longreview", !listener.comment.isEmpty());
            listener.activity.startActivity(intent);
        }
        
        listener.activity.overridePendingTransition(R.anim.activity_slide_in_top, R.anim.activity_slide_out_bottom);
        
        // Cancels the success toast that the listener showed.
        toast.cancel();
    }
}
