/*
 * Volley success callback for the screening-condition request. It casts the response to
 * MovieScreeningConditionResult, fills the shared static option lists once through
 * applyConditions, and then builds the activity's grids.
 */
package com.weibo.app.movie.movie;

import com.android.volley.Response;
import com.weibo.app.movie.movie.model.ScreeningCondition;
import com.weibo.app.movie.response.MovieScreeningConditionResult;
import com.weibo.app.movie.util.MovieLog;

class ConditionResponseListener implements Response.Listener {

    final ScreeningChooseActivity activity;

    ConditionResponseListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieScreeningConditionResult) response);
    }

    public void handleResult(MovieScreeningConditionResult result) {
        if (result != null) {
            // Any exception while applying the conditions or building the grids is logged and
            // swallowed, so the grids stay unfilled instead of crashing the screen; a null result
            // is ignored.
            try {
                ScreeningCondition condition = result.ranklist_category;
                ScreeningChooseActivity.applyConditions(condition);

                activity.populateGrids();
            } catch (Exception e) {
                MovieLog.error("ScreeningChooseActivity", "解析异常", e);
            }
        }
    }
}
