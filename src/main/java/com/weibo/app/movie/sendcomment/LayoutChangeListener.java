/*
 * On each layout change while the keyboard is the chosen input (mode 3), sets the scroll view's
 * bottom margin to the body resize layout's height.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;
import android.widget.RelativeLayout;

class LayoutChangeListener implements View.OnLayoutChangeListener {
    final SendCommentActivity activity;

    LayoutChangeListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // A zero height is skipped, so an unmeasured body leaves the margin unchanged. The scroll
        // view's params must be RelativeLayout.LayoutParams.
        if (activity.inputMode == 3
                && activity.bodyResizeLayout.getHeight() != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.scrollView.getLayoutParams();
            params.setMargins(0, 0, 0, activity.bodyResizeLayout.getHeight());
            activity.scrollView.setLayoutParams(params);
        }
    }
}
