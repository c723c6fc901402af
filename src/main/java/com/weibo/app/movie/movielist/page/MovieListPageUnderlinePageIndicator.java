/*
 * Draws a bar one page wide that follows the attached ViewPager and, when fading is on, fades it
 * after the pager settles. setViewPager makes this view the pager's page-change listener. Each
 * callback records the scroll state, page and offset, redraws, and then passes the event on to the
 * listener set with setOnPageChangeListener.
 */
package com.weibo.app.movie.movielist.page;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weibo.app.movie.R;

/**
 * The underline under the films page's pager: a bar one page wide that follows the pager and fades
 * out (IndicatorFadeRunnable) once the pager rests.
 */
public class MovieListPageUnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	boolean fades;
	int fadeStep;
	private final int fadeDelay;
	final Runnable fadeRunnable = new IndicatorFadeRunnable(this);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int scrollState;
	private int currentPage;
	private float positionOffset;

	MovieListPageUnderlinePageIndicator(Context context) {
		this(context, null);
	}

	public MovieListPageUnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = getResources();
		fades = res.getBoolean(R.bool.default_underline_indicator_fades);
		paint.setColor(res.getColor(R.color.default_underline_indicator_selected_color));
		fadeDelay = res.getInteger(R.integer.default_underline_indicator_fade_delay);
		// The fade length is cut into 30 ms ticks (at least one), and full opacity 255 is split
		// over them. With a length of 300 there are 10 ticks and a step of 25; with a length of 20
		// there are 0 ticks, raised to 1, so the step is 255.
		fadeStep = 0xFF / Math.max(res.getInteger(R.integer.default_underline_indicator_fade_length) / 30, 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			return;
		}
		// The content width is cut into one equal slot per page, and the bar starts at the current
		// page's slot plus the scroll fraction. With width 300, no padding and 3 pages, page 1 at
		// offset 0.5 gives slots of 100 and left = 150. The min keeps the bar inside the view if
		// the page count shrank.
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		float left = getPaddingLeft() + pageWidth * (Math.min(currentPage, count - 1) + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	public void setViewPager(ViewPager pager) {
		if (viewPager == pager) {
			return;
		}
		viewPager = pager;
		// This replaces whatever listener the pager had, which is why events are forwarded to the
		// listener stored in this view.
		viewPager.setOnPageChangeListener(this);
		invalidate();
		post(new IndicatorRedrawRunnable(this));
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		currentPage = position;
		positionOffset = offset;
		if (fades) {
			// A non-zero offset means a swipe is in progress, so a pending fade is cancelled and
			// the bar is shown fully opaque. Once the offset is back at 0 and the user is not
			// dragging, the fade is scheduled after fadeDelay.
			if (offset > 0) {
				removeCallbacks(fadeRunnable);
				paint.setAlpha(0xFF);
			} else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
				postDelayed(fadeRunnable, fadeDelay);
			}
		}
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only when the pager is idle does a selection move the bar directly and start the fade at
		// once; during a scroll, onPageScrolled already tracks the position.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			positionOffset = 0;
			invalidate();
			fadeRunnable.run();
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
