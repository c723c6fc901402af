/*
 * Contract for fragments that can reload their content when the failure view is clicked.
 */
package com.weibo.app.movie.moviepost;

public interface Refreshable {
    public void refresh();
}
