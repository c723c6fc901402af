/*
 * Rank fragment for the hot movie list. createInstance puts a fixed page id in the fragment's
 * arguments, and setupAdapter builds a MovieRankHotAdapter once and starts loading.
 */
package com.weibo.app.movie.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weibo.app.movie.movie.adapter.MovieRankHotAdapter;

public class MovieListFragment extends BaseRankFragment {
    public static Fragment createInstance() {
        Fragment fragment = new MovieListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", 100001);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupAdapter() {
        refreshView.setPullToRefreshEnabled(true);
        // The null check means later calls only turn pull-to-refresh back on, so data loads once
        // per adapter.
        if (adapter == null) {
            updateEmptyState();
            adapter = new MovieRankHotAdapter(rankList, hostActivity, pageId);
            loadData();
        }
    }
}
