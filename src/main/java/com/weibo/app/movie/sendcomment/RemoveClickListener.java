/*
 * Delete icon handler that removes the photo stored in the clicked icon's tag from the grid
 * adapter.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;

    RemoveClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.remove(view.getTag());
    }
}
