/*
 * A two-page adapter. Position 0 is a MovieListCoverFragment, and every other position is a
 * MovieListHeaderFragment. Each fragment is created on first request and reused afterwards.
 * getCoverFragment and getFooterFragment fetch them through instantiateItem with the pager's
 * container.
 */
package com.weibo.app.movie.movielist.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.base.ui.CardPagerAdapter;

public class MovieListPagerAdapter2 extends CardPagerAdapter {

	private MovieListCoverFragment coverFragment;

	private MovieListHeaderFragment footerFragment;

	public MovieListPagerAdapter2(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the pager on notifyDataSetChanged that every page's position is
		// gone.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		CardFragment fragment = null;

		// Only position 0 maps to the cover; position 1, or any other value, returns the header
		// fragment kept in footerFragment.
		if (position == 0) {
			if (coverFragment == null) {
				coverFragment = MovieListCoverFragment.newInstance();
				fragment = coverFragment;
			} else {
				fragment = coverFragment;
			}
		} else {
			if (footerFragment == null) {
				footerFragment = MovieListHeaderFragment.newInstance();
				fragment = footerFragment;
			} else {
				fragment = footerFragment;
			}
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Fixed at two, matching the branches in getItem.
		return 2;
	}

	public MovieListHeaderFragment getFooterFragment(ViewGroup container) {
		// The cast relies on position 1 always holding the header fragment.
		return (MovieListHeaderFragment) instantiateItem(container, 1);
	}

	public MovieListCoverFragment getCoverFragment(ViewGroup container) {
		return (MovieListCoverFragment) instantiateItem(container, 0);
	}
}
