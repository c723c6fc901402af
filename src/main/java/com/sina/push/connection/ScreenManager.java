/*
 * Process-wide singleton that wraps the system PowerManager to report whether the screen is on. It
 * also keeps a screen-off count that callers raise and clear, and infers standby from that count.
 */
package com.sina.push.connection;

import android.content.Context;
import android.os.PowerManager;

class ScreenManager {

	/**
	 * 待机状态锚点，当 屏幕累计关闭次数超过此值时，判定为 处于待机/息屏状态
	 */
	private static final int StandByStateAnchor = 2;

	private static ScreenManager instance = null;

	private int screenOff_Counter = 0;

	private PowerManager powerManager = null;

	private ScreenManager(Context context) {
		powerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
	}

	/**
	 * Synchronized, so concurrent first calls build only one instance; any context passed on later
	 * calls is ignored.
	 */
	public static synchronized ScreenManager getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenManager(context);
		}
		return instance;
	}

	/**
	 * 自增屏幕关闭累计计数器
	 */
	public void increaseScreenOffCounter() {
		screenOff_Counter++;
	}

	/**
	 * 重置屏幕关闭累计计数器
	 */
	public void clearScreenOffCounter() {
		screenOff_Counter = 0;
	}


	/**
	 * Becomes true once the count is above 2, so the third screen-off since the last clear is the
	 * first to report standby.
	 */
	public boolean isStandByState() {
		return screenOff_Counter > StandByStateAnchor;
	}

	/**
	 * 获取屏幕是否处于开启状态
	 */
	@SuppressWarnings("deprecation")
	public boolean isScreenOn() {
		// Also reports off when the power service could not be obtained.
		return powerManager == null ? false : powerManager
				.isScreenOn();
	}

}
