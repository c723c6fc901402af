/*
 * Callback given the index of a newly selected page.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

public interface PageSelectedListener {
	public void onPageSelected(int position);
}
