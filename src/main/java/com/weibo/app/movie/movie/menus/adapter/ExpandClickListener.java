/*
 * Routes a click on the footer's toggle view to the adapter's no-argument onItemClick, which
 * subclasses override to handle footer taps.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

/**
 * click listener for ExpandableFooterHolder
 */
class ExpandClickListener implements View.OnClickListener {
    final ExpandableFooterHolder holder;

    ExpandClickListener(ExpandableFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.onItemClick();
    }
}
