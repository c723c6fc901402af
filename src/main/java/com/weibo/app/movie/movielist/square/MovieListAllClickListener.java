/*
 * Click listener bound to a MovieListAllActivity whose onClick does nothing for any view.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

class MovieListAllClickListener implements View.OnClickListener {
    final MovieListAllActivity activity;

    MovieListAllClickListener(MovieListAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
