/*
 * Pager adapter that creates a MovieListItemFragment for each position and remembers the latest
 * fragment per position, so callers can reach it by index.
 */
package com.weibo.app.movie.movielist.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weibo.app.movie.base.ui.CardPagerAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MovieListPagerAdapter extends CardPagerAdapter {
	private int count = 0;
	private HashMap<Integer, Fragment> fragments = new LinkedHashMap<Integer, Fragment>(
			3);

	public MovieListPagerAdapter(FragmentManager fm, int count) {
		super(fm);
		this.count = count;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int key) {
		// Positions at or past count return null; each call replaces the stored fragment for that
		// key.
		if (key < getCount()) {
			MovieListItemFragment fragment = MovieListItemFragment
					.newInstance(key, false);
			fragments.put(key, fragment);
			return fragment;
		}
		return null;
	}

	@Override
	public int getCount() {
		return count;
	}

	public Fragment getFragment(int position) {
		Fragment fragment = fragments.get(position);
		return fragment == null ? null : fragment;
	}

}
