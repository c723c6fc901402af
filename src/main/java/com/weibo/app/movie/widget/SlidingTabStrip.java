/*
 * Draws the tab strip's selection indicator and the dividers between tabs on top of its child tab
 * views. Per-position colors come from a default provider or from one the caller sets.
 * setScrollPosition records the current page and its scroll fraction, and each draw slides and
 * blends the indicator between the current and next tab by that fraction. Setting indicator or
 * divider colors drops any custom provider.
 */
package com.weibo.app.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * ViewPager的头部条用到的View
 */
class SlidingTabStrip extends LinearLayout {

    // 头部条的底部边框宽度
    private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 2;

    // 头部条的底部边框颜色
    private final int borderColor;
    private final int selectedIndicatorThickness;

    // 默认提供一种颜色作为底部条指示颜色
    private final SimpleColorProvider defaultColorizer;

    private final Paint bottomBorderPaint;
    private final Paint indicatorPaint;
    private final Paint dividerPaint;

    /**
     * Fraction of the strip height used for each divider, clamped to 0..1 when drawn; 0.5 gives a
     * centered divider half the height.
     */
    private final float dividerHeight;

    private final int defaultBottomBorderThickness;

    private ColorProvider customColorizer;
    /**
     * Index of the current pager page; positionOffset is how far (0 to 1) it has scrolled toward
     * the next, and both are set together.
     */
    private int scrollPosition;

    private float positionOffset;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A LinearLayout skips onDraw by default; clearing this flag makes the indicator and
        // dividers get drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();

        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        final int themeForegroundColor = outValue.data;

        // The border and the default dividers use the theme foreground with alpha replaced, 38 and
        // 32 out of 255.
        this.borderColor = withAlpha(themeForegroundColor, (byte) 38);

        this.defaultColorizer = new SimpleColorProvider();
        this.defaultColorizer.setIndicatorColors(0xFF33b5e5);
        this.defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 32));

        this.selectedIndicatorThickness = (int) (0.0f * density);

        this.bottomBorderPaint = new Paint();
        this.bottomBorderPaint.setColor(this.borderColor);

        // 2 dips in pixels, e.g. 4 px at density 2; onDraw uses it as the indicator height.
        this.defaultBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);

        this.indicatorPaint = new Paint();
        this.dividerHeight = 0.5f;
        this.dividerPaint = new Paint();
        this.dividerPaint.setStrokeWidth((int) (density * 1.0f));
    }

    void setCustomColorizer(ColorProvider customColorizer) {
        this.customColorizer = customColorizer;
        invalidate();
    }

    void setIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        this.customColorizer = null;
        this.defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        this.customColorizer = null;
        this.defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    void setScrollPosition(int position, float positionOffset) {
        this.scrollPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // E.g. a height of 48 and a ratio of 0.5 give 24 px dividers.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, this.dividerHeight), 1f)
                * height);
        final ColorProvider colorizer = (this.customColorizer != null) ? this.customColorizer
                : this.defaultColorizer;

        // Draw indicator line
        if (childCount > 0) {
            // scrollPosition must be below the child count here, since this child's edges are
            // read.
            View selectedTitle = getChildAt(this.scrollPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = colorizer.getIndicatorColor(this.scrollPosition);

            // Blending and sliding happen only mid-scroll and only when a next tab exists.
            if (this.positionOffset > 0f && this.scrollPosition < getChildCount() - 1) {
                int nextColor = colorizer.getIndicatorColor(this.scrollPosition + 1);
                if (color != nextColor) {
                    // The next color is weighted by the offset, so at 0.25 the result is a quarter
                    // next color and three quarters current.
                    color = blendColors(nextColor, color, this.positionOffset);
                }

                // 滑动中根据偏移值在当前与下一个tab之间计算指示条位置
                View nextTitle = getChildAt(this.scrollPosition + 1);
                // The edges interpolate linearly, e.g. offset 0.5 with current left 0 and next
                // left 200 gives 100.
                left = (int) (this.positionOffset * nextTitle.getLeft() + (1.0f - this.positionOffset)
                        * left);
                right = (int) (this.positionOffset
                        * nextTitle.getRight() + (1.0f - this.positionOffset) * right);
            }

            this.indicatorPaint.setColor(color);

            // The indicator is a bar along the bottom edge.
            canvas.drawRect(left, height - this.defaultBottomBorderThickness, right, height,
                    this.indicatorPaint);
        }

        // Draw the divider
        final int dividerTop = (height - dividerHeightPx) / 2;
        // One divider per gap, at each tab's right edge, so the last tab gets none.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            this.dividerPaint.setColor(colorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), dividerTop, child.getRight(),
                    dividerTop + dividerHeightPx, this.dividerPaint);
        }
    }

    /**
     * Mixes each channel by ratio toward color1; Color.rgb sets full alpha, so the result is
     * opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);

        return Color.rgb((int) r, (int) g, (int) b);
    }

    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
