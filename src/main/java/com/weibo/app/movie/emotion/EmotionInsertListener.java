package com.weibo.app.movie.emotion;

/**
 * Listens to the emotion insertion events.
 *
 */
public interface EmotionInsertListener {

    /**
     * Invoked when an emotion item is clicked.
     *
     * @param resId resource id
     * @param text The emotion text to be inserted into the edit text
     * @param type  type of emotion: 1 for text, 2 for unicode, 3 for tag, 4 for delete
     */
    void onEmotionInserted(int resId, String text, byte type);
}
