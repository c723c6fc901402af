/*
 * Deferred task that makes the switcher inflate and show the emotion panel once its delay has
 * passed.
 */
package com.weibo.app.movie.share;

class EmotionPanelShowTask implements Runnable {
	final EmotionPanelSwitcher switcher;

	EmotionPanelShowTask(EmotionPanelSwitcher switcher) {
		this.switcher = switcher;
	}

	@Override
	public void run() {
		switcher.inflateEmotionPanel();
	}
}
