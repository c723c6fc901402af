/*
 * Volley error listener that discards every error, so a failed request leaves the fragment's views
 * unchanged.
 */
package com.weibo.app.movie.mine;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SilentErrorListener implements ErrorListener {

	final CalendarFragment owner;

	SilentErrorListener(CalendarFragment calendarFragment) {
		this.owner = calendarFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
    }
