/*
 * Ranking list with pull-to-refresh enabled, created with page_id 100002 in its arguments; it
 * builds a MovieRankAdvanceAdapter and starts loading at once.
 */
package com.weibo.app.movie.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weibo.app.movie.movie.adapter.MovieRankAdvanceAdapter;

public class RankListFragment extends BaseRankFragment {

    public static Fragment newInstance() {
        Fragment fragment = new RankListFragment();
        Bundle arg = new Bundle();
        arg.putInt("page_id", 100002);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void setupAdapter() {
        refreshView.setPullToRefreshEnabled(true);
        // The adapter is kept across view recreation, so the first load happens once per fragment
        // instance.
        if (adapter == null) {
            adapter = new MovieRankAdvanceAdapter(rankList, hostActivity, pageId);
            updateEmptyState();
            loadData();
        }
    }
}
