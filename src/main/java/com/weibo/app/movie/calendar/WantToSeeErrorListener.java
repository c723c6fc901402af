/*
 * Ends the adapter's current load with onLoadFinished(true) when the want-to-see list request
 * fails.
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WantToSeeErrorListener implements Response.ErrorListener {

    final MovieCalendarAdapter adapter;

    WantToSeeErrorListener(MovieCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.onLoadFinished(true);
    }
}
