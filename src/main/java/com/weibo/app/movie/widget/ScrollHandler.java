/*
 * Animates a view's horizontal scroll toward a target in small steps on the handler's thread. The
 * message that starts a run carries the view, start and target offsets. Each later step moves a
 * tenth of the distance, redraws the list and posts itself again every 10 ms until the target is
 * reached or passed.
 */
package com.weibo.app.movie.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {

    final SwipeListView listView;
    int scrollStep = 0;
    int targetX;
    int startX;
    View targetView;

    private boolean animating = false;

    ScrollHandler(SwipeListView listView) {
        this.listView = listView;
    }

    private void resetAnimation() {
        animating = false;
        scrollStep = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (scrollStep == 0) {
            if (animating) {
                return;
            }

            animating = true;

            targetView = (View) msg.obj;
            startX = msg.arg1;
            targetX = msg.arg2;

            // The step is a tenth of the distance, e.g. start 150 and target 0 give -15, so about
            // ten steps.
            scrollStep = (int) ((targetX - startX) * 10 * 1.0 / 100.0);
            if (scrollStep < 0 && scrollStep > -1) {
                scrollStep = -1;
            } else if (scrollStep > 0 && scrollStep < 1) {
                scrollStep = 1;
            }

            // Distances under 10 would give a zero step, so the view snaps straight to the target
            // instead.
            if (Math.abs(targetX - startX) < 10) {
                targetView.scrollTo(targetX, 0);
                resetAnimation();
                return;
            }
        }

        startX += scrollStep;

        boolean finish = (scrollStep > 0 && startX > targetX) || (scrollStep < 0 && startX < targetX);

        if (finish) {
            startX = targetX;
        }
        targetView.scrollTo(startX, 0);
        listView.invalidate();

        if (!finish) {
            this.sendEmptyMessageDelayed(0, 10);
        } else {
            resetAnimation();
        }
    }
}
