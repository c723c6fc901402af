/*
 * Receives a page of the want-to-see list. A non-null result hands its list to the adapter's
 * appendItems, and a null result ends the load with onLoadFinished(false).
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;

class WantToSeeListener implements Response.Listener<ProfileWantToSeeMineResult> {

    final MovieCalendarAdapter adapter;

    WantToSeeListener(MovieCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(ProfileWantToSeeMineResult response) {
        handleResult(response);
    }

    public void handleResult(ProfileWantToSeeMineResult result) {
        if (result != null) {
            adapter.appendItems(result.list);
        } else {
            // false here, against true in WantToSeeErrorListener, separates a null result from a
            // request error.
            adapter.onLoadFinished(false);
        }
    }
}
