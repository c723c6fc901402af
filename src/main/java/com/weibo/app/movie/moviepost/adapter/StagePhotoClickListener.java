/*
 * Click handler for one stage tab. A click on the tab that is already selected does nothing.
 * Otherwise the selection moves, the listener gets the position, the tab name and the clicked
 * view, and all tabs redraw.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

import com.weibo.app.movie.moviepost.model.StagePhoto;

class StagePhotoClickListener implements View.OnClickListener {
    final int position;
    final StagePhotoAdapter adapter;

    StagePhotoClickListener(StagePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            if (adapter.listener != null) {
                adapter.listener.onStageSelected(position, adapter.items
                        .get(position).name, v);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
