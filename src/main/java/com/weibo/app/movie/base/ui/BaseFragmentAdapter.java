package com.weibo.app.movie.base.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Base of the tab pagers that keep one fragment per page.
 */
public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {

	public BaseFragmentAdapter(FragmentManager fm) {
		super(fm);
	}
}
