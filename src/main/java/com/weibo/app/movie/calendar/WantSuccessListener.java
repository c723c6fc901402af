/*
 * Reports a successful want request to the card's scroll callback as onWantChanged(true), then
 * posts a want-to-see event for the card's film tagged MovieCard. The returned LoginResult is not
 * read.
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantSuccessListener implements Response.Listener<LoginResult> {

    final MovieCard card;

    final CalendarScrollCallback callback;

    WantSuccessListener(MovieCard card, CalendarScrollCallback callback) {
        this.card = card;
        this.callback = callback;
    }

    @Override
    public void onResponse(LoginResult loginResult) {
        handleResult(loginResult);
    }

    public void handleResult(LoginResult loginResult) {
        if (callback != null) {
            callback.onWantChanged(true);
        }
        // The event is posted even when callback is null.
        MovieEvents.postFilmWantToSeeWithTag(card.movieInfo.film_id, 0, "MovieCard");
    }

}
