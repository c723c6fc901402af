/*
 * When the poster is clicked, calls the adapter's openRankPage with the film_id and name of the
 * film stored when the listener was created.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

import com.weibo.app.movie.response.MoviePageBaseResult.Film;

class FilmPosterClickListener implements android.view.View.OnClickListener {
    final ActorListAdapter owner;
    final Film film;

    FilmPosterClickListener(ActorListAdapter adapter, Film film1) {
        owner = adapter;
        film = film1;
    }

    @Override
    public void onClick(View view) {
        owner.openRankPage(film.film_id, film.name);
    }
}
