/*
 * Scroll callback for MovieMenuDialog's list that tests whether a downward scroll has reached
 * within four items of the end.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.support.v7.widget.RecyclerView;

class MenuScrollListener2 extends RecyclerView.OnScrollListener {
    final MovieMenuDialog dialog;

    MenuScrollListener2(MovieMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with 20 items, the test holds once the last visible position is 16 or more and
        // dy is positive.
        if (dialog.layoutManager.findLastVisibleItemPosition() >= dialog.layoutManager.getItemCount() - 4 && dy > 0) {
            // 不加载更多
        }
    }
}
