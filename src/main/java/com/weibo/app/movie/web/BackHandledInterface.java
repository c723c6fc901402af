/*
 * Implemented by a host activity to learn which back-handling fragment is visible, or null when
 * none is.
 */
package com.weibo.app.movie.web;

public interface BackHandledInterface {
    void setSelectedFragment(BackHandledFragment backHandledFragment);
}
