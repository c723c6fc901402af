package com.weibo.app.movie.request;

/**
 * One change of a movie list's films, sent as JSON with the update request.
 */
public interface FilmItem {
}
