/*
 * Handles the back button on the long-review card: if the fragment is still attached to an
 * activity, it finishes that activity and then calls MovieUtils.restoreMainActivity.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;

import com.weibo.app.movie.util.MovieUtils;

class BackClickListener implements View.OnClickListener {
    final LongReviewDetailListener listener;

    BackClickListener(LongReviewDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener.fragment.getActivity() != null) {
            listener.fragment.getActivity().finish();
            MovieUtils.restoreMainActivity();
        }
    }
}
