/*
 * Posted 100 ms after switching to the keyboard, it asks the activity to show the soft input.
 */
package com.weibo.app.movie.sendcomment;

class ShowInputRunnable implements Runnable {
    final EmotionPanelController controller;

    ShowInputRunnable(EmotionPanelController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.toggleSoftInput(true);
    }
}
