/*
 * List view that leaves horizontal drags to its rows and can slide a row's revealed view back to
 * its rest position. Interception is skipped once a gesture has moved more horizontally than
 * vertically. A move the list handles itself while swipe is enabled starts an animation that
 * returns the current row view to scroll 0.
 */
package com.weibo.app.movie.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.weibo.app.movie.util.MovieLog;

public class SwipeListView extends ListView {

	/**
	 * Set by callers; a hide that starts an animation clears it, so each enable allows one hide.
	 */
	public boolean swipeEnabled;
	private final int swipeThreshold = 100;
	private final int minMoveDistance = 10;
	private int mode = 0;
	private float lastX, lastY;
	private float totalDeltaX, totalDeltaY;
	private View currentView;
	private View previousView;
	private OnDismissCallback dismissCallback;
	private int rightViewWidth = 150;

	public SwipeListView(Context context) {
		super(context);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the dismiss callback.
	 * 
	 * @param dismissCallback
	 *            the callback to store
	 */
	public void setOnDismissCallback(OnDismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Down resets the summed travel so each gesture is judged on its own.
			totalDeltaX = totalDeltaY = 0f;
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = event.getX();
			float curY = event.getY();
			// Absolute steps are summed, so back-and-forth motion still counts, e.g. x moves of +5
			// and -5 add 10.
			totalDeltaX += Math.abs(curX - lastX);
			totalDeltaY += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			// Returning false leaves the gesture to the row instead of letting the list take it as
			// a scroll.
			if (totalDeltaX > totalDeltaY) {
				// swiping horizontally
				return false;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (swipeEnabled)
				hideRightView(currentView);
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Records the row view to hide; the one set before it is kept as previousView.
	 */
	public void setCurrentViewToDelete(View view) {
		previousView = currentView;
		currentView = view;
	}

	private void hideRightView(View rightView) {
		final String tag = "SwipeListView";
		MovieLog.warn(tag, "=========hiddenRight");
		// onTouchEvent passes currentView, so this runs only after a row view has been set.
		if (currentView != null && rightView != null) {
			// A new handler per call animates from the view's current scroll x back to 0.
			ScrollHandler scrollRight = new ScrollHandler(this);

			Message message = scrollRight.obtainMessage();
			message.obj = rightView;
			message.arg1 = rightView.getScrollX();
			message.arg2 = 0;
			message.sendToTarget();

			swipeEnabled = false;
		}
	}

	public void setRightViewWidth(int width) {
		this.rightViewWidth = width;
	}
}
