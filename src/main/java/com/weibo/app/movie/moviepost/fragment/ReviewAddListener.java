/*
 * Completes a successful review post. It closes the progress dialog, sets the fragment background
 * from the posted bitmap, and passes the server result with the text to postText. It then
 * announces success and finishes the activity.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieReviewAddResult;
import com.weibo.app.movie.util.MovieEvents;

class ReviewAddListener implements Response.Listener<MovieReviewAddResult> {

    private final PostBottomFragment fragment;
    private final Bitmap bitmap;
    private final String text;

    ReviewAddListener(PostBottomFragment fragment, Bitmap bitmap, String text) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.text = text;
    }

    public void onResponse(MovieReviewAddResult response) {
        handleResult(response);
    }

    public void handleResult(MovieReviewAddResult response) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.setBackground(fragment.hostActivity, bitmap);
        // postText runs only when the response carries a result, but the success event and
        // finishing happen in either case.
        if (response != null && response.result != null) {
            fragment.postText(response.result, text);
        }

        MovieEvents.postMoviePostSuccess();

        // getActivity returns null once the fragment is detached, and an activity already
        // finishing is left alone.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }
}
