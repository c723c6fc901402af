/*
 * Handles the keyboard action key in the search box. Only IME_ACTION_SEARCH (3) is acted on. Empty
 * input shows a toast and the event is not consumed; otherwise the text is searched as a submitted
 * keyword and the event is consumed.
 */
package com.weibo.app.movie.movielist.square;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.weibo.app.movie.util.MovieUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != 3) {
            return false;
        }
        if (TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
            MovieUtils.showToast("请输入要搜索的内容！");
            return false;
        }
        this.activity.searchKeyword(this.activity.searchInput.getText().toString(), false);
        return true;
    }
}
