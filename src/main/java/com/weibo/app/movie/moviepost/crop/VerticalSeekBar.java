/*
 * SeekBar drawn and touched vertically. Measure and size callbacks hand the superclass swapped
 * width and height, and drawing rotates the canvas by -90 degrees and shifts it by the height, so
 * the horizontal implementation draws along the vertical axis. Touch maps Y directly to progress,
 * with the top at maximum.
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// The superclass measures with swapped specs, and the result is swapped back so the view
		// reports a tall, narrow size.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas c) {
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Top is max and bottom is 0; for example max 100, height 400 and y 100 give 100 - 25
			// = 75.
			setProgress(getMax()
					- (int) (getMax() * event.getY() / getHeight()));
			// Re-runs the size callback so the superclass sees swapped dimensions again after the
			// progress change.
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			break;

		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}
}
