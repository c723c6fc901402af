package com.weibo.app.movie;

/**
 * Array resource IDs use type byte 0x07f0d. roboguice_modules is entry 0, so its value is
 * 0x7f0d0000.
 */
public final class R$array {
	// R.array.roboguice_modules
    public final static int roboguice_modules = 0x7f0d0000;
}
