/*
 * Receives Volley error callbacks for the search request on SearchMovieResultActivity; the handler
 * leaves every view of the activity unchanged.
 */
package com.weibo.app.movie.movie;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {

    final SearchMovieResultActivity activity;

    SearchErrorListener(SearchMovieResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
