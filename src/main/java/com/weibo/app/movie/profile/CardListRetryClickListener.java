/*
 * Retry handler for the card list: it switches the state controller to loading first, then
 * rebuilds the adapter through setupAdapter to load again.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class CardListRetryClickListener implements View.OnClickListener {
    final ProfileCardListActivity activity;

    CardListRetryClickListener(ProfileCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stateController.showLoading();
        this.activity.setupAdapter();
    }
}
