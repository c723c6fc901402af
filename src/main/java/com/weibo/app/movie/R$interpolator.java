package com.weibo.app.movie;

/**
 * interpolator params
 *
 */
public final class R$interpolator {
    /**
     * Interpolator resource ID, type byte 0x05. linear is entry 0, so its value is 0x7f050000.
     */
    public static final int linear=0x7f050000;
}
