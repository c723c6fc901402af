/*
 * Closes SearchMovieResultActivity when its backButton text view is clicked, applying the close
 * animation directly after finish().
 */
package com.weibo.app.movie.movie;

import android.view.View;

import com.weibo.app.movie.R;

class ResultBackClickListener implements View.OnClickListener {

    final SearchMovieResultActivity activity;

    ResultBackClickListener(SearchMovieResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
