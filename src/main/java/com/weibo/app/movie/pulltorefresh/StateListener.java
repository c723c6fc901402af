/*
 * Single-method callback receiving one boolean, named refreshing.
 */
package com.weibo.app.movie.pulltorefresh;

public interface StateListener
{

    public abstract void onStateChanged(boolean refreshing);
}
