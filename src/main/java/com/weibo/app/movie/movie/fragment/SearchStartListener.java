/*
 * Opens SearchActivity for a result from AllFilmFragment's search header, passing type_page 11
 * with the fragment's mode and date. It overrides the slide transition and sends a click report
 * only when the screen was opened from the movie menu.
 */
package com.weibo.app.movie.movie.fragment;

import android.content.Intent;

import com.weibo.app.movie.R;
import com.weibo.app.movie.gridview.pulltorefresh.internal.OnChooseListener;
import com.weibo.app.movie.movielist.square.SearchActivity;
import com.weibo.app.movie.util.ActionReporter;

class SearchStartListener implements OnChooseListener {
    final AllFilmFragment aff;

    SearchStartListener(AllFilmFragment aff) {
        super();
        this.aff = aff;
    }

    // 启动搜索页面
    @Override
    public void onChoose() {
        Intent searchIntent = new Intent();
        searchIntent.setClass(aff.hostActivity, SearchActivity.class);
        searchIntent.putExtra("type_page", 11);
        searchIntent.putExtra("type_action", aff.mode);
        searchIntent.putExtra("date", aff.filterDate);
        // Started from the host activity rather than the fragment, so the result goes to the
        // activity's onActivityResult. 11001 is the request code that
        // AllFilmFragment.onActivityResult checks.
        aff.hostActivity.startActivityForResult(searchIntent,
                11001);
        aff.hostActivity.overridePendingTransition(R.anim.anim_slide_in_bottom,
                R.anim.anim_slide_out_top);
        if (aff.fromMovieMenu) {
            ActionReporter.reportActionWithParam("click_pagelist_addfilm",
                    null);
        }

    }
}
