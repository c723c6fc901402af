package com.weibo.app.movie.moviepost.crop;

import android.graphics.Paint;

import com.weibo.app.movie.util.MovieUtils;

/**
 * Sizes are in px, converted from dp. position is the indicator's center y and is rewritten on
 * each draw.
 */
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
        gap = MovieUtils.dpToPx(2);
        tickLength = MovieUtils.dpToPx(7);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(view.highlightColor);
        indicatorPaint.setStrokeWidth(MovieUtils.dpToPx(1));

        position = 0;
        outerRadius = MovieUtils.dpToPx(10);
        tickInset = MovieUtils.dpToPx(4);
    }
}
