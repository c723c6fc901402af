/*
 * Click handler for the add-photo tile of PostPicAdapter; each click opens the system image picker
 * through the adapter.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
    final PostPicAdapter adapter;

    AddPhotoClickListener(PostPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openGallery();
    }
}
