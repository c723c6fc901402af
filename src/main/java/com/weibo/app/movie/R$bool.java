package com.weibo.app.movie;

/**
 * bool values define
 *
 */
public final class R$bool {
    /**
     * Boolean resource IDs, type byte 0x0b, entries 0 to 3 in declaration order.
     */
    public static final int default_underline_indicator_fades = 0x7f0b0000;
    public static final int draw_day_labels = 0x7f0b0001;
    public static final int default_circle_indicator_centered = 0x7f0b0002;
    public static final int default_circle_indicator_snap = 0x7f0b0003;
    
}
