package com.weibo.app.movie.request;

/**
 * An "add" or "update" of a film in a movie list, with its recommendation text.
 */
public class FilmItemDesc implements FilmItem {
    public String action;
    public int film_id;
    public String desc;
}
