/*
 * Opens the image viewer with a single picture. That picture is the first large picture of the
 * card's item when any exist, otherwise the url given at construction.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;

import java.util.ArrayList;

class PicClickListener implements View.OnClickListener {
    final BPicWeiboCard card;
    final String url;

    PicClickListener(BPicWeiboCard bPicWeiboCard, String url) {
        card = bPicWeiboCard;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> pics = new ArrayList<String>();

        if (this.card.item.large_pics != null && !this.card.item.large_pics.isEmpty()) {
            pics.add(this.card.item.large_pics.get(0));
        } else {
            pics.add(this.url);
        }
        // The list holds one entry, so the viewer starts at index 0.
        ImageViewerLauncher launcher = new ImageViewerLauncher(
                this.card.context, pics, true, 0);
        launcher.launch();
    }
}
