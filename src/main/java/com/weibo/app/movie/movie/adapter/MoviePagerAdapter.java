/*
 * Supplies three tab fragments and their titles to a CardPagerAdapter; the fragments are built
 * once in the constructor and served by position.
 */
package com.weibo.app.movie.movie.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.base.ui.CardPagerAdapter;
import com.weibo.app.movie.movie.fragment.AllFilmFragment;
import com.weibo.app.movie.movie.fragment.MovieListFragment;
import com.weibo.app.movie.movie.fragment.RankListFragment;
import com.weibo.app.movie.movielist.square.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class MoviePagerAdapter extends CardPagerAdapter {

    /**
     * Titles pair with fragments by index, so this array and the list built in the constructor
     * must keep the same length and order.
     */
    private String pageTitles[] = new String[] {
            "热映",
            "预告",
            "全部"
    };

    private List<Fragment> fragments;

    public MoviePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
        fragments.add(MovieListFragment.createInstance());
        fragments.add(RankListFragment.newInstance());
        // The feature flag is read only here at construction, so changing it later does not alter
        // the third tab of an existing adapter.
        if (AppConfig.isFeatureEnabled()) {
            fragments.add(new RecommendFragment());
        } else {
            fragments.add(new AllFilmFragment());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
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
