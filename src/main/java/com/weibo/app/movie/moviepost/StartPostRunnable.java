/*
 * Deferred launch of MoviePostActivity for one film, built by MoviePostActivity.startPost and
 * passed to ShareManager.runAfterLogin.
 */
package com.weibo.app.movie.moviepost;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class StartPostRunnable implements Runnable {
    final Context context;

    final String filmId;

    final String imageUrl;

    StartPostRunnable(Context context, String filmId, String imageUrl) {
        this.context = context;
        this.filmId = filmId;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, MoviePostActivity.class);
        intent.putExtra("film_id", filmId);
        // A null or empty image URL is left out of the intent. MoviePostActivity saves this extra
        // with its instance state.
        if (!TextUtils.isEmpty(imageUrl)) {
            intent.putExtra("image", imageUrl);
        }
        context.startActivity(intent);
    }
}
