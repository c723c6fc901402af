/*
 * Callback for a click on a gallery page, given its view and index.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

public interface ItemClickListener {

	public void onItemClick(View v, int position);

}
