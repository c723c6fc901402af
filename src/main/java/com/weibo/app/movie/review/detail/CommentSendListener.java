/*
 * Handles a successful comment post. It hides the keyboard and raises the comment count on
 * whichever header card the fragment shows. It then clears the input back to its default hint,
 * passes the result to the activity and re-enables the send button.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.CommentResult;
import com.weibo.app.movie.util.MovieUtils;

class CommentSendListener implements Response.Listener {
    final MovieReviewDetailActivity activity;

    CommentSendListener(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCommentResult((CommentResult) response);
    }

    public void handleCommentResult(CommentResult result) {
        MovieUtils.ignore("send comment success");
        this.activity.toggleSoftInput(false, this.activity.editBlogView, this.activity.getWindow());
        // Long and short posts keep separate card fields, so the count must be raised on the one
        // in use.
        if (this.activity.detailFragment.isLongWeibo()) {
            this.activity.detailFragment.getLongCard().incrementCommentCount();
        } else {
            this.activity.detailFragment.getShortCard().incrementCommentCount();
        }
        this.activity.editBlogView.setText("");
        this.activity.editBlogView.setHint("\u5199\u4e0b\u4f60\u7684\u60f3\u6cd5\u2026");
        // A null result still resets the input and button; only the activity callback is skipped.
        if (result != null) {
            this.activity.onCommentSent(result);
        }
        this.activity.sendButton.setEnabled(true);
        this.activity.sendButton.setImageResource(R.drawable.drawable_0116);
    }
}
