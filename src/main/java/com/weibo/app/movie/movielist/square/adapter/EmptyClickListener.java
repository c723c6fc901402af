/*
 * A click listener whose handler does nothing; it stores a search adapter that its code never
 * reads.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
        final MovieSearchAdapter adapter;

        EmptyClickListener(MovieSearchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
        }
}
