/*
 * RelativeLayout that draws a double frame over its own area: an outer stroked rectangle and an
 * inner one inset by padding, both in the color set with setRectColor.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.weibo.app.movie.util.MovieUtils;

/**
 * 类似bootstrap的框框效果，外面一层大框，距离padding，然后是小框
 *
 * 
 */
public class RectLayout extends RelativeLayout{

	private Paint paint;
	private int color = Color.WHITE;
	private int strokeWidth = MovieUtils.dipToPx(1.0F);
	private Rect rect = new Rect();
	private int padding = MovieUtils.dipToPx(7.0F);

	public RectLayout(Context context) {
		super(context);
		this.initPaint();
	}

	public RectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initPaint();
	}

	public void setRectColor(int color) {
		this.color = color;
		this.invalidate();
	}

	private void initPaint() {
		// A layout draws nothing of its own unless told to, and then onDraw would never run.
		setWillNotDraw(false);
		paint = new Paint();
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setColor(color);
		int w = getWidth();
		int h = getHeight();
		int i = 0;

		// Insets by half the stroke so the line stays inside the view. strokeWidth / 2 is integer
		// division, so a 3 px stroke gives an inset of 1 and ceil changes nothing.
		rect.bottom = h - (int) Math.ceil(strokeWidth / 2);
		rect.top = i + (int) Math.ceil(strokeWidth / 2);
		rect.left = i + (int) Math.ceil(strokeWidth / 2);
		rect.right = w - (int) Math.ceil(strokeWidth / 2);
		canvas.drawRect(rect, paint);

		// The inner frame reuses rect, shrunk by padding on each side.
		rect.top += padding;
		rect.bottom -= padding;
		rect.left += padding;
		rect.right -= padding;
		canvas.drawRect(rect, paint);
	}
}
