/*
 * Runs a search when the keyboard's search action fires in SearchMovieResultActivity. It hides the
 * keyboard, resets the list to a cleared adapter and shows the empty view, then requests page 1
 * with up to 200 results for the typed text.
 */
package com.weibo.app.movie.movie;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchMovieResultActivity activity;

    SearchEditorActionListener(SearchMovieResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(
                        (v.getWindowToken()), 0);
            }

            // The adapter is set and cleared before the request, so old results are not shown
            // while new ones load.
            activity.resultList.setAdapter(activity.resultAdapter);
            activity.resultAdapter.clearList();

            activity.tipView.setVisibility(View.GONE);
            activity.showEmpty();
            activity.searchMovies(activity.searchInput.getText().toString(), 1, 200);
            consumed = true;
        }
        // Other editor actions return false, so the default handling still runs.
        return consumed;
    }
}
