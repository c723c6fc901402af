/*
 * Executor task that sends message 1 to refreshHandler, so each shrink step runs on the handler's
 * thread.
 */
package com.weibo.app.movie.pulltorefresh;

class ScrollToTopRunnable
    implements Runnable
{

    final PullTouchListener outer;

    ScrollToTopRunnable(PullTouchListener pulltoucklistener)
    {
        outer = pulltoucklistener;
    }

    public void run()
    {
        outer.listView.refreshHandler.sendEmptyMessage(1);
    }
}
