/*
 * Empty-state callback given to the hot keyword footer; onEmpty takes no action.
 */
package com.weibo.app.movie.movielist.square;

class EmptyFooterCallback implements HotSearchEmptyListener {
    final SearchActivity activity;

    EmptyFooterCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {

    }
}
