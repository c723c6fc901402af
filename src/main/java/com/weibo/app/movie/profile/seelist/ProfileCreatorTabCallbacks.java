/*
 * Three state callbacks that ProfileFilmSection calls when its first page loads, fails or comes
 * back empty.
 */
package com.weibo.app.movie.profile.seelist;

public interface ProfileCreatorTabCallbacks {
    void showContent();
    void showError();
    void showEmpty();
}
