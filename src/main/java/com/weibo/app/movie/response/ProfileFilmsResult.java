package com.weibo.app.movie.response;

import com.weibo.app.movie.profile.model.ProfileFilmItem;

import java.util.List;

/**
 * Reply of /profile/films: a creator's films by year.
 */
public class ProfileFilmsResult {
    public List<ProfileFilmItem> profile_film;
}
