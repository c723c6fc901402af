/*
 * Adds a one-pixel divider after every item of a RecyclerView: below each row for a vertical list,
 * or to the right of each column for a horizontal one. getItemOffsets reserves that pixel in each
 * item's bounds, and onDraw paints a rectangle with the fixed paint into it, spanning the list's
 * padded width or height.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    // 1 = vertical list, 0 = horizontal list
    private int orientation = 1;
    /**
     * Divider thickness in pixels; it sets both the reserved offset and the drawn rectangle, so
     * the two stay equal.
     */
    private int dividerSize = 1;
    private Paint dividerPaint;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Only 1 or 0 are accepted; any other value fails construction.
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        initialDivider();
    }

    private void initialDivider() {
        dividerSize = 1;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#e4e6e8"));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any value other than 1 here means 0, since the constructor rejects the rest.
        if (orientation == 1) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The divider starts right after the child's bottom margin: a bottom of 100 and a
            // margin of 8 give a rectangle from y 108 to 109. Every attached child gets one, the
            // last included.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
