/*
 * Callback contract through which the host receives text color, bold and alignment changes.
 */
package com.weibo.app.movie.moviepost.fragment;

public interface OnSettingChangedListener {
    public void onColorChanged(String color);
    public void onBoldChanged(boolean isEnable);
    public void onAlignChanged(int align);
}
