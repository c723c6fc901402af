/*
 * Overlay that draws a grid splitting its area into thirds while visible. showGrid and hideGrid
 * flip the flag and redraw only when it changes. The grid's cell sizes are fixed at construction
 * from AppConfig.shortSide as a square, not from the view's measured size.
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.app.movie.AppConfig;

public class ScaleImageViewShade extends View {

	private boolean isGridVisible = false;
	private ShadeGrid grid;

	public ScaleImageViewShade(Context context, AttributeSet attrs) {
		super(context, attrs);
		int shortSide = AppConfig.shortSide;
		grid = new ShadeGrid(this, shortSide, shortSide);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isGridVisible) {
			drawVerticalLines(canvas);
			drawHorizontalLines(canvas);
		}
	}

	private void drawVerticalLines(Canvas canvas) {
		// Lines sit at cellWidth times 1 and 2; for example a short side of 720 gives cells of 240
		// and lines at x 240 and 480.
		for (int i = 1; i <= grid.columns; i++) {
			canvas.drawLine(grid.cellWidth * i, 0,
					grid.cellWidth * i, getHeight(), grid.gridPaint);
		}
	}

	private void drawHorizontalLines(Canvas canvas) {
		// Horizontal lines use the same spacing rule with cellHeight, spanning the current view
		// width.
		for (int i = 1; i <= grid.rows; i++) {
			canvas.drawLine(0, grid.cellHeight * i, getWidth(), grid.cellHeight
					* i, grid.gridPaint);
		}
	}

	public void showGrid() {
		if (!isGridVisible) {
			isGridVisible = true;
			invalidate();
		}
	}

	public void hideGrid() {
		if (isGridVisible) {
			isGridVisible = false;
			invalidate();
		}
	}
}
