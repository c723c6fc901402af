/*
 * Returns colors from two settable arrays, cycling by position modulo array length, so with two
 * colors position 5 gets the second. Both setters must be called before any lookup.
 */
package com.weibo.app.movie.widget;

class SimpleColorProvider implements ColorProvider {

    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        return this.indicatorColors[position % this.indicatorColors.length];
    }

    @Override
    public final int getDividerColor(int position) {
        return this.dividerColors[position % this.dividerColors.length];
    }

    void setIndicatorColors(int... colors) {
        this.indicatorColors = colors;
    }

    void setDividerColors(int... colors) {
        this.dividerColors = colors;
    }

}
