/*
 * Receives the result of encoding the image. A non-empty string is submitted with the post text
 * unless the send was cancelled. An empty one shows a failure toast, re-enables the send button
 * and dismisses any progress dialog.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.weibo.app.movie.util.MovieUtils;

class PostSendCallback implements ResultCallback {

    private final Bitmap bitmap;
    private final PostBottomFragment fragment;

    PostSendCallback(PostBottomFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    public void onResult(String r) {
        if (!TextUtils.isEmpty(r)) {
            // A cancelled send submits nothing, and PostCancelListener has already reset the
            // button.
            if (!fragment.cancelled) {
                fragment.submitReview(fragment.filmId, fragment.dataSource.getText(), r, bitmap);
            }
        } else {
            MovieUtils.showToast("发送失败！");
            fragment.sendButton.setEnabled(true);
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }
}
