/*
 * Failure-view click handler that reloads the dialogue list as an initial load, so another failure
 * shows the error view again.
 */
package com.weibo.app.movie.moviepost;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final MoviePostListActivity listActivity;

    RetryClickListener(MoviePostListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onClick(View v) {
        listActivity.loadDialogues(true);
    }
    
}
