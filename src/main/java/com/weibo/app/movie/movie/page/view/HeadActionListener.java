/*
 * Two callbacks that a head view's click handlers forward to.
 */
package com.weibo.app.movie.movie.page.view;

public interface HeadActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
