/*
 * Posted 50 ms after the emotion panel hides, it asks the scroll view to lay out and redraw again.
 */
package com.weibo.app.movie.sendcomment;

class RelayoutRunnable implements Runnable {
    final EmotionPanelController controller;

    RelayoutRunnable(EmotionPanelController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.scrollView.requestLayout();
        controller.activity.scrollView.invalidate();
    }
}
