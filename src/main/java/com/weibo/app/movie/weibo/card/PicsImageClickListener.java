/*
 * Opens the image viewer over a picture card's display URLs, starting at the index of the clicked
 * view in the card's image view list; the clicked view must be a NetworkImageView.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;

class PicsImageClickListener implements View.OnClickListener {

    final PicsWeiboCard card;

    PicsImageClickListener(PicsWeiboCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        new ImageViewerLauncher(this.card.context, this.card.displayUrls, true, this.card.imageViews.indexOf((NetworkImageView) v)).launch();
    }

}
