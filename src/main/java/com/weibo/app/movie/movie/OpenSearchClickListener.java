/*
 * Opens SearchActivity from MovieRankFragment's right-hand icon, starting it through the fragment
 * and applying the open animation on the host activity that onAttach stored.
 */
package com.weibo.app.movie.movie;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.square.SearchActivity;

class OpenSearchClickListener implements View.OnClickListener {
    final MovieRankFragment fragment;

    OpenSearchClickListener(MovieRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SearchActivity.class);
        fragment.startActivity(intent);
        fragment.activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
