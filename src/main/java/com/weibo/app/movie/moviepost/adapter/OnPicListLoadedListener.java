/*
 * Callback that PicResponseListener calls only in load mode 1, even with an empty list.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.weibo.app.movie.response.MoviePostPicResponse;

import java.util.List;

public interface OnPicListLoadedListener {
    /**
     * 图片列表加载完成时触发
     * @param pics 第一批图片
     */
    void onPicListLoaded(List<MoviePostPicResponse.PicInfo> pics);
}
