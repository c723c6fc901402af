/*
 * Deferred task posted by EmotionPanelController.showEmotionPanel; when it runs, it inflates or
 * reveals the emotion panel.
 */
package com.weibo.app.movie.review.detail;

class EmotionPanelShowRunnable implements Runnable {
    final EmotionPanelController controller;

    EmotionPanelShowRunnable(EmotionPanelController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.initEmotionPanel();
    }
}
