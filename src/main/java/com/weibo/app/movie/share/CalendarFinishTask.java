/*
 * Closes the calendar share screen after the success toast has been visible for a while: it
 * cancels that toast, sets result code 300015, finishes the activity and plays the
 * push-out-to-bottom exit animation with no enter animation.
 */
package com.weibo.app.movie.share;

import android.widget.Toast;

class CalendarFinishTask implements Runnable {
    final CalendarShareListener listener;
    final Toast toast;
    
    CalendarFinishTask(final CalendarShareListener inListener,
        final Toast inToast) {
        listener = inListener;
        toast = inToast;
    }
    
    @Override
    public void run() {
        toast.cancel();
        listener.activity.setResult(300015);
        listener.activity.finish();
        listener.activity.overridePendingTransition(0,
            com.weibo.app.movie.R.anim.push_out_to_bottom);
    }
}
