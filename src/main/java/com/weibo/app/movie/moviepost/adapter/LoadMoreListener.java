/*
 * Pages the poster list when the recycler view reports its last item visible. This happens only in
 * loaded-list mode, where the adapter's page counter is advanced and that page is requested.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.weibo.app.movie.moviepost.view.OnLastItemVisibleListener;

class LoadMoreListener implements OnLastItemVisibleListener {
    final PostImagesAdapter adapter;

    LoadMoreListener(PostImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLastItemVisible() {
        if (adapter.listLoaded) {
            adapter.page++;
            adapter.loadPage(adapter.page);
        }
    }
}
