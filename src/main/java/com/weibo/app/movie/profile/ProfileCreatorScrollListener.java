/*
 * Reacts to the description's line count. At three lines or fewer, the expand button is removed
 * from layout and the text view is disabled; longer text leaves both unchanged.
 */
package com.weibo.app.movie.profile;

import android.view.View;

import com.weibo.app.movie.view.OnLineCountListener;

class ProfileCreatorScrollListener implements OnLineCountListener {
    final ProfileCreatorActivity activity;

    ProfileCreatorScrollListener(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLineCountChanged(int lineCount) {
        if(lineCount <= 3) {
            this.activity.expandButton.setVisibility(View.GONE);
            this.activity.descView.getTextView().setEnabled(false);
        }

    }
}
