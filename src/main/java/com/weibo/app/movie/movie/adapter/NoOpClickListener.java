/*
 * Click handler whose onClick body is empty, so clicks on its view have no effect.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;

    NoOpClickListener(MovieRankSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
