/*
 * Lets the first child of a ScrollView be dragged past the top or bottom scroll edge at half the
 * finger's speed, then snaps it back when the touch ends. onTouchEvent passes each event to
 * handleTouch before normal scrolling runs. The first move at an edge records the child's layout
 * bounds in originalRect. A non-empty originalRect is what marks an offset that must be undone on
 * release or cancel.
 */
package com.weibo.app.movie.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    private View contentView;
    private Rect originalRect = new Rect();

    private boolean isPulling = false;
    private float lastY;


    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child is used; with no child, contentView stays null and onTouchEvent
            // skips bounce handling.
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }


    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float preY = lastY;
                final float nowY = ev.getY();
                // Positive when the finger moves up: lastY 300 and nowY 260 give deltaY 40.
                int deltaY = (int)(preY - nowY);
                // lastY may be left over from an earlier gesture, so the first move of a pull only
                // records lastY and shifts nothing.
                if (!isPulling) {
                    deltaY = 0;
                }

                lastY = nowY;

                if (isAtScrollEdge()) {
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }
                    // The child moves half the finger distance, using integer division: deltaY 40
                    // shifts it 20 px, and deltaY 1 shifts it 0.
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2,
                            contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }

                isPulling = true;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hasOffset()) {
                    resetPosition();
                }
                isPulling = false;
                break;
        }
    }

    public void resetPosition() {
        final TranslateAnimation animation = new TranslateAnimation(
                0.0F, 0.0F, contentView.getTop(), originalRect.top);
        animation.setDuration(200);
        contentView.startAnimation(animation);

        // Puts the child back on the recorded bounds at once, then empties originalRect so
        // hasOffset turns false and the next pull records fresh bounds.
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    public boolean hasOffset() {
        return !originalRect.isEmpty();
    }

    public boolean isAtScrollEdge() {
        final int scrollY = getScrollY();
        // This is the largest scroll offset, so the check matches only an exact top or exact
        // bottom position.
        final int height = contentView.getMeasuredHeight() - getHeight();
        return scrollY == 0 || scrollY == height;
    }

}
