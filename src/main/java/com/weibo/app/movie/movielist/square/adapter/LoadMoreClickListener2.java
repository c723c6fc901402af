/*
 * On click, delegates to the search adapter's loadMoreData; the listener keeps no state beyond
 * that adapter reference.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;

class LoadMoreClickListener2 implements View.OnClickListener {
        final MovieSearchAdapter adapter;

        LoadMoreClickListener2(MovieSearchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            this.adapter.loadMoreData();
        }
}
