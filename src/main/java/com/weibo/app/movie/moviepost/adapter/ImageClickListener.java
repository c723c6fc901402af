/*
 * Handles taps on a poster in PostImagesAdapter's loaded list. A tap moves the selection mark to
 * the tapped position and reports the poster's photo_url to the adapter's toggle listener with
 * true.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

import com.weibo.app.movie.response.MoviePostPicResponse;

class ImageClickListener implements View.OnClickListener {
    final PostImagesAdapter adapter;
    final int position;
    final MoviePostPicResponse.PicInfo picInfo;

    ImageClickListener(PostImagesAdapter adapter, int position, MoviePostPicResponse.PicInfo picInfo) {
        this.adapter = adapter;
        this.position = position;
        this.picInfo = picInfo;
    }

    @Override
    public void onClick(View v) {
        if (adapter.lastSelectedPosition != position) {
            // 跳过选择当前张
            adapter.selectedPosition = position;
            // Both the tapped and the previously selected position are rebound, so the mark
            // appears on one and disappears from the other.
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(adapter.lastSelectedPosition);
            // The next tap is compared against this value, so tapping the same poster again does
            // nothing.
            adapter.lastSelectedPosition = adapter.selectedPosition;
            if (adapter.listener != null) {
                adapter.listener.onTextToggled(picInfo.photo_url, true);
            }
        }
    }
}
