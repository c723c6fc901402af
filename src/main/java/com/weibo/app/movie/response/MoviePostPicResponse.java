/*
 * Pairs a total with PicInfo photo entries.
 */
package com.weibo.app.movie.response;

import java.util.List;

public class MoviePostPicResponse {
    public int total;
    public List<PicInfo> list;
    /**
     * As a non-static inner class, PicInfo can only be created through an enclosing
     * MoviePostPicResponse instance.
     */
    public class PicInfo{
        public String photo_id;
        public String photo_url;
        public String create_user;
    }
}
