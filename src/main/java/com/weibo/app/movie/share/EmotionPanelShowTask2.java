/*
 * Delayed step that EmotionPanelController.showEmotionPanel posts; when it runs, it inflates or
 * reveals the emotion panel.
 */
package com.weibo.app.movie.share;

class EmotionPanelShowTask2 implements Runnable {
    final EmotionPanelController controller;
    
    EmotionPanelShowTask2(final EmotionPanelController inController) {
        controller = inController;
    }
    
    @Override
    public void run() {
        controller.inflateEmotionPanel();
    }
}
