/*
 * Runnable that calls inflatePanel on its controller, so that step can be posted to a handler with
 * a delay.
 */
package com.weibo.app.movie.emotion;

class InflatePanelTask implements Runnable {
    final EmotionToggleController controller;

    InflatePanelTask(EmotionToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.inflatePanel();
    }
}
