package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot layout listener of a MovieCardViewHolder card: it unregisters itself after the row's
 * first layout pass.
 */
class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MovieCardViewHolder holder;
    final View view;

    CardLayoutListener(MovieCardViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
