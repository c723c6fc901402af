/*
 * Plain data holder implementing FilmItem that pairs a film id with an action string; it is
 * reachable through public fields as well as the getters and setters.
 */
package com.weibo.app.movie.request;

public class FilmItemNormal implements FilmItem {

    public String action;
    public int film_id;

    /**
     * Leaves action null and film_id 0.
     */
    public FilmItemNormal() {
    }

    public FilmItemNormal(int film_id, String action) {
        this.action = action;
        this.film_id = film_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getFilm_id() {
        return film_id;
    }

    public void setFilm_id(int film_id) {
        this.film_id = film_id;
    }
}
