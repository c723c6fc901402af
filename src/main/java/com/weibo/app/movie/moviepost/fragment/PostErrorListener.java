/*
 * Handles a failed send by dismissing the progress dialog if one exists, showing a send-failed
 * toast, and re-enabling the send button so the user can try again.
 */
package com.weibo.app.movie.moviepost.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.weibo.app.movie.util.MovieUtils;

class PostErrorListener implements Response.ErrorListener {

    private final PostBottomFragment fragment;

    PostErrorListener(PostBottomFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError volleyError) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        MovieUtils.showToast("发送失败!");
        fragment.sendButton.setEnabled(true);
    }

}
