/*
 * One-shot global-layout callback for a PageHeadView. On the first layout pass it unregisters
 * itself, then fills the expandable description with the item's desc text.
 */
package com.weibo.app.movie.movie.page.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class DescLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PageHeadView headView;

    DescLayoutListener(PageHeadView headView) {
        this.headView = headView;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // Releases before Jelly Bean only have the older removeGlobalOnLayoutListener name.
        // Removing first stops later layout passes from setting the text again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            headView.headerImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            headView.headerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        headView.expandableDesc.setText(headView.item.desc);
    }
}
