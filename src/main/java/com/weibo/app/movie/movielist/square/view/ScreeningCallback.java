/*
 * Callback that passes the chosen type, country and year filters together in one call.
 */
package com.weibo.app.movie.movielist.square.view;

import com.weibo.app.movie.movie.model.ScreeningInfo;

/**
 * 筛选回调
 */
public interface ScreeningCallback {
    void onScreeningChanged(ScreeningInfo screeningType, ScreeningInfo screeningCountry, ScreeningInfo screeningYear);
}
