/*
 * Indicator geometry and paint for VerticalSeekBarNew, with sizes converted from dp to pixels. The
 * paint takes the owner's highlightColor, which the owner's field initializer sets before its
 * constructor builds this style. The owner recomputes position, the indicator's Y, on each draw.
 */
package com.weibo.app.movie.moviepost.crop;

import android.graphics.Paint;

import com.weibo.app.movie.util.MovieUtils;

class SeekBarStyle {
    public int gap;
    public int tickLength;
    public Paint indicatorPaint;
    public int outerRadius;
    public int position;
    public int tickInset;

    final VerticalSeekBarNew owner;

    public SeekBarStyle(VerticalSeekBarNew view) {
        owner = view;
        gap = MovieUtils.dipToPx(2);
        tickLength = MovieUtils.dipToPx(7);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(view.highlightColor);
        indicatorPaint.setStrokeWidth(MovieUtils.dipToPx(1));

        position = 0;
        outerRadius = MovieUtils.dipToPx(10);
        tickInset = MovieUtils.dipToPx(4);
    }
}
