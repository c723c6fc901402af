/*
 * Routes every touch in the poster's top area to one of three targets, chosen at ACTION_DOWN from
 * the raw screen position. A touch inside the crop frame goes to ViewDragHelper and the image
 * container. A touch on the progress layout goes to that layout. Anything else goes to the cover
 * image and shows the shade grid. onInterceptTouchEvent claims each gesture and sets the target
 * flags, and onTouchEvent then forwards down, move and up to the chosen target, resetting the
 * flags on up. The cover, shade and progress views come from the parent through the setters after
 * inflation, so they must be set before the first touch. The class also sizes the title bar,
 * colors the mark and toggles a highlight on the crop frame.
 */
package com.weibo.app.movie.moviepost.crop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.util.MovieUtils;

public class PostTopDragLayout extends RelativeLayout {

	private Context context;
	private ImageView coverView;
	private ScaleImageViewShade shadeView;
	private PostTopProgressLayout progressLayout;
	int defaultSize = AppConfig.shortSide;
	private int pointerId = -1;
	ViewGroup imageContainer;
	ViewGroup cropFrame;
	ImageView markIcon;
	TextView titleText;
	private LinearLayout titleBar;
	/**
	 * Zero-dp inset that clampTop and clampLeft add to their bounds.
	 */
	int topMargin = MovieUtils.dipToPx(0);
	/**
	 * Part of the image container that clampTop and clampLeft keep inside this layout, in pixels
	 * converted from 40 dp.
	 */
	private int minVisibleSize = MovieUtils.dipToPx(40);
	ViewDragHelper dragHelper;
	int settleDuration = 1000;
	/**
	 * Time of the last move event; the next down compares against it in isWithinTapTimeout.
	 */
	private long lastTouchTime = 0;
	private boolean isLocked = false;
	boolean isTouchEnabled = false;
	private boolean isDragging = false;
	boolean isScrolling = false;
	private boolean isBackgroundHighlighted = false;
	private boolean isDragTouch = false;
	private boolean isProgressTouch = false;
	private boolean isShadeTouch = false;
	/**
	 * Set by any move in the current gesture; dispatchUpEvent reads it to decide whether a long
	 * press still counts as a click.
	 */
	private boolean hasMoved = false;
	int dragStartX;
	int dragStartY;

	private ViewConfiguration viewConfig;

	private long tapTimeout;

	public PostTopDragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDragHelper();
	}

	private void initDragHelper() {
		// dragCallback is an instance field initializer, so it is already built when the
		// constructor body calls this method.
		dragHelper = ViewDragHelper.create(this , 1.0f, dragCallback);

		viewConfig = ViewConfiguration.get(context);
		// System tap timeout in milliseconds, used both for the click test on up and for the down
		// check in isWithinTapTimeout.
		tapTimeout = ViewConfiguration.getTapTimeout();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children only exist after inflation, so lookups cannot happen in the constructor.
		bindViews();
		initListeners();
	}


	private void bindViews() {
		imageContainer = (ViewGroup) findViewById(R.id.rl_scaleImageContent);
		cropFrame = (ViewGroup) findViewById(R.id.layout_crop_frame);
		markIcon = (ImageView) findViewById(R.id.tv_movie_poster_top_mark);
		titleText = (TextView) findViewById(R.id.tv_movie_poster_top_title);
		titleBar = (LinearLayout) findViewById(R.id.titlebar_scale_area);

		titleText.setText(MoviePostActivity.getFilmName());
		// Passing BLACK selects the white mark drawable and a black title at 0.8 alpha.
		setColorMark(Color.BLACK);
	}

	private void initListeners() {
	}


	public void setCoverView(ImageView coverView) {
		this.coverView = coverView;
	}

	public void setShadeTable(ScaleImageViewShade shadeView) {
		this.shadeView = shadeView;
	}

	public void setProgressLayout(PostTopProgressLayout progressLayout) {
		this.progressLayout = progressLayout;
	}

	private ViewDragHelper.Callback dragCallback = new DragCallback(this);

	/**
	 * Keeps at least minVisibleSize of the container below the top edge, and keeps the container
	 * above the mark and title. Example: container 300, min 40, no padding gives minTop -260.
	 * Layout 1000, mark 30, title 40 gives maxTop 630. So 700 becomes 630 and -400 becomes -260.
	 */
	int clampTop(int top) {
		int minTop = (imageContainer.getHeight() > minVisibleSize ? -(imageContainer.getHeight() - minVisibleSize) : 0) + getPaddingTop() + topMargin;
		int maxTop = getHeight() - markIcon.getHeight() - titleText.getHeight() - imageContainer.getHeight();
		return Math.min(Math.max(top, minTop), maxTop);
	}

	/**
	 * Keeps minVisibleSize (or the whole width if narrower) on screen at either side; left padding
	 * is subtracted, not added. Example: layout 720, container 500, min 40 gives minLeft -460 and
	 * maxLeft 680.
	 */
	int clampLeft(int left) {
		int minLeft = (imageContainer.getWidth() > minVisibleSize ? -(imageContainer.getWidth() - minVisibleSize) : 0) - getPaddingLeft() + topMargin;
		int maxLeft = getWidth() - (imageContainer.getWidth() > minVisibleSize ? minVisibleSize : imageContainer.getWidth()) - topMargin;
		return Math.min(Math.max(left, minLeft), maxLeft);
	}

	public void setContentViewPosition(int left, int top) {
	}

	@Override
	public void computeScroll() {
		// Advances a settle animation started through ViewDragHelper and keeps requesting frames
		// until it reports it is done.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		// Raw coordinates are used because the hit rectangles below come from getLocationOnScreen.
		int xPos = (int) motionEvent.getRawX();
		int yPos = (int) motionEvent.getRawY();

		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Clears the previous gesture's target before classifying the new one.
			resetTouchState();
			Rect cropRect = getScreenRect(cropFrame);
			Rect progressRect = getScreenRect(progressLayout);
			// The crop frame is tested first, so where it overlaps the progress layout a drag
			// wins; a touch outside both falls to the shade path.
			if (cropRect.contains(xPos, yPos)) {
				isDragTouch = true;
			} else if (progressRect.contains(xPos, yPos)) {
				isProgressTouch = true;
			} else {
				isShadeTouch = true;
			}
		}

		if (isDragTouch) {
			// Feeds ViewDragHelper its down and move state; its answer is ignored because this
			// method decides interception itself.
			dragHelper.shouldInterceptTouchEvent(motionEvent);
		}

		// Returning true for every event keeps children from receiving touches directly; they get
		// them only through the manual forwarding in onTouchEvent.
		return true;
	}


	private Rect getScreenRect(View v) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		return new Rect(location[0], location[1], location[0] + v.getWidth(),
				location[1] + v.getHeight());
	}


	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// The drag helper sees each event before the per-action forwarding below.
		if (isDragTouch) {
			dragHelper.processTouchEvent(motionEvent);
		}

		switch (motionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dispatchDownEvent(motionEvent);
			break;
		case MotionEvent.ACTION_MOVE:
			dispatchMoveEvent(motionEvent);
			break;
		case MotionEvent.ACTION_UP:
			dispatchUpEvent(motionEvent);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger turns the gesture into a cover gesture (for example a pinch): the
			// drag and its highlight are dropped.
			if (motionEvent.getPointerCount() >= 2) {
				removeBackgroundHighlight();
				isDragTouch = false;
				isShadeTouch = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			int pointerCount = motionEvent.getPointerCount();
			// Pointer-up reaches the cover only when at most two fingers were down at that moment.
			if (pointerCount <= 2) {
				coverView.dispatchTouchEvent(motionEvent);
			}
			break;
		}
		return true;
	}

	private void dispatchDownEvent(MotionEvent event) {
		// A drag always forwards the down to the image container; the cover also gets it only when
		// more than tapTimeout has passed since the last move.
		if (isDragTouch) {
			long nowTime = System.currentTimeMillis();
			if (isWithinTapTimeout(nowTime)) {
			} else {
				coverView.dispatchTouchEvent(event);
			}
			imageContainer.dispatchTouchEvent(event);
		} else if (isProgressTouch) {
			progressLayout.dispatchTouchEvent(event);
		} else if (isShadeTouch) {
			coverView.dispatchTouchEvent(event);
			// The grid stays visible through a shade gesture and is hidden again in
			// dispatchUpEvent.
			shadeView.showGrid();
		}
	}

	private void dispatchMoveEvent(MotionEvent event) {
		// Stamped here so the next down can measure how long ago the last move was.
		lastTouchTime = System.currentTimeMillis();
		hasMoved = true;

		if (isDragTouch) {
			imageContainer.dispatchTouchEvent(event);
		} else if (isProgressTouch) {
			progressLayout.dispatchTouchEvent(event);
		} else if (isShadeTouch) {
			coverView.dispatchTouchEvent(event);
			shadeView.showGrid();
		}
	}

	private void dispatchUpEvent(MotionEvent event) {
		// The up is not forwarded to the image container on this path; only performClick reaches
		// it.
		if (isDragTouch) {
			// The click fires when the up comes within tapTimeout of the down, or when the
			// gesture had no move at all.
			if (event.getEventTime() - event.getDownTime() <= tapTimeout) {
				imageContainer.performClick();
			} else if (!hasMoved) {
				imageContainer.performClick();
			}
		} else if (isProgressTouch) {
			progressLayout.dispatchTouchEvent(event);
		} else if (isShadeTouch) {
			coverView.dispatchTouchEvent(event);
			shadeView.hideGrid();
		}

		// Runs after every up, whatever the target, so the next gesture starts with no highlight
		// and clean flags.
		removeBackgroundHighlight();
		resetTouchState();
	}

	private boolean isWithinTapTimeout(long nowTime) {
		// Example: with a 100 ms timeout and a last move 80 ms ago, this returns true.
		return nowTime - lastTouchTime <= tapTimeout;
	}

	private void resetTouchState() {
		isDragTouch = false;
		isShadeTouch = false;
		isProgressTouch = false;
		hasMoved = false;
	}

	public void showTitle() {
		// The title bar is 30 dp with the text shown and 17 dp with it gone; the layout params are
		// edited in place.
		titleBar.getLayoutParams().height = MovieUtils.dipToPx(30);
		titleText.setVisibility(View.VISIBLE);
	}

	public void hideTitle() {
		titleBar.getLayoutParams().height = MovieUtils.dipToPx(17);
		titleText.setVisibility(View.GONE);
	}

	public void setColorMark(int color) {
		if (markIcon != null) {
			// WHITE pairs the black mark with a white title at 0.5 alpha; any other color pairs
			// the white mark with a black title at 0.8 alpha.
			if (color == Color.WHITE) {
				markIcon.setImageResource(R.drawable.movie_poster_top_mark_black);
				titleText.setTextColor(Color.WHITE);
				titleText.setAlpha(0.5f);
			} else {
				markIcon.setImageResource(R.drawable.movie_poster_top_mark_white);
				titleText.setTextColor(Color.BLACK);
				titleText.setAlpha(0.8f);
			}
		}
	}


	public void highlightBackground() {
		// The flag avoids reloading the border drawable on repeated calls.
		if (!isBackgroundHighlighted) {
			isBackgroundHighlighted = true;
			cropFrame.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.border_csl));
		}
	}

	public void removeBackgroundHighlight() {
		if (isBackgroundHighlighted) {
			isBackgroundHighlighted = false;
			// Color 0 is fully transparent, which clears the border.
			cropFrame.setBackgroundColor(0);
		}
	}

	public void addLayoutChangeListener() {
		// Registers LayoutChangeListener with this layout so it can react when the crop frame lays
		// out again.
		cropFrame.addOnLayoutChangeListener(new LayoutChangeListener(this));
	}

	/**
	 * Each saved edge stays at -1 until saveBounds runs.
	 */
	int savedTop = -1;
	int savedLeft = -1;
	int savedRight = -1;
	int savedBottom = -1;

	/**
	 * Snapshots the crop frame's edges in this layout's coordinates.
	 */
	public void saveBounds() {
		savedLeft = cropFrame.getLeft();
		savedTop = cropFrame.getTop();
		savedRight = cropFrame.getRight();
		savedBottom = cropFrame.getBottom();
	}

}
