package com.weibo.app.movie.emotion;

import android.support.v4.view.ViewPager;

/**
 * Listens to emotion page change events.
 *
 */
public interface EmotionPageChangeListener extends ViewPager.OnPageChangeListener{}
