/*
 * Deletes one history entry from both the full list and the visible list. It then tells the remove
 * listener the row's label with clearAll false, tops up the visible list from the full one, and
 * refreshes.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;
import android.widget.TextView;

class HistoryItemRemoveListener implements android.view.View.OnClickListener {
    final SearchHistoryAdapter owner;
    final int position;
    final TextView labelView;

    HistoryItemRemoveListener(SearchHistoryAdapter adapter, int i, TextView label) {
        owner = adapter;
        position = i;
        labelView = label;
    }

    @Override
    public void onClick(View view) {
        // The same index is removed from both lists, which keeps them aligned because the visible
        // list is a leading slice of the full one.
        owner.allItems.remove(position);
        owner.visibleItems.remove(position);
        if (owner.allItems.size() <= 3) {
            owner.hasMore = false;
        }
        if (owner.removeListener != null) {
            owner.removeListener.onKeywordToggled(labelView.getText().toString(), false);
        }
        // Refill the visible list from the remaining history
        if (owner.allItems.size() > owner.visibleItems.size()) {
            // Example: all is [a,b,c,d] and visible is [a,b,c]. Removing index 1 leaves [a,c,d]
            // and [a,c], and then d is appended to visible.
            owner.visibleItems.add(owner.allItems.get(owner.visibleItems.size()));
        }
        owner.notifyDataSetChanged();
    }
}
