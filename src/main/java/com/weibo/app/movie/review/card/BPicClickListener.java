/*
 * Opens the image viewer on one picture, the URL given at construction, when the view this
 * listener is attached to is tapped, using the owning card's context.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;

import java.util.ArrayList;

class BPicClickListener implements View.OnClickListener {

    /**
     * The owner is used only for its context.
     */
    final BPicMovieReviewCardView owner;
    final String imageUrl;

    BPicClickListener(BPicMovieReviewCardView owner, String imageUrl) {
        this.owner = owner;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imageUrl);
        new ImageViewerLauncher(owner.context, imageUrls, true, 0).launch();

    }

}
