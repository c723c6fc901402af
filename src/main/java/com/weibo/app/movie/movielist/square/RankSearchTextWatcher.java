/*
 * Text watcher on the rank search box that shows or hides the footer icon around each edit.
 */
package com.weibo.app.movie.movielist.square;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RankSearchTextWatcher implements TextWatcher {

    final MovieListSquareRankActivity activity;

    RankSearchTextWatcher(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after beforeTextChanged, so once an edit is done the footer is visible whatever the
        // line count was.
        this.activity.footerImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Fewer than three lines before the edit hides the footer while keeping its space; three
        // or more show it.
        if (this.activity.searchBox.getTextView().getLineCount() < 3) {
            this.activity.footerImageView.setVisibility(View.INVISIBLE);
        } else {
            this.activity.footerImageView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
