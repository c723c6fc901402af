/*
 * Callback through which VerticalSeekBarNew reports its current value each time it draws.
 */
package com.weibo.app.movie.moviepost.crop;

public interface OnValueChangeListener {
    void onValueChanged(VerticalSeekBarNew seekBar, int value);
}
