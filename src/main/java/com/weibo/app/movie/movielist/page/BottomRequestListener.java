/*
 * Applies a successful bottom-button request. It shows the label and icon chosen by
 * BottomButtonRunnable, loading the icon through that runnable's ImageListener, and then runs an
 * extra step based on the button key.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.response.EmptyResult;

class BottomRequestListener implements Listener<EmptyResult> {
	final BottomButtonRunnable outer;

	final String text, icon;

	BottomRequestListener(BottomButtonRunnable outer, String text, String icon) {
		this.outer = outer;
		this.text = text;
		this.icon = icon;
	}

	@Override
	public void onResponse(EmptyResult response) {
		handleBottomResult(response);
	}

	public void handleBottomResult(EmptyResult result) {
		outer.titleView.setText(text);
		ImageManager.getInstance().loadImage(
				icon,
				outer.listener);
		// Keys are compared case-insensitively. "allwanttosee" refreshes the host activity's
		// want-to-see state. "follow" toggles hasFollowAction.
		if (outer.button.key.equalsIgnoreCase("allwanttosee")) {
			((MovieListViewerActivity) outer.cover.hostActivity).refreshWantToSee(true);
		} else if (outer.button.key.equalsIgnoreCase("follow")) {
			// Of the two key branches, only this one re-enables the parent view here.
			outer.cover.hasFollowAction = !outer.cover.hasFollowAction;
			((View) outer.titleView.getParent()).setEnabled(true);
		}
	}

}
