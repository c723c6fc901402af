/*
 * Declares no members beyond ViewPager's page change listener; it only renames that type here.
 */
package com.weibo.app.movie.view;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
