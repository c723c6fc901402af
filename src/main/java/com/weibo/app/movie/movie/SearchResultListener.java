/*
 * Applies a search response to SearchMovieResultActivity. A non-null result hides the tip view,
 * swaps the result adapter's list together with the current query text, redraws it and shows the
 * list. A null response, or one whose ranklist_search is null or empty, still shows the list but
 * with the tip view visible.
 */
package com.weibo.app.movie.movie;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.MovieSearchAllResult;
import com.weibo.app.movie.util.MovieLog;

import java.util.List;

class SearchResultListener implements Response.Listener<MovieSearchAllResult> {

    final SearchMovieResultActivity activity;

    SearchResultListener(SearchMovieResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MovieSearchAllResult result) {
        handleResult(result);
    }

    public void handleResult(MovieSearchAllResult result) {
        List<MovieRankFeed> tempList = null;
        try {
            if (result != null) {
                activity.tipView.setVisibility(View.GONE);
                tempList = result.ranklist_search;

                activity.resultAdapter.replaceList(tempList, activity.searchInput.getText().toString());
                activity.resultAdapter.notifyDataSetChanged();
                activity.showList();
            }

            // tempList stays null when result is null, so a missing response and an empty list
            // both end here with the tip shown.
            if (tempList == null || tempList.size() == 0) {
                activity.showList();
                activity.tipView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception from the views or the adapter is logged and swallowed, leaving the
            // screen as it was at the failing step.
            MovieLog.error("MovieSearchActivity", "解析异常", e);
        }
    }

}
