/*
 * When the detail view is clicked, calls the adapter's openRankPage with the film_id and name of
 * the film captured at construction.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

import com.weibo.app.movie.response.MoviePageBaseResult.Film;

class FilmDetailClickListener implements android.view.View.OnClickListener {
    final ActorListAdapter owner;
    final Film film;

    FilmDetailClickListener(ActorListAdapter adapter, Film film1) {
        owner = adapter;
        film = film1;
    }

    @Override
    public void onClick(View view) {
        owner.openRankPage(film.film_id, film.name);
    }
}
