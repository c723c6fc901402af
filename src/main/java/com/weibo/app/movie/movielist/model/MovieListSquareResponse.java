package com.weibo.app.movie.movielist.model;

/**
 * One row of the movie-list square: a movie list or a poll (hot / expected films).
 */
public class MovieListSquareResponse {
    public MovieListItemInfo movieListItem;
    public Poll hot_poll;
    public Poll will_poll;

    public static class Poll {
        public String title;
        public String arrowText;
        public int movie_count;
    }
}
