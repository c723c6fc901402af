/*
 * Click handler for the add-photo tile of PostImagesAdapter; each click starts the image picker
 * through the adapter's openGallery.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

class AddPhotoListener implements View.OnClickListener {
    final PostImagesAdapter adapter;

    AddPhotoListener(PostImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openGallery();
    }
}
