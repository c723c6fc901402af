/*
 * Reports the keyword at a fixed row of the visible history to the adapter's select listener, and
 * does nothing when no listener is set.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class HistoryItemClickListener implements android.view.View.OnClickListener {
    final SearchHistoryAdapter owner;
    final int position;

    HistoryItemClickListener(SearchHistoryAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (owner.keywordListener != null) {
            owner.keywordListener.onKeywordSelected(owner.visibleItems.get(position));
        }
    }
}
