/*
 * Search result callback that always hides the empty hint once a search answers.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

class SearchLoadListener implements CardRefreshCallback<List<MovieRankFeed>> {

    final SearchActivity activity;

    SearchLoadListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MovieRankFeed> result) {
        this.activity.emptyHintLayout.setVisibility(View.GONE);
        // Success with a null or empty list, or failure code 3, shows the no-result text; other
        // failures add nothing, and the no-result text is never hidden here.
        if (result == null || result.size() == 0) {
            this.activity.noResultText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(int code) {
        if (code == 3) {
            this.activity.noResultText.setVisibility(View.VISIBLE);
        }

        this.activity.emptyHintLayout.setVisibility(View.GONE);
    }
}
