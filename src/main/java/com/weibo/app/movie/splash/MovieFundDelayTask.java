/*
 * Blocks the thread it runs on until at least 5000 ms have passed since startTime, then calls
 * onTimeout on MovieFundActivity.
 */
package com.weibo.app.movie.splash;

class MovieFundDelayTask implements Runnable {

    final MovieFundActivity activity;
    final long startTime;

    MovieFundDelayTask(MovieFundActivity activity, long currentTime) {
        this.activity = activity;
        this.startTime = currentTime;
    }

    @Override
    public void run() {
        activity.getApplication();
        long currentTime = System.currentTimeMillis();
        long loadTime = currentTime - startTime;
        // For example, a task started 1200 ms earlier sleeps 3800 ms. If 5000 ms have already
        // passed, onTimeout is called at once.
        if (loadTime < 5000L) {
            try {
                Thread.sleep(5000L - loadTime);
            } catch (InterruptedException e1) {
                // An interrupt ends the wait early. The flag is cleared and onTimeout still runs,
                // just sooner.
                Thread.interrupted();
            }
        }
        activity.onTimeout();
    }

}
