package com.weibo.app.movie.movielist.model;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /pagelist/recommendmovie: a movie list's head and one page of its films.
 */
public class MovieListMovieResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public int pagelist_id;
    public String name;
    public String intro;
    public String description;
    public String cover_url;
    public int movie_count;
    public ArrayList<MovieRankFeed> list;
}
