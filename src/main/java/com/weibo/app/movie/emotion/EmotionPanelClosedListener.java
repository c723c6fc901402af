package com.weibo.app.movie.emotion;

/**
 * Listens to emotion panel closed state.
 *
 */
public interface EmotionPanelClosedListener {

    /**
     * Invoked right after the emotion panel closes.
     */
    void onClosed();
}
