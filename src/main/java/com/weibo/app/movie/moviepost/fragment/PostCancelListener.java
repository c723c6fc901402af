/*
 * Handles cancelling the progress dialog: it cancels any pending send request, marks the fragment
 * cancelled, and re-enables the send button.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.content.DialogInterface;

class PostCancelListener implements DialogInterface.OnCancelListener{

    private final PostBottomFragment fragment;

    PostCancelListener(PostBottomFragment fragment) {
        this.fragment = fragment;
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (fragment.request != null) {
            fragment.request.cancel();
        }
        // PostSendCallback checks this flag and skips submitReview if encoding finishes after the
        // cancel.
        fragment.cancelled = true;
        fragment.sendButton.setEnabled(true);
    }

}
