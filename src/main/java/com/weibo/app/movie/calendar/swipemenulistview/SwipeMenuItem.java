/*
 * Plain settings holder for one menu button, read by SwipeMenuLayout when it builds the button's
 * TextView.
 */
package com.weibo.app.movie.calendar.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu.
 */
public class SwipeMenuItem {
    final Context context;
    Drawable background;
    /**
     * Button width in pixels, used as its exact measured width and added to the row's menu width.
     */
    int width;
    String title;
    /**
     * A color int passed to setTextColor.
     */
    int titleColor;
    /**
     * Text size in sp units.
     */
    int titleSize;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }
}
