/*
 * Waits until the header has been laid out with a non-zero height. It then unregisters itself and
 * installs a HeaderItemDecoration sized to that height, plus the vertical margins when the header
 * asks for them. A layout pass with height 0 is ignored, and the listener stays registered for the
 * next one.
 */
package com.weibo.app.movie.moviepost.utils;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final RecyclerViewHeader header;
	final RecyclerView recyclerView;

	HeaderLayoutListener(RecyclerViewHeader header, RecyclerView recyclerView){
		this.header = header;
		this.recyclerView = recyclerView;
	}

	@Override
	public void onGlobalLayout() {
		int headerHeight = header.getHeight();
		if (headerHeight > 0) {
			// only run once
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else {
				header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}

			// increase per-item offset with header margin
			if (header.includeMargins) {
				ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
				headerHeight += headerParams.topMargin + headerParams.bottomMargin;
			}

			// add item decoration on top for fake offset for the first elements.
			recyclerView.addItemDecoration(new HeaderItemDecoration(header, recyclerView.getLayoutManager(), headerHeight), 0);
		}
	}
}
