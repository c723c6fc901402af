/*
 * Supplies the three fragments of a tabbed pager for one film: text, image and style fragments.
 * The same Bundle, holding the film id under "film_id", is passed to each newInstance call.
 * Fragments are built once in the constructor and reused, and titles holds one label per fragment
 * in the same order.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weibo.app.movie.base.ui.CardPagerAdapter;
import com.weibo.app.movie.moviepost.fragment.PostImageFragment;
import com.weibo.app.movie.moviepost.fragment.PostStyleFragment;
import com.weibo.app.movie.moviepost.fragment.PostTextFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogueTabPagerAdapter  extends CardPagerAdapter {
    public String [] titles = new String[]{"台词","图片","设置"};
    private List<Fragment> fragments = new ArrayList<Fragment>();


    public DialogueTabPagerAdapter(FragmentManager fm, String filmId) {
        super(fm);
        Bundle args = new Bundle();
        args.putString("film_id", filmId);
        fragments.add(PostTextFragment.newInstance(args));
        fragments.add(PostImageFragment.newInstance(args));
        fragments.add(PostStyleFragment.newInstance(args));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles and fragments both have three entries, so any position below getCount is valid
        // here.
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
