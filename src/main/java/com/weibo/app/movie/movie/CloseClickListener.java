/*
 * Closes ScreeningChooseActivity when its cancelButton text view is clicked, without setting a
 * result, so MovieRankFragment ignores the return; the close animation follows finish().
 */
package com.weibo.app.movie.movie;

import android.view.View;

import com.weibo.app.movie.R;

class CloseClickListener implements View.OnClickListener {

    final ScreeningChooseActivity activity;

    CloseClickListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
