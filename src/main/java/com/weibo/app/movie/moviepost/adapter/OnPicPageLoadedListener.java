/*
 * Callback for each non-empty picture page; pageId is the adapter's cardId after parseIntSafe.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.weibo.app.movie.response.MoviePostPicResponse;

import java.util.List;

public interface OnPicPageLoadedListener {
    /**
     * 当某个分段的图片加载完成时触发
     * @param pics 该分段所有的图片信息
     */
    public void onPicsLoaded(int pageId, List<MoviePostPicResponse.PicInfo> pics, int loadMode);
}
