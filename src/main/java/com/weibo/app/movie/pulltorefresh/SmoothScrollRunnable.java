/*
 * Animates the header scroll of a PullToRefreshBase from startValue toward endValue by reposting
 * itself on a Handler every 16 ms until it lands on endValue or stop is called.
 */
package com.weibo.app.movie.pulltorefresh;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable
    implements Runnable
{

    final PullToRefreshBase target;
    private boolean running;
    private long startTime;
    private int currentValue;
    private final Handler handler;
    private final int startValue;
    private final int endValue;
    private final Interpolator interpolator;
    public SmoothScrollRunnable(PullToRefreshBase target, Handler handler, int fromScrollValue, int toScrollValue)
    {
        this.target = target;

        running = true;
        // -1 marks that the first run has not yet recorded the start time.
        startTime = -1L;
        currentValue = -1;
        this.handler = handler;
        startValue = fromScrollValue;
        endValue = toScrollValue;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    // Moves the header scroll from startValue to endValue over 190 ms, one step per frame.
    public void run()
    {
        if(startTime == -1L)
        {
            startTime = System.currentTimeMillis();
        } else
        {
            // Elapsed time is scaled to thousandths of 190 ms and clamped to 0..1000; at 95 ms
            // that is 500, the interpolator returns 0.5, and moving from 0 to -100 gives deltaY 50
            // and currentValue -50.
            long duration = Math.max(Math.min(((System.currentTimeMillis() - startTime) * 1000L) / 190L, 1000L), 0L);
            int deltaY = Math.round((float)(startValue - endValue) * interpolator.getInterpolation((float)duration / 1000F));
            currentValue = startValue - deltaY;
            target.setHeaderScroll(currentValue);
        }
        if(running && endValue != currentValue)
            handler.postDelayed(this, 16L);
    }

    /**
     * Clears running and drops any queued post; a run already in progress will not repost.
     */
    public void stop()
    {
        running = false;
        handler.removeCallbacks(this);
    }
}
