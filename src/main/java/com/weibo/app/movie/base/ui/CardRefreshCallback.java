/*
 * Refresh result callback: onSuccess gets the new data, onFailure an int failure type.
 */
package com.weibo.app.movie.base.ui;

/**
 * 数据回调.
 *
 * @param <T>
 */
public interface CardRefreshCallback<T> {

    public void onSuccess(T t);

    public void onFailure(int type);
}
