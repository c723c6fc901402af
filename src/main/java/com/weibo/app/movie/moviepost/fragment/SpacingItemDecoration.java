/*
 * Grid spacing decoration that gives every item the same inset on all four sides, converted from
 * 2.5dp to pixels on each call. Adjacent cells therefore sit 5dp apart, and the outer edges get
 * 2.5dp.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weibo.app.movie.util.MovieUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	public int spanCount = 0;
	public int spacing = 0;

	final PostStyleFragment fragment;

	public SpacingItemDecoration(PostStyleFragment fragment, int spanCount, int spacing) {
		this.fragment = fragment;
		this.spanCount = spanCount;
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// A fixed value independent of position or span, so every item gets the same offsets.
		int halfSpacing = MovieUtils.dipToPx(2.5f);

		int left = halfSpacing;
		int top = halfSpacing;
		int right = halfSpacing;
		int bottom = halfSpacing;
		outRect.set(left, top, right, bottom);
	}
}
