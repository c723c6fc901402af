/*
 * Volley success handler for filter conditions: a response with ranklist_category is bound to the
 * filter view and then saved as the cache.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieScreeningConditionResult;

class ScreeningConditionListener implements Response.Listener<MovieScreeningConditionResult> {
    final ScreeningFilterView owner;

    ScreeningConditionListener(ScreeningFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(MovieScreeningConditionResult response) {
        handleResult(response);
    }

    public void handleResult(MovieScreeningConditionResult response) {
        if (response != null && response.ranklist_category != null) {
            owner.bindConditions(response);
            // Saving happens after binding, and bindConditions has already inserted the "全部"
            // entries, so the cached JSON holds them. Its first-name check then keeps a later bind
            // from adding a second one.
            owner.saveCache(response);
        } else {
            // A response without categories falls back to the cache, just as the error listener
            // does.
            final MovieScreeningConditionResult movieScreeningConditionResult = owner.loadCache();
            if (movieScreeningConditionResult != null && movieScreeningConditionResult.ranklist_category != null) {
                owner.bindConditions(movieScreeningConditionResult);
            } else {
                // Without a load listener nothing is hidden, and the view stays as it is.
                if (owner.loadListener != null) {
                    owner.hideIfShown();
                    owner.loadListener.onLoadStart();
                }
            }
        }
    }
}
