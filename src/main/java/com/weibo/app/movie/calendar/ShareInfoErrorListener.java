package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

/**
 * A failed share-info request leaves the cached info as it was.
 */
class ShareInfoErrorListener implements Response.ErrorListener {
    final CalendarShareData data;

    ShareInfoErrorListener(CalendarShareData data) {
        this.data = data;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieLog.error("CalendarShareData", "share info failed", error);
    }
}
