/*
 * Forwards clicks to the head view's closeListener as the primary action. With no listener set,
 * the click does nothing.
 */
package com.weibo.app.movie.movie.page.view;

import android.view.View;

class HeadBottomClickListener implements View.OnClickListener {
    final PageHeadView headView;

    HeadBottomClickListener(PageHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (headView.closeListener != null) {
            headView.closeListener.onPrimaryAction();
        }
    }
}
