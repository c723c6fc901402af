/*
 * Touch listener that lets the user drag the calendar view between week and month heights.
 * Tracking starts on ACTION_DOWN, and a drag begins once the movement passes the touch slop; each
 * later move resizes the view through the controller by the finger's vertical change. On
 * ACTION_UP, settle picks WEEK or MONTH from the fling speed or from the height reached, then asks
 * the controller to animate to that mode's height. Both cancel and up reset the tracking state.
 */
package com.weibo.app.movie.calendar;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.squareup.timessquare.CalendarControllerConfig;

/**
 * Adds swipe gesture functionality to the {@link CalendarController2}
 */
public class CalendarSwipeTouchListener implements View.OnTouchListener {
    private static final String TAG = CalendarSwipeTouchListener.class.getSimpleName();

    private final CalendarController2 controller;
    private final View view;

    /**
     * downX and downY hold the press position for the slop and direction checks; prevX and prevY
     * hold the last handled move, which drives incremental resizing.
     */
    private float downY;
    private float prevY;
    private float downX;
    private float prevX;

    /**
     * One tracker serves the whole listener; it is obtained once and cleared on every reset.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private boolean enabled = true;
    private boolean tracking = false;
    private boolean dragging = false;
    /**
     * -1 until the constructor reads the scaled slop.
     */
    private int touchSlop = -1;

    // cache these vars to make calculations easier
    private int minHeight;
    /**
     * Copied from the controller at construction, so the thresholds below do not follow later
     * height changes.
     */
    private int maxHeight;
    private int weekThreshold;
    private int monthThreshold;

    private CalendarControllerConfig.Mode startMode;
    /**
     * True when the press lands below the calendar view's height; a drag that starts there must be
     * mostly vertical to begin.
     */
    private boolean startedBelow;
    /**
     * The direction of the latest move, not of the whole gesture; settle uses it for flings.
     */
    private boolean directionDown;

    public CalendarSwipeTouchListener(final CalendarController2 controller, final View view) {
        final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();

        this.view = view;
        this.controller = controller;

        minHeight = controller.minHeight;
        maxHeight = controller.maxHeight;
        // Thresholds sit at 35% and 65% of the height range. Example: min 100 and max 600 give
        // week 275 and month 425, so a drag from WEEK opens sooner than a drag from MONTH stays
        // open.
        weekThreshold = (int) (.35f * (maxHeight - minHeight)) + minHeight;
        monthThreshold = (int) (.65f * (maxHeight - minHeight)) + minHeight;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return handleTouch(view, motionEvent);
    }

    private boolean handleTouch(final View view, final MotionEvent motionEvent) {
        boolean handled = false;

        if (enabled) {

            final int action = motionEvent.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // A press during a running transition is ignored, and tracking stays false, so
                    // the rest of that gesture is skipped.
                    if (controller.getMode() != CalendarControllerConfig.Mode.TRANSITION) {
                        // The press is compared with the calendar view given to the constructor,
                        // not with the view receiving the event.
                        startedBelow = motionEvent.getY() > this.view.getHeight();
                        velocityTracker.addMovement(motionEvent);
                        tracking = true;
                        downY = motionEvent.getY();
                        prevY = downY;
                        downX = motionEvent.getX();
                        prevX = downX;
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (tracking) {
                        final float y = motionEvent.getY();

                        // When the controller declines this move nothing is updated, not even
                        // prevY.
                        if(!controller.shouldHandleDrag(downY, y)) {
                            break;
                        }

                        final float x = motionEvent.getX();
                        final float dYFromDown = Math.abs(downY - y);
                        final float dXFromDown = Math.abs(downX - x);

                        if (!dragging) {
                            // A drag starts only once vertical movement exceeds the slop outside a
                            // transition; startMode records the mode before the drag so settle can
                            // use it.
                            if (dYFromDown > touchSlop
                                    && controller.getMode() != CalendarControllerConfig.Mode.TRANSITION
                                    && (!startedBelow || dYFromDown > dXFromDown)) {
                                dragging = true;
                                startMode = controller.getMode();
                                controller.onDragStart();
                            } else {
                                break;
                            }
                        }

                        // at this point, we are definitely dragging.
                        final float yChangeFromLastY = y - prevY;
                        // An unchanged y counts as upward.
                        directionDown = y > prevY;

                        // The height changes by the delta since the last handled move, not since
                        // the press.
                        final int newViewHeight = (int) (this.view.getHeight() + yChangeFromLastY);
                        controller.setHeight(newViewHeight);
                        controller.onDragUpdate();

                        prevY = y;
                        prevX = x;
                        velocityTracker.addMovement(motionEvent);
                        // Events are consumed only while dragging, so taps and small movements
                        // reach other handlers.
                        handled = true;
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    reset();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    if (dragging) {
                        velocityTracker.addMovement(motionEvent);
                        // settle reads the tracker before reset clears it, so this order is
                        // required.
                        settle();
                        reset();
                        handled = true;
                    } else {
                        reset();
                    }
                    break;
                }
            }
        }

        return handled;
    }

    private void settle() {
        // A unit of 1 gives velocity in pixels per millisecond, so the 0.5 limit below equals 500
        // pixels per second.
        velocityTracker.computeCurrentVelocity(1);
        final float yVelocity = Math.abs(velocityTracker.getYVelocity());
        final boolean directionDown = this.directionDown;

        CalendarControllerConfig.Mode mode = null;
        // A fast fling is decided by its last direction alone: down opens the month view and up
        // collapses to week.
        if (yVelocity > .5f) {
            if (directionDown) {
                // month
                mode = CalendarControllerConfig.Mode.MONTH;
            } else {
                mode = CalendarControllerConfig.Mode.WEEK;
            }
        } else {
            // A slow release snaps by position, using the threshold that matches the starting
            // mode; any other start mode falls back to WEEK.
            if (startMode == CalendarControllerConfig.Mode.WEEK) {
                if (view.getHeight() > weekThreshold) {
                    mode = CalendarControllerConfig.Mode.MONTH;
                } else {
                    mode = CalendarControllerConfig.Mode.WEEK;
                }
            } else if (startMode == CalendarControllerConfig.Mode.MONTH) {
                if (view.getHeight() > monthThreshold) {
                    mode = CalendarControllerConfig.Mode.MONTH;
                } else {
                    mode = CalendarControllerConfig.Mode.WEEK;
                }
            } else {
                mode = CalendarControllerConfig.Mode.WEEK;
            }
        }

        if(mode == null) throw new IllegalStateException("Mode is NULL.");

        animateToMode(mode, view.getHeight(), null);
    }

    private void animateToMode(CalendarControllerConfig.Mode mode, final int currentHeight, Runnable postTasks) {
        // Duration is (min(max, current) - min) / (max - min) scaled by 300, so heights above the
        // maximum count as the maximum.
        long duration = (long) ((Math.min(controller.getMaxHeight(), currentHeight) - controller.getMinHeight())
                                / (controller.getMaxHeight() - controller.getMinHeight()) * 300.0F);
        final int goalHeight = controller.getHeightForMode(mode);
        
        controller.animateHeight(view, mode, duration, currentHeight, goalHeight);
    }

    private void reset() {
        // Clearing the tracker keeps one gesture's samples out of the next.
        velocityTracker.clear();
        dragging = false;
        tracking = false;
    }
}
