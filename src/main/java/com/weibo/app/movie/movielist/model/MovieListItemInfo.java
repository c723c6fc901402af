package com.weibo.app.movie.movielist.model;

import com.weibo.app.movie.model.UserInfor;

import java.io.Serializable;

/**
 * One movie list (影单) in a list of movie lists.
 */
public class MovieListItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pagelist_id;
    public String name;
    public int movie_count;
    public int follow_count;
    public UserInfor user;
}
