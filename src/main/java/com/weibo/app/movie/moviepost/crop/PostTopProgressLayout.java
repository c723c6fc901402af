/*
 * Turns vertical drags into seek bar changes. A down shows the indicator and records Y. Each move
 * passes the Y change in pixels to the seek bar, which converts it to a value. An up schedules
 * message 10 on ProgressHandler to arrive after 1500 ms.
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.weibo.app.movie.R;

public class PostTopProgressLayout extends RelativeLayout {

	private boolean isHolding = false;
	private int lastY = 0;
	VerticalSeekBarNew seekBar;
	private Handler hideHandler = new ProgressHandler(this);
	private Context context;

	public PostTopProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	private void bindViews() {
		seekBar = (VerticalSeekBarNew) findViewById(R.id.vsb_sb_vertical);
		seekBar.hideIndicator();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int dealY = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// Claiming every event keeps the child seek bar from handling touches itself; this
		// layout's onTouchEvent drives it instead.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int dealY = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			seekBar.showIndicator();
			lastY = dealY;
			break;
		case MotionEvent.ACTION_MOVE:
			// Delta since the previous event, for example lastY 100 and y 130 sends +30 px; lastY
			// is then moved forward so deltas don't accumulate.
			seekBar.setCurValuePx(dealY - lastY);
			lastY = dealY;
			break;
		case MotionEvent.ACTION_UP:
			scheduleHide();
			break;
		}
		return true;
	}

	private void markHolding() {
		if (!isHolding) {
			isHolding = true;
		}
	}

	public void scheduleHide() {
		markHolding();
		// Dropping any pending message first restarts the 1500 ms delay, so repeated ups keep
		// pushing it back.
		if (hideHandler.hasMessages(10)) {
			hideHandler.removeMessages(10);
		}
		hideHandler.sendEmptyMessageDelayed(10, 1500);
	}
}
