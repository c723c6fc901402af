/*
 * Layout listener that cancels the edit screen when its view's bottom edge moves down.
 */
package com.weibo.app.movie.moviepost;

import android.view.View;

class KeyboardLayoutListener implements View.OnLayoutChangeListener {

    final MoviePostEditActivity editActivity;

    KeyboardLayoutListener(MoviePostEditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // An old right and bottom of zero mark the first layout, which is ignored. After that, a
        // larger bottom, for example 800 after 500, cancels.
        if ((oldRight != 0 || oldBottom != 0) && oldBottom < bottom) {
            editActivity.finishWithCancel();
        }
    }

}
