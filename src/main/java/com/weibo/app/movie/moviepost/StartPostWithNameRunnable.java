/*
 * Deferred launch of MoviePostActivity for one film that also records the movie name. It is built
 * by startPostWithName and passed to ShareManager.runAfterLogin.
 */
package com.weibo.app.movie.moviepost;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class StartPostWithNameRunnable implements Runnable {
    final Context context;

    final String filmId;

    final String imageUrl;
    final String movieName;

    StartPostWithNameRunnable(Context context, final String filmId, final
    String imageUrl, final String movieName) {
        this.context = context;
        this.filmId = filmId;
        this.imageUrl = imageUrl;
        this.movieName = movieName;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, MoviePostActivity.class);
        intent.putExtra("film_id", filmId);
        // As in StartPostRunnable, the image extra is added only when the URL is non-empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            intent.putExtra("image", imageUrl);
        }
        // The name goes into MoviePostActivity's static field before the activity starts, so the
        // new screen sees it. A null name later reads back as an empty string from getFilmName.
        MoviePostActivity.setFilmName(movieName);
        context.startActivity(intent);
    }
}
