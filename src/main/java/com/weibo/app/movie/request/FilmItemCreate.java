package com.weibo.app.movie.request;

/**
 * One film of a new movie list with its recommendation text.
 */
public class FilmItemCreate {
    public int film_id;
    public String desc;
}
