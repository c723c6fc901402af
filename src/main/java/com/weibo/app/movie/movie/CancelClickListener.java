/*
 * Closes ScreeningChooseActivity when the image view injected there as backButton is clicked,
 * setting no result, then applies the close animation, which has to follow finish().
 */
package com.weibo.app.movie.movie;

import android.view.View;

import com.weibo.app.movie.R;

class CancelClickListener implements View.OnClickListener {

    final ScreeningChooseActivity activity;

    CancelClickListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
