/*
 * Cancels the share info request it was built with when the dialog it is attached to is cancelled,
 * for example by back press or a touch outside.
 */
package com.weibo.app.movie.sendcomment;

import android.content.DialogInterface;

import com.weibo.app.movie.request.ShareInfoRequest;

class RequestCancelListener implements DialogInterface.OnCancelListener {
    final CommentShareActivity activity;
    final ShareInfoRequest request;

    RequestCancelListener(CommentShareActivity activity, ShareInfoRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.cancel();
    }
}
