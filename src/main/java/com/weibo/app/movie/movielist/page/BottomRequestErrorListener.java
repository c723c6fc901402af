/*
 * Re-enables the parent view that BottomButtonRunnable disabled before sending, so a failed
 * request leaves the button tappable again.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class BottomRequestErrorListener implements ErrorListener {
	final BottomButtonRunnable outer;

	BottomRequestErrorListener(BottomButtonRunnable outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		((View) outer.titleView.getParent()).setEnabled(true);
	}
}
