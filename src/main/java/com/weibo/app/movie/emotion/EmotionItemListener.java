package com.weibo.app.movie.emotion;

/**
 * Listens to emotion item click events.
 *
 */
public interface EmotionItemListener {

    /**
     * Invoked when an emotion item is clicked.
     *
     * @param pos position of the item
     */
    void onItemClicked(int pos);

    /**
     * Invoked when the delete button is clicked.
     */
    void onDeleteClicked();
}
