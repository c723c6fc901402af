/*
 * Plain Serializable holder of a film page's base data, with public fields and no logic.
 */
package com.weibo.app.movie.model;

import java.io.Serializable;

/**
 * Base info of a film page (MoviePageBaseResult.base_info).
 */
public class MovieBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String film_id;
    public String name;
    public String poster_url;
    public String score;
    public String genre;
    public String directors;
    public boolean release;
    public String release_date;
    public String release_time;
    public String play_time;
    public String country;
    public String desc;
    public int score_count;
    public int wanttosee_count;
    public ListResult<Video> videos;
    public ListResult<Video> feature_videos;

    /**
     * Serializing a MovieBaseInfo writes its video lists too, so Video must itself be
     * Serializable.
     */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String image_url;
        public String video_url;
        public int durtion;
        public String play_js;
    }
}
