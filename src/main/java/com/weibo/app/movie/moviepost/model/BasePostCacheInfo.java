/*
 * Plain holder pairing a card id and a page number with a list of picture entries.
 */
package com.weibo.app.movie.moviepost.model;

import com.weibo.app.movie.response.MoviePostPicResponse.PicInfo;

import java.util.List;

public class BasePostCacheInfo {
    public int card_id;
    public int page;
    public List<PicInfo> list;

}
