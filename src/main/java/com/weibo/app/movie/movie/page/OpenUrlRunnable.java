/*
 * Opens a bottom item's url through the fragment with an ACTION_VIEW intent, so the system picks
 * the activity that handles the uri.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.net.Uri;

import com.weibo.app.movie.response.MoviePageBaseResult;

class OpenUrlRunnable implements Runnable {

    final MoviePageFragment fragment;
    final MoviePageBaseResult.BottomItem item;

    OpenUrlRunnable(MoviePageFragment fragment, MoviePageBaseResult.BottomItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        // If no installed activity can handle the parsed uri, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
