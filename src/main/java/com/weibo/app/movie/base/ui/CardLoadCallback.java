/*
 * Callback for card loads: onSuccess receives the data, onFailure a failure type.
 */
package com.weibo.app.movie.base.ui;

/**
 * 加载数据回调.
 *
 * @param <T>
 */
public interface CardLoadCallback<T> {

    public void onSuccess(T t);

    public void onFailure(int type);
}
