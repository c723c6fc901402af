/*
 * Closes the card list screen on tap by finishing the Activity held in the owning screen's
 * activity field.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class CardListCloseClickListener implements View.OnClickListener {
    final ProfileCardListActivity activity;

    CardListCloseClickListener(ProfileCardListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.activity.finish();
    }
}
