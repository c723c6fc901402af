/*
 * Reports a size change as a width w and a height h.
 */
package com.weibo.app.movie.emotion;

public interface EmotionSizeListener {
    void onSizeChanged(int w, int h);
}
