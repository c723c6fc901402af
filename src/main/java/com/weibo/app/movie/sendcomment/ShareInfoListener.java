/*
 * Receives the server's share info for a chosen channel. It passes that info to
 * ShareManager.shareContent along with the source and the saved image path from the activity, then
 * closes the progress dialog.
 */
package com.weibo.app.movie.sendcomment;

import android.os.Handler;

import com.android.volley.Response;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.ShareManager;

class ShareInfoListener implements Response.Listener<ShareInfoResponse> {
    final CommentShareActivity activity;
    final ShareTarget channel;
    /**
     * Holds the ShareSource passed to shareContent, while channel holds the ShareTarget.
     */
    final ShareSource shareTarget;

    ShareInfoListener(CommentShareActivity activity, ShareTarget channel,
                      ShareSource shareTarget) {
        this.activity = activity;
        this.channel = channel;
        this.shareTarget = shareTarget;
    }

    @Override
    public void onResponse(ShareInfoResponse response) {
        handleResponse(response);
    }

    /**
     * A null response, or one without share_info, shares nothing and closes the progress dialog.
     */
    public void handleResponse(final ShareInfoResponse response) {
        if (response != null && response.share_info != null) {
            ShareManager.shareContent(activity.context, this.channel,
                    this.shareTarget, response.share_info,
                    activity.filePath);
            // The dialog stays up for 1000 ms after the share call, on a Handler bound to the
            // calling thread's looper.
            Handler delayHandler = new Handler();
            delayHandler.postDelayed(new DismissProgressRunnable(this),
                    1000);
        } else {
            // Without share info, the dialog is dismissed at once on this thread.
            new DismissProgressRunnable(this).run();
        }
    }
}
