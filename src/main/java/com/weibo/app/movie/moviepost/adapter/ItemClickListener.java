/*
 * Handles taps in PostPicAdapter's add-photo mode. Position 0 is the add tile and opens the
 * gallery. Any other position reads the item at position minus one as a local file path. If that
 * file exists, its absolute path goes to the selection listener; otherwise a toast is shown.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

import com.weibo.app.movie.util.MovieUtils;

import java.io.File;

class ItemClickListener implements View.OnClickListener {
    final PostPicAdapter adapter;
    final int position;

    ItemClickListener(PostPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.lastSelectedPosition == position) { // 跳过选择当前张
            return;
        }
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(adapter.lastSelectedPosition);
        // Selection is recorded before the branch below, so the add tile also becomes the selected
        // position, and a missing file still leaves its tile marked.
        adapter.lastSelectedPosition = adapter.selectedPosition;
        if (position == 0) {
            adapter.openGallery();
        } else {
            // The list has no entry for the add tile, so position 3 reads items index 2.
            File file = new File(((String)adapter.items.get(position-1)));
            if (!file.exists()) {
                MovieUtils.showToast("图片不存在！");
            } else {
                if (adapter.selectionListener != null) {
                    adapter.selectionListener.onPicSelected(file.getAbsolutePath());
                }
            }
        }

    }
}
