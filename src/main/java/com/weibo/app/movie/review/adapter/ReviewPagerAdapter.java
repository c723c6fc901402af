/*
 * Pager adapter with two fixed tabs, titled from titles and backed by one HotReviewFragment and
 * one NewsetReviewFragment created once in the constructor. getPageTitle and getItem both index by
 * position while getCount comes from fragments, so titles and fragments must keep the same length
 * and order.
 */
package com.weibo.app.movie.review.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weibo.app.movie.base.ui.CardPagerAdapter;
import com.weibo.app.movie.review.fragment.HotReviewFragment;
import com.weibo.app.movie.review.fragment.NewsetReviewFragment;

import java.util.ArrayList;
import java.util.List;

public class ReviewPagerAdapter extends CardPagerAdapter {
    private String[] titles = {"热门", "最新"};
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public ReviewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(HotReviewFragment.newInstance());
        fragments.add(NewsetReviewFragment.newInstance());

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
}
