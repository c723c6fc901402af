/*
 * Opens the image viewer over all of a detail card's image URLs, starting at the position of the
 * URL this listener was built with.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;

class LongWeiboImageClickListener implements View.OnClickListener {

    final LongWeiboDetailCard outer;
    final String url;

    LongWeiboImageClickListener(LongWeiboDetailCard outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // indexOf gives -1 when the URL is not in the card's list.
        new ImageViewerLauncher(
                this.outer.context,
                this.outer.imageUrls,
                true,
                this.outer.imageUrls
                        .indexOf(this.url))
                .launch();
    }
}
