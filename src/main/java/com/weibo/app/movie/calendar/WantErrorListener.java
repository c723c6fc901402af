/*
 * Reports a failed want request to the card's scroll callback as onWantChanged(false). With no
 * callback, the error is dropped.
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WantErrorListener implements Response.ErrorListener {

    final MovieCard card;

    final CalendarScrollCallback callback;

    WantErrorListener(MovieCard card, CalendarScrollCallback callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        if (callback != null) {
            callback.onWantChanged(false);
        }
    }
}
