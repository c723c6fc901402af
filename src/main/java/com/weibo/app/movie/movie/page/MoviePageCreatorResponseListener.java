/*
 * Volley success callback for MoviePageCreatorActivity: it hides both status views, then gives the
 * result's director and actor lists to the creator adapter and refreshes it.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.response.MoviePageCreatorResult;
import com.weibo.app.movie.util.MovieLog;

class MoviePageCreatorResponseListener implements Response.Listener {

    final MoviePageCreatorActivity activity;

    MoviePageCreatorResponseListener(MoviePageCreatorActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object object) {
        handleResult((MoviePageCreatorResult) object);
    }

    public void handleResult(MoviePageCreatorResult result) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        // A null result leaves the page blank, because both status views were already hidden
        // above.
        if (result == null) {
            return;
        }
        // An exception from the adapter is logged and swallowed, so the views stay as set above.
        try {
            activity.creatorAdapter.setActors(result.director, result.actor);
            activity.creatorAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MovieLog.error("MoviePageCreatorActivity", "解析异常", e);
        }
    }
}
