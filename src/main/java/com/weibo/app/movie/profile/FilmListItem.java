/*
 * One row of the films adapter. A year header has a label and a null feed, and a film row has a
 * feed and a null label.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class FilmListItem {
    MovieRankFeed feed;
    String yearLabel;
    final ProfileFilmsAdapter adapter;

    FilmListItem(ProfileFilmsAdapter adapter, MovieRankFeed feed, String yearLabel) {
        this.adapter = adapter;
        this.feed = feed;
        this.yearLabel = yearLabel;
    }
}
