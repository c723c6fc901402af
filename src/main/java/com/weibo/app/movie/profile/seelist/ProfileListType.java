/*
 * The three kinds of list that ProfileFilmSection can load and open.
 */
package com.weibo.app.movie.profile.seelist;

public enum ProfileListType {
    WANTTOSEE, HAVESEEN, FILMS
}
