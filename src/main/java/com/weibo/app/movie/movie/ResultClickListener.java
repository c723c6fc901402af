/*
 * Click handler attached to the search input of SearchMovieResultActivity; it holds a reference to
 * that activity.
 */
package com.weibo.app.movie.movie;

import android.view.View;

class ResultClickListener implements View.OnClickListener {

    final SearchMovieResultActivity activity;

    ResultClickListener(SearchMovieResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
