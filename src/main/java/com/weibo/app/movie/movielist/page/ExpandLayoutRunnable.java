/*
 * Runs 100 ms after a shared card's poster result, before the 2000 ms capture. It reveals the QR
 * view and makes the content layout taller only when the card was created with showQrCode.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.util.MovieUtils;

class ExpandLayoutRunnable implements Runnable {

	final PosterImageListener outer;

	ExpandLayoutRunnable(PosterImageListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		if (outer.outer.showQrCode) {
			outer.outer.qrCodeView.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams contentLayoutParams = outer.outer.contentLayout
					.getLayoutParams();
			// The new height builds on the current height. For example, if dipToPx(179) gives 358
			// px, a 600 px layout becomes 958 px.
			contentLayoutParams.height = outer.outer.contentLayout.getHeight()
					+ MovieUtils.dipToPx(179);
			outer.outer.contentLayout
					.setLayoutParams(contentLayoutParams);
			outer.outer.contentLayout.requestLayout();
		}
		// Runs whether or not a QR code is shown, so the layout redraws in both cases.
		outer.outer.contentLayout.invalidate();
	}
}
