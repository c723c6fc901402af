/*
 * Item decoration that adds horizontal gaps between items and wider margins at both ends, with no
 * vertical offsets.
 */
package com.weibo.app.movie.calendar;

import android.graphics.Rect;
import android.view.View;
import android.support.v7.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int halfSpacing;
    private int edgeSpacing;

    public SpacingItemDecoration(int spacing, int edgeSpacing) {
        // Each side of an inner item gets half, so two neighbours add up to the spacing; odd
        // values lose a pixel, so 15 gives 7 per side and a 14 px gap.
        this.halfSpacing = spacing / 2;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }

        int total = state.getItemCount();

        int left = halfSpacing;
        int right = halfSpacing;

        // With a single item only the left side gets edgeSpacing, because position 0 is checked
        // first.
        if (pos == 0) {
            left = edgeSpacing;
        } else if (total - 1 == pos) {
            right = edgeSpacing;
        }

        outRect.set(left, 0, right, 0);
    }
}
