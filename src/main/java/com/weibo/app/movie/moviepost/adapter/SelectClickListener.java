/*
 * Selection handler for PostPicAdapter's single mode. Every tap records the previous selection,
 * selects the tapped position and rebinds the whole list, including a tap on the current item.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final PostPicAdapter adapter;
    final int position;

    SelectClickListener(PostPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.lastSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
