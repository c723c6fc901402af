package com.weibo.app.movie.emotion;

/**
 * The listener interface for receiving screen change events of keyboard.
 * The class that is interested in processing a screen change event of
 * keyboard implements this interface.
 */
public interface KeyboardChangeListener {

    /**
     * Invoked when the screen size changes.
     */
    void onKeyboardChanged(int l, int t, int r, int b);
}
