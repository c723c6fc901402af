/*
 * Fills the rank screen's hint with the key plus a fixed suffix and passes the description to the
 * activity's footer text setter.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.movielist.square.adapter.KeyValueListener;

class RankTitleListener implements KeyValueListener {

    final MovieListSquareRankActivity activity;

    RankTitleListener(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String key, String desc) {
        this.activity.hintView.setText(key + "更新");
        this.activity.setDescriptionText(this.activity.footerDescView, desc);
    }
}
