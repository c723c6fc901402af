package com.weibo.app.movie.moviepost.fragment;

import android.net.Uri;

import com.weibo.app.movie.moviepost.adapter.OnTextToggleListener;

/**
 * Reports a grid pick as the selected image. photoUrl is parsed as a URI.
 */
class PhotoSelectListener implements OnTextToggleListener {

    private final PostImageFragment fragment;

    PhotoSelectListener(PostImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onTextToggled(String photoUrl, boolean toggle) {
        fragment.selectListener.onImageSelected(Uri.parse(photoUrl));
        // Cleared first, so only the current tab remembers a selection.
        fragment.positionMap.clear();
        fragment.positionMap.put(fragment.stageAdapter.getSelectedIndex(), fragment.photoAdapter.getSelectedPosition());
    }

}
