package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot layout listener of a PageListItemHolder row: it unregisters itself after the row's
 * first layout pass.
 */
class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PageListItemHolder holder;
    final View view;

    ItemLayoutListener(PageListItemHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
