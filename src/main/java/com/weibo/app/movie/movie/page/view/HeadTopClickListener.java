/*
 * Forwards clicks to the head view's closeListener as the secondary action. Clicks are dropped
 * while no listener is set.
 */
package com.weibo.app.movie.movie.page.view;

import android.view.View;

class HeadTopClickListener implements View.OnClickListener {
    final PageHeadView headView;

    HeadTopClickListener(PageHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (headView.closeListener != null) {
            headView.closeListener.onSecondaryAction();
        }
    }
}
