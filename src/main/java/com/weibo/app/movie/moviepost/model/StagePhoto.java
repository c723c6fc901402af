/*
 * Serializable record of a named stage-photo collection, with a total count and a list of image
 * entries, each holding a photo id, a URL and a creator.
 */
package com.weibo.app.movie.moviepost.model;

import java.io.Serializable;
import java.util.List;

public class StagePhoto implements Serializable{

    private static final long serialVersionUID = 841961110262655119L;
    public String name;
    public int card_id;
    public int total;
    public List<Images> list;

    /**
     * A non-static inner class, so each instance needs an enclosing StagePhoto and carries it when
     * serialized.
     */
    public class Images implements Serializable {

        private static final long serialVersionUID = 1454270292055374870L;

        public String photo_id;

        public String photo_url;

        public String create_user;
    }
}
