/*
 * Click handler for one filter item. Clicking a different item moves the adapter's selection,
 * redraws the row and passes the current type, country and year selections to the filter view's
 * callback.
 */
package com.weibo.app.movie.movielist.square.view;

import android.view.View;

class ScreeningItemClickListener implements View.OnClickListener {
    final ScreeningFilterAdapter adapter;
    final int position;

    ScreeningItemClickListener(ScreeningFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicking the item that is already selected does nothing, so the callback fires only on a
        // real change.
        if (position != adapter.selectedIndex) {
            adapter.selectedIndex = position;
            // The whole row is rebound so the old highlight clears and the new one appears.
            adapter.notifyDataSetChanged();
            if (adapter.filterView.selectionListener != null) {
                adapter.filterView.selectionListener.onScreeningChanged(adapter.filterView.getSelectedType(),
                        adapter.filterView.getSelectedCountry(),
                        adapter.filterView.getSelectedYear()
                );
            }
        }
    }
}
