/*
 * When the filter-condition request fails, it falls back to the conditions cached in shared
 * preferences. With no usable cache and a load listener set, it hides the filter view and reports
 * onLoadStart.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.response.MovieScreeningConditionResult;

class ScreeningConditionErrorListener implements Response.ErrorListener {
    final ScreeningFilterView owner;

    ScreeningConditionErrorListener(ScreeningFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        final MovieScreeningConditionResult cached = owner.loadCache();
        // A cached result without ranklist_category counts as no cache, the same test the success
        // path uses.
        if (cached != null && cached.ranklist_category != null) {
            owner.bindConditions(cached);
        } else {
            if (owner.loadListener != null) {
                owner.hideIfShown();
                owner.loadListener.onLoadStart();
            }
        }
    }
}
