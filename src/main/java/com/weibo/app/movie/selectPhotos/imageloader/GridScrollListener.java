/*
 * Requests the next page of film photos when scrolling settles with the last grid item visible;
 * ScrollPageCallback then appends that page to the fragment and advances its page counter.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.widget.AbsListView;

import com.weibo.app.movie.sendcomment.FilmPhotoManager;

class GridScrollListener implements AbsListView.OnScrollListener {
    final SelectPhotosFragment fragment;
    final boolean loadMore;

    GridScrollListener(SelectPhotosFragment selectPhotosFragment, boolean loadMore) {
        this.fragment = selectPhotosFragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state counts, so a scroll that settles on the last item asks for one page;
        // loadMore is fixed when the listener is built and never changes.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1
                && loadMore) {
            FilmPhotoManager.getInstance().loadPhotos(fragment.filmId,
                    fragment.page, new ScrollPageCallback(this));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
}
