/*
 * Click handler that shows the fragment's loading view and then reloads the movie page.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final MoviePageFragment fragment;

    RefreshClickListener(MoviePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading();
        fragment.reload();
    }
}
