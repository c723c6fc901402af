/*
 * Routes a tap on a grid cell to the pager's item listener. The delete cell calls onDeleteClicked,
 * a cell inside the data calls onItemClicked with the page-independent index from computeIndex,
 * and empty padding cells are ignored. Nothing happens while no listener is set.
 */
package com.weibo.app.movie.emotion;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens to the emotion grid item click event.
 *
 */
class EmotionGridItemClickListener implements AdapterView.OnItemClickListener {

    final EmotionPanelPager pager;

    EmotionGridItemClickListener(EmotionPanelPager pager) {
        this.pager = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pager.itemClickListener == null) {
            return;
        }

        // The cast requires the grid to be backed by an EmotionGridAdapter.
        EmotionGridAdapter adapter = (EmotionGridAdapter) parent.getAdapter();
        if (adapter.isDeleteSlot(position)) {
            pager.itemClickListener.onDeleteClicked();
        } else if (!adapter.isBeyondData(position)) {
            int actualPosition = adapter.computeIndex(position);
            pager.itemClickListener.onItemClicked(actualPosition);
        }
    }
}
