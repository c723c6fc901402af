/*
 * Shows a long toast from a worker thread by giving that thread its own Looper; Looper.loop
 * blocks, so run does not return unless that Looper is quit.
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    final MessageDisplayer owner;

    ToastRunnable(MessageDisplayer owner, Context context, String message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
