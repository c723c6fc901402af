package com.weibo.app.movie.emotion;

/**
 * Listens to emotion panel opened state.
 *
 */
public interface EmotionPanelOpenedListener {

    /**
     * Invoked right after the emotion panel opens.
     */
    void onOpened();
}
