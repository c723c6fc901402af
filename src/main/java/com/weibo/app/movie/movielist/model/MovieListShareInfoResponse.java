/*
 * Reply body with a movie list's share text, link and pictures under pagelist_share_info. The
 * pictures use the calendar share's picture type.
 */
package com.weibo.app.movie.movielist.model;

import com.weibo.app.movie.response.MovieCalendarShareResponse;

import java.util.List;

/**
 * Reply of /pagelist/shareinfo.
 */
public class MovieListShareInfoResponse {
    public ShareInfo pagelist_share_info;

    public static class ShareInfo {
        public String share_text;
        public String share_url;
        public List<MovieCalendarShareResponse.SharePic> share_pic;
    }
}
