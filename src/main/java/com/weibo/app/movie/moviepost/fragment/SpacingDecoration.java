/*
 * Gives every grid cell the same 2.5 dp margin, converted to pixels, on all four sides, so two
 * neighbouring cells end up 5 dp apart.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weibo.app.movie.util.MovieUtils;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final PostImageFragment fragment;
    public int spacing = 0;
    public int padding = 0;

    public SpacingDecoration(PostImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int offset = MovieUtils.dipToPx(0.5f + 2.0f);
        outRect.set(offset, offset, offset, offset);
    }
}
