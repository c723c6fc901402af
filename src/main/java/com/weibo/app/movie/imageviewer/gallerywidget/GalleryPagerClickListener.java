/*
 * Click handler that reports a click to the pager's itemClickListener, if one is set, with the
 * current view and current page index.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

class GalleryPagerClickListener implements View.OnClickListener {

	final GalleryViewPager pager;
	
	GalleryPagerClickListener(GalleryViewPager pager) {
		this.pager = pager;
	}
	

	@Override
	public void onClick(View v) {
		if (pager.itemClickListener != null)
			pager.itemClickListener.onItemClick(pager.currentView, pager.getCurrentItem());
	}

}
