package com.weibo.app.movie.widget;

/**
 * Supplies the colors drawn in the tab strip.
 */
public interface ColorProvider {

    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    public int getIndicatorColor(int position);

    /**
     * @return return the color of the divider drawn to the right of {@code position}.
     */
    public int getDividerColor(int position);

}
