/*
 * Precomputes the shade grid: two columns and two rows of lines, a 1 dp anti-aliased paint in the
 * parsed color, and cell sizes of dimension divided by count plus one. For example, 720 gives 240,
 * with integer division dropping any remainder.
 */
package com.weibo.app.movie.moviepost.crop;

import android.graphics.Color;
import android.graphics.Paint;

import com.weibo.app.movie.util.MovieUtils;

public class ShadeGrid {
	final ScaleImageViewShade shadeView;
	private int gridColor;
	private int lineWidth;
	public int columns;
	public int rows;
	public int cellWidth;
	public int cellHeight;
	public Paint gridPaint;

	public ShadeGrid(ScaleImageViewShade shadeView, int width, int height) {
		this.shadeView = shadeView;
		gridColor = Color.parseColor("#50ffffff");
		lineWidth = MovieUtils.dipToPx(1);
		columns = 2;
		rows = 2;
		cellWidth = width / (columns + 1);
		cellHeight = height / (rows + 1);
		gridPaint = new Paint();
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(lineWidth);
		gridPaint.setColor(gridColor);
	}
}
