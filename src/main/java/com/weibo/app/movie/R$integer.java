package com.weibo.app.movie;

/**
 * interger values define
 *
 */
public final class R$integer {
    /**
     * Integer resource IDs, type byte 0x0c, entries 0 to 4 in declaration order.
     */
    public static final int default_underline_indicator_fade_delay = 0x7f0c0000;
    public static final int default_underline_indicator_fade_length = 0x7f0c0001;
    public static final int emotion_colnum = 0x7f0c0002;
    
    public static final int activity_switch_anim_duration = 0x7f0c0003;
    public static final int default_circle_indicator_orientation = 0x7f0c0004;
}
