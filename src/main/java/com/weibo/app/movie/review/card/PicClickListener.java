/*
 * Opens the full-screen image viewer on the card's image URLs, starting at the clicked image's
 * position within the card's imageViews.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;

class PicClickListener implements View.OnClickListener {

	final PicsMoiveReviewCardView cardView;

	PicClickListener(PicsMoiveReviewCardView cardView) {
		this.cardView = cardView;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a NetworkImageView for the cast; indexOf gives -1 if it is not
		// in imageViews.
		new ImageViewerLauncher(cardView.context, cardView.imageUrls, true, cardView.imageViews.indexOf((NetworkImageView) v)).launch();
	}
}
