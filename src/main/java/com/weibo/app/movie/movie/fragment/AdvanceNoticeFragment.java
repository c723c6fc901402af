/*
 * Rank tab for advance notices. It is created with page id 100002 in its arguments and has
 * pull-to-refresh turned off. It builds its adapter once, with a first network load, and refresh()
 * clears the adapter and loads again.
 */
package com.weibo.app.movie.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weibo.app.movie.movie.adapter.MovieRankAdvanceNoticeAdapter;

public class AdvanceNoticeFragment extends BaseRankFragment {

    public static Fragment getInstance() {
        Fragment fragment = new AdvanceNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", 100002);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAdapter() {
        mPullToRefreshListview.setPullToRefreshEnabled(false);
        // When the view is created again, the existing adapter and its data are kept and no new
        // request is made.
        if (adapter == null) {
            adapter = new MovieRankAdvanceNoticeAdapter(mListView, thisContext, mPageId);
            showLoadingView();
            loadNewDataFromNet();
        }
    }

    /**
     * Uses the adapter without a null check, so it needs initAdapter to have run first.
     */
    public void refresh(){
        showLoadingView();
        adapter.clear();
        loadNewDataFromNet();
    }

}
