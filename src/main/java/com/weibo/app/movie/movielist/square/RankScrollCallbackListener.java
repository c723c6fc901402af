/*
 * Line-count hook for the rank search box's text.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

import com.weibo.app.movie.view.OnLineCountListener;

class RankScrollCallbackListener implements OnLineCountListener {

    final MovieListSquareRankActivity activity;

    RankScrollCallbackListener(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLineCountChanged(int lineCount) {
        // At two lines or fewer the footer is hidden but keeps its space and the text view is
        // disabled; more lines change nothing here.
        if (lineCount <= 2) {
            this.activity.footerImageView.setVisibility(View.INVISIBLE);
            this.activity.searchBox.getTextView().setEnabled(false);
        }

    }
}
