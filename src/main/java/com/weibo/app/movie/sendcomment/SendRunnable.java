/*
 * Runs the activity's comment submission, reached through the click listener that created it.
 */
package com.weibo.app.movie.sendcomment;

class SendRunnable implements Runnable {
    final SendClickListener outer;

    SendRunnable(SendClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.submitComment();
    }
}
