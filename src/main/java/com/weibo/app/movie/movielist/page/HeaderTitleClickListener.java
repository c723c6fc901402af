/*
 * Click handler that asks the host MovieListViewerActivity to go back; bindHeader attaches it to
 * the share icon view.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

class HeaderTitleClickListener implements View.OnClickListener {

	final MovieListHeaderFragment owner;
	HeaderTitleClickListener(MovieListHeaderFragment owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		((MovieListViewerActivity) owner.hostActivity).handleBack();
		
	}
	
}
