/*
 * Draws a filled bar one page wide under the ViewPager's current page and slides it with the
 * scroll offset. setViewPager makes this view the pager's page-change listener, so the pager's
 * callbacks set currentPage and positionOffset for onDraw. Each callback is then passed on to any
 * listener set here. When fading is on, onPageScrolled makes the bar opaque while the pager is
 * between pages and schedules fadeOutRunnable once it rests. All of this runs through invalidate,
 * post and removeCallbacks on the UI thread.
 */
package com.weibo.app.movie.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.app.movie.R;

/**
 * Draws a line under the current page of a ViewPager, following the scroll; with fading on, the
 * line fades out shortly after the pager comes to rest.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * The bar itself; the fade works by changing its alpha.
     */
    final ColorDrawable fadeDrawable;
    boolean isFading;
    int fadeStep;
    private final int fadeDelay;
    /**
     * One shared instance, so removeCallbacks can cancel the same runnable that postDelayed
     * queued.
     */
    final Runnable fadeOutRunnable = new FadeOutRunnable(this);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Kept from onPageScrollStateChanged so onPageScrolled and onPageSelected can tell dragging
     * and idle apart.
     */
    private int scrollState;
    private int currentPage;
    private float positionOffset;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Each attribute falls back to a resource default. fadeStep spreads 0xFF over fadeLength/30
     * steps: a length of 400 gives 13 steps of 19 (integer division), and any length under 60
     * gives a single step of 255 because of the Math.max floor.
     */
    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator);
        isFading = a.getBoolean(R.styleable.UnderlinePageIndicator_fades,
                res.getBoolean(R.bool.default_underline_indicator_fades));
        fadeDrawable = new ColorDrawable(a.getColor(R.styleable.UnderlinePageIndicator_selectedColor,
                res.getColor(R.color.default_underline_indicator_selected_color)));
        fadeDelay = a.getInteger(R.styleable.UnderlinePageIndicator_fadeDelay,
                res.getInteger(R.integer.default_underline_indicator_fade_delay));
        int fadeLength = a.getInteger(R.styleable.UnderlinePageIndicator_fadeLength,
                res.getInteger(R.integer.default_underline_indicator_fade_length));
        // Released after the last attribute read; nothing below reads it.
        a.recycle();
        // One step every 30 ms over the fade length.
        fadeStep = 0xFF / Math.max(fadeLength / 30, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A missing pager or adapter counts as zero pages, and nothing is drawn.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // If the adapter shrank below the remembered page, jump to the last page. setCurrentItem
        // invalidates, so the bar is drawn on the next pass instead of this one.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        // Example: width 300, no padding and 3 pages give pageWidth 100; on page 1 with offset 0.5
        // the bar spans 150 to 250.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        fadeDrawable.setBounds((int) left, getPaddingTop(), (int) (left + pageWidth), getHeight() - getPaddingBottom());
        fadeDrawable.draw(canvas);
    }

    public void setViewPager(ViewPager pager) {
        // Setting the same pager again does nothing, so the fade is not restarted.
        if (viewPager == pager) {
            return;
        }
        // Detaches from the old pager first, so its scrolling no longer moves this bar.
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        viewPager = pager;
        viewPager.setOnPageChangeListener(this);
        invalidate();
        // Posted rather than run, so it runs later on the UI thread, after this call returns.
        post(new ShowFadeRunnable(this));
    }

    /**
     * Also called from onDraw to clamp the page; it dereferences viewPager, so a pager must
     * already be set.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored before forwarding, because onPageScrolled reads it to hold off the fade while a
        // finger drags.
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        currentPage = position;
        positionOffset = offset;
        if (isFading) {
            // An offset above 0 means the pager is between two pages: any pending fade is
            // cancelled and the bar shown at full alpha.
            if (offset > 0) {
                removeCallbacks(fadeOutRunnable);
                fadeDrawable.setAlpha(0xFF);
            } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                // At rest (offset 0) and not being dragged, the fade is scheduled fadeDelay ms
                // later.
                postDelayed(fadeOutRunnable, fadeDelay);
            }
        }
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a scroll runs, onPageScrolled already tracks the position. Only a selection made
        // while idle is applied here, and then fadeOutRunnable runs at once.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            positionOffset = 0;
            invalidate();
            fadeOutRunnable.run();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
