/*
 * Callback given a header height in pixels after each resize step.
 */
package com.weibo.app.movie.pulltorefresh;

public interface HeightListener
{

    public abstract void onHeightChanged(int i);
}
