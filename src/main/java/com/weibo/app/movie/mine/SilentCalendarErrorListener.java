/*
 * Volley error listener for calendar requests that ignores every error, leaving the fragment's
 * current calendar state as it was.
 */
package com.weibo.app.movie.mine;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SilentCalendarErrorListener implements ErrorListener {

	final CalendarFragment owner;

	SilentCalendarErrorListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {

	}

    }
