/*
 * Runs the pull gesture and its state machine around a view the subclass builds. The constructor
 * creates the header LoadingLayout and, unless the subclass keeps it in its list, adds it on top
 * and hides it with a negative top padding of its measured height. Both touch methods use
 * isReadyForPull and startDragIfPulled to begin a drag; pullEvent then turns finger travel into a
 * distance and moves state from RESET to PULL_TO_REFRESH to RELEASE_TO_REFRESH. Release either
 * enters REFRESHING and calls the refresh listener or resets. onRefreshComplete returns to RESET
 * and scrolls back to 0 through SmoothScrollRunnable.
 */
package com.weibo.app.movie.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.weibo.app.movie.R;
import com.weibo.app.movie.pulltorefresh.internal.LoadingLayout;

/**
 * A vertical layout holding a loading header and a refreshable view. A pull at the top (or, in
 * PULL_UP_TO_REFRESH mode, at the bottom) past the threshold and released starts a refresh and
 * calls the OnRefreshListener; onRefreshComplete() ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout
{

    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;
    /**
     * Finger travel is divided by this, so a 120 px drag counts as a 60 px pull.
     */
    private static final float FRICTION = 2.0F;

    protected T refreshableView;
    LoadingLayout headerLayout;
    private final boolean headerInList;
    /**
     * Measured once in the constructor; it stays 0 when the header lives in the list.
     */
    private int headerHeight;
    /**
     * 60 dp in pixels, e.g. 120 px at density 2; the pull limit whenever the header is in the list
     * or the pull is upward.
     */
    private final int threshold;
    private final int touchSlop;
    private PullToRefreshMode mode = PullToRefreshMode.PULL_DOWN_TO_REFRESH;
    /**
     * The end the current pull or refresh uses; copied from mode when a drag starts and restored
     * by resetHeader, it picks header or footer in currentLayout.
     */
    private PullToRefreshMode currentMode = PullToRefreshMode.PULL_DOWN_TO_REFRESH;
    private boolean pullToRefreshEnabled = true;
    int state = STATE_RESET;
    /**
     * Where the pull began; lastY is the latest finger position and pullEvent measures between the
     * two.
     */
    private float initialY;
    private float lastY;
    private boolean beingDragged;
    private OnRefreshListener onRefreshListener;
    private StateListener updateListener;
    private final Handler handler = new Handler();
    /**
     * At most one animation runs; smoothScrollTo stops the previous one before starting another.
     */
    private SmoothScrollRunnable scrollRunnable;

    public PullToRefreshBase(Context context)
    {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Pixels from 60 dp, so the pull needed is the same physical length on any screen.
        threshold = (int)(60 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // Called from this constructor, so an override must not rely on the subclass's own fields,
        // which are not yet initialized.
        headerInList = isHeaderInList();
        headerLayout = new LoadingLayout(context, PullToRefreshMode.PULL_DOWN_TO_REFRESH, a);
        // A subclass field assigned here keeps its value only if its declaration has no
        // initializer, since subclass initializers run after this constructor returns.
        refreshableView = createRefreshableView(context, attrs, a);
        a.recycle();
        if (!headerInList)
        {
            addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // UNSPECIFIED specs give the header's natural height before any layout pass, so the
            // padding can be set now.
            headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = headerLayout.getMeasuredHeight();
            // The negative top padding pushes the header above the visible area; pulling scrolls
            // the layout to negative y to reveal it.
            setPadding(0, -headerHeight, 0, 0);
        } else
        {
            // A header kept in the list has its content hidden so it takes no room until a pull
            // shows it.
            setContentShown(headerLayout, false);
        }
        // Height 0 with weight 1 makes the view fill the space left below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    }

    /** Creates the wrapped view; the typed array holds the PullToRefresh attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs, TypedArray a);

    /** True when the subclass's owner puts the header into the list itself (no header on top). */
    protected boolean isHeaderInList()
    {
        return false;
    }

    /** The layout shown at the bottom for PULL_UP_TO_REFRESH, or null. */
    protected LoadingLayout getFooterLayout()
    {
        return null;
    }

    public final T getRefreshableView()
    {
        return refreshableView;
    }

    public final LoadingLayout getHeaderLoadingLayout()
    {
        return headerLayout;
    }

    public void setMode(PullToRefreshMode mode)
    {
        this.mode = mode;
        // Changing the mode also ends any per-pull choice of end; the footer content is shown only
        // in pull-up mode.
        currentMode = mode;
        if (getFooterLayout() != null)
            setContentShown(getFooterLayout(), mode == PullToRefreshMode.PULL_UP_TO_REFRESH);
    }

    public final PullToRefreshMode getMode()
    {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener)
    {
        onRefreshListener = listener;
    }

    public void setUpdateListener(StateListener listener)
    {
        updateListener = listener;
    }

    /** Without pull-to-refresh the header on top is taken away, so it hides nothing above the view. */
    public void setPullToRefreshEnabled(boolean enabled)
    {
        pullToRefreshEnabled = enabled;
        // When the header lives in the list only the flag changes.
        if (!headerInList)
        {
            headerLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
            setPadding(0, enabled ? -headerHeight : 0, 0, 0);
        }
    }

    public final boolean isPullToRefreshEnabled()
    {
        return pullToRefreshEnabled;
    }

    public final boolean isRefreshing()
    {
        return state == STATE_REFRESHING;
    }

    public void setLoadingLayoutBg(int resId)
    {
        headerLayout.setBackgroundResource(resId);
        if (getFooterLayout() != null)
            getFooterLayout().setBackgroundResource(resId);
    }

    /** Shows the refreshing state without calling the listener; doScroll reveals the header. */
    public final void setRefreshing(boolean doScroll)
    {
        if (!isRefreshing())
            setRefreshingInternal(doScroll);
    }

    /**
     * Unlike setRefreshing it does not check the current state, and it never calls the refresh
     * listener.
     */
    public void setRefreshingInternal(boolean doScroll)
    {
        state = STATE_REFRESHING;
        LoadingLayout layout = currentLayout();
        setContentShown(layout, true);
        layout.showRefreshing();
        // Scrolling to -headerHeight reveals the whole header; it applies only to a pull-down with
        // the header on top.
        if (doScroll && currentMode == PullToRefreshMode.PULL_DOWN_TO_REFRESH && !headerInList)
            smoothScrollTo(-headerHeight);
        if (updateListener != null)
            updateListener.onStateChanged(true);
    }

    public final void onRefreshComplete()
    {
        // Nothing happens in RESET; ending a pull that never reached REFRESHING resets without
        // telling the update listener, which heard true only when refreshing began.
        if (state != STATE_RESET)
        {
            boolean wasRefreshing = state == STATE_REFRESHING;
            resetHeader();
            if (wasRefreshing && updateListener != null)
                updateListener.onStateChanged(false);
        }
    }

    public final void setHeaderScroll(int y)
    {
        scrollTo(0, y);
    }

    protected void resetHeader()
    {
        state = STATE_RESET;
        beingDragged = false;
        headerLayout.reset();
        if (headerInList)
            setContentShown(headerLayout, false);
        LoadingLayout footer = getFooterLayout();
        if (footer != null)
            footer.reset();
        // Restores the end chosen by setMode so the next pull starts from it.
        currentMode = mode;
        smoothScrollTo(0);
    }

    protected final void smoothScrollTo(int y)
    {
        // Stopping first keeps two animations from fighting over the scroll position; when already
        // at y nothing new is posted.
        if (scrollRunnable != null)
            scrollRunnable.stop();
        if (getScrollY() != y)
        {
            scrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
            handler.post(scrollRunnable);
        }
    }

    /** Hides or shows the contents of a layout that lives inside the list, so it takes no room. */
    static void setContentShown(LoadingLayout layout, boolean shown)
    {
        // Only the first child is toggled; the layout itself stays, and a layout with no children
        // is left alone.
        if (layout.getChildCount() > 0)
            layout.getChildAt(0).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private LoadingLayout currentLayout()
    {
        // Without a footer layout a pull-up still drives the header.
        if (currentMode == PullToRefreshMode.PULL_UP_TO_REFRESH && getFooterLayout() != null)
            return getFooterLayout();
        return headerLayout;
    }

    protected boolean isReadyForPullDown()
    {
        // A view that is not a list is ready only when it is not scrolled.
        if (!(refreshableView instanceof AbsListView))
            return refreshableView.getScrollY() == 0;
        AbsListView list = (AbsListView) refreshableView;
        Adapter adapter = list.getAdapter();
        // A null or empty adapter counts as ready, so an empty list can still be refreshed.
        if (adapter == null || adapter.isEmpty())
            return true;
        // Positions 0 and 1 both pass, but the first child's top must be at or below the list's
        // top edge; a top of -5 means partly scrolled, so not ready.
        if (list.getFirstVisiblePosition() <= 1)
        {
            View first = list.getChildAt(0);
            if (first != null)
                return first.getTop() >= 0;
        }
        return false;
    }

    protected boolean isReadyForPullUp()
    {
        // Views that are not lists can never be pulled up.
        if (!(refreshableView instanceof AbsListView))
            return false;
        AbsListView list = (AbsListView) refreshableView;
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty())
            return true;
        int last = list.getLastVisiblePosition();
        if (last >= list.getCount() - 1)
        {
            // getChildAt counts only visible children, so the index is last minus first, e.g. 25 -
            // 20 = child 5; that child's bottom must lie within the list.
            View lastChild = list.getChildAt(last - list.getFirstVisiblePosition());
            if (lastChild != null)
                return lastChild.getBottom() <= list.getHeight();
        }
        return false;
    }

    private boolean isReadyForPull()
    {
        // Uses mode, not currentMode, since no pull has picked an end yet.
        return mode == PullToRefreshMode.PULL_UP_TO_REFRESH ? isReadyForPullUp() : isReadyForPullDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // While disabled or refreshing every event goes to the children untouched.
        if (!pullToRefreshEnabled || isRefreshing())
            return false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
        {
            beingDragged = false;
            return false;
        }
        // Once dragging, every later event is intercepted so onTouchEvent receives it.
        if (action != MotionEvent.ACTION_DOWN && beingDragged)
            return true;
        switch (action)
        {
        case MotionEvent.ACTION_DOWN:
            // Down only records the start and is never intercepted, so children still get taps.
            if (isReadyForPull())
            {
                initialY = lastY = event.getY();
                beingDragged = false;
            }
            break;

        case MotionEvent.ACTION_MOVE:
            startDragIfPulled(event);
            break;
        }
        return beingDragged;
    }

    /** A move past the touch slop away from the ready end starts a pull. */
    private void startDragIfPulled(MotionEvent event)
    {
        // While not ready the start follows the finger, so the pull counts only from where the end
        // was reached.
        if (!isReadyForPull())
        {
            initialY = lastY = event.getY();
            return;
        }
        float y = event.getY();
        float dy = y - lastY;
        // Measured from lastY against the slop, e.g. a slop of 8: a 10 px move downward starts a
        // pull-down, 10 px upward is ignored.
        if (Math.abs(dy) > touchSlop
                && (mode == PullToRefreshMode.PULL_DOWN_TO_REFRESH && dy > 0
                        || mode == PullToRefreshMode.PULL_UP_TO_REFRESH && dy < 0))
        {
            // initialY is kept, so the distance includes the travel spent crossing the slop.
            lastY = y;
            beingDragged = true;
            currentMode = mode;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!pullToRefreshEnabled || isRefreshing())
            return false;
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Returning true only when ready keeps the rest of the gesture coming here.
            if (isReadyForPull())
            {
                initialY = lastY = event.getY();
                return true;
            }
            return false;

        case MotionEvent.ACTION_MOVE:
            // Without a child taking the down event, the moves come here before any interception.
            if (!beingDragged)
                startDragIfPulled(event);
            if (beingDragged)
            {
                lastY = event.getY();
                pullEvent();
                return true;
            }
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (beingDragged)
            {
                beingDragged = false;
                // A release past the limit without a listener resets like a short pull.
                if (state == STATE_RELEASE_TO_REFRESH && onRefreshListener != null)
                {
                    setRefreshingInternal(true);
                    onRefreshListener.onRefresh();
                } else
                {
                    resetHeader();
                }
                return true;
            }
            break;
        }
        return false;
    }

    private void pullEvent()
    {
        int distance;
        LoadingLayout layout = currentLayout();
        if (currentMode == PullToRefreshMode.PULL_DOWN_TO_REFRESH)
        {
            // Upward travel is clamped to 0; e.g. initialY 100, lastY 341 gives round(241 / 2) =
            // 121.
            distance = Math.round(Math.max(lastY - initialY, 0) / FRICTION);
            // Only a header on top is scrolled; negative y brings it down into view. A pull-up
            // changes state but scrolls nothing.
            if (!headerInList)
                setHeaderScroll(-distance);
        } else
        {
            distance = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
        }
        // With the header on top it must be pulled its full height, e.g. a 100 px header needs 200
        // px of finger travel.
        int limit = headerInList || currentMode == PullToRefreshMode.PULL_UP_TO_REFRESH ? threshold : headerHeight;
        if (distance != 0 && state == STATE_RESET)
        {
            state = STATE_PULL_TO_REFRESH;
            setContentShown(layout, true);
            layout.show();
        }
        // Dropping back below the limit returns to PULL_TO_REFRESH; going back to distance 0 does
        // not return to RESET.
        if (state == STATE_PULL_TO_REFRESH && distance >= limit)
        {
            state = STATE_RELEASE_TO_REFRESH;
            layout.releaseToRefresh();
        } else if (state == STATE_RELEASE_TO_REFRESH && distance < limit)
        {
            state = STATE_PULL_TO_REFRESH;
            layout.resetToPull();
        }
    }
}
