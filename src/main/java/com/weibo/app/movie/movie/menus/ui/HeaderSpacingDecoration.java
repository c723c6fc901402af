/*
 * Adds top spacing to RecyclerView items in MovieMenuActivity. The first three adapter positions
 * are pushed down by the static actionBarHeight, and every other item gets a zero offset.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderSpacingDecoration extends RecyclerView.ItemDecoration {
    final MovieMenuActivity activity;

    HeaderSpacingDecoration(MovieMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        // Positions 0, 1 and 2 get the top inset. All later positions explicitly zero the rect.
        if (position < 3) {
            outRect.set(0, MovieMenuActivity.actionBarHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
