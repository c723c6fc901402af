package com.weibo.app.movie.moviepost.fragment;

import com.weibo.app.movie.response.MoviePostActionLineResponse;

/**
 * Reselects the row saved before the fragment was recreated and hands its line to the host.
 */
class SelectLineRunnable implements Runnable {
    private final PostTextResponseListener listener;
    private final MoviePostActionLineResponse response;

    SelectLineRunnable(PostTextResponseListener listener, MoviePostActionLineResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        int position = listener.position;
        if (position < 0 || position >= response.list.size()) {
            return;
        }
        listener.fragment.adapter.setSelectedPosition(position);
        // Row 0 of the list is the header.
        listener.fragment.listView.setSelection(position + 1);
        if (listener.fragment.listener != null) {
            listener.fragment.listener.onActorLineSelected(response.list.get(position));
        }
    }
}
