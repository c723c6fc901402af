package com.weibo.app.movie.emotion;

/**
 * Listens to emotion panel open/close state.
 *
 */
public interface EmotionPanelStateListener {

    /**
     * Invoked right after the emotion panel opens.
     */
    void onOpen();

    /**
     * Invoked right after the emotion panel closes.
     */
    void onClose();
}
