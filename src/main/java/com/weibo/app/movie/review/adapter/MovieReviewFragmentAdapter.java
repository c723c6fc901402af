/*
 * Supplies a two-page pager: page 0 holds the newest reviews and page 1 the hot reviews, each
 * titled from titleName at the same index.
 */
package com.weibo.app.movie.review.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weibo.app.movie.base.ui.BaseFragmentAdapter;
import com.weibo.app.movie.review.fragment.HotReviewFragment;
import com.weibo.app.movie.review.fragment.NewsetReviewFragment;

import java.util.ArrayList;
import java.util.List;

public class MovieReviewFragmentAdapter extends BaseFragmentAdapter {
	public static final String MID = "mid";
	public static final String REVIEW_LIKED = "review_liked";
	public static final String LIKE = "is_like";
	public static final String LIKE_COUNT = "like_count";
    public static final String REVIEW_COMMENT="review_comment";

    /**
     * The titles are indexed in parallel with fmList, so their order must match the order the
     * fragments are added.
     */
    private String[] titleName = { "最新", "热门" };
	private List<Fragment> fmList = new ArrayList<>();

	public MovieReviewFragmentAdapter(FragmentManager fm) {
		super(fm);
		// Both fragment instances are created once here and returned by getItem for the life of
		// the adapter.
		Fragment movieItem = NewsetReviewFragment.getInstance();
		fmList.add(movieItem);
		movieItem = HotReviewFragment.getInstance();
		fmList.add(movieItem);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titleName[position];
	}

	@Override
	public Fragment getItem(int location) {
		return fmList.get(location);
	}

	@Override
	public int getCount() {
		return fmList.size();
	}

}
