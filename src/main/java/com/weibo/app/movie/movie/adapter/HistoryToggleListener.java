/*
 * Switches the history between showing every entry and showing a cut-back list, based on the
 * footer label's current text. If the label matches the expand text, all entries become visible
 * and expanded is set; otherwise the list is cut back to the first three entries.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;
import android.widget.TextView;

class HistoryToggleListener implements android.view.View.OnClickListener {
    final SearchHistoryAdapter owner;
    final TextView label;

    HistoryToggleListener(SearchHistoryAdapter adapter, TextView labelView) {
        owner = adapter;
        label = labelView;
    }

    @Override
    public void onClick(View view) {
        // This literal equals the adapter's expandLabel text, so the check compares against
        // whatever getView last wrote into the footer.
        if (label.getText().toString().equals("\u5168\u90e8\u641c\u7d22\u8bb0\u5f55")) {
            owner.hasMore = true;
            owner.visibleItems.clear();
            owner.visibleItems.addAll(owner.allItems);
            owner.notifyDataSetChanged();
            owner.expanded = true;
        } else {
            owner.visibleItems.clear();
            if (owner.allItems.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    owner.visibleItems.add(owner.allItems.get(i));
                }
            }
            owner.hasMore = true;
            owner.notifyDataSetChanged();
        }
    }
}
