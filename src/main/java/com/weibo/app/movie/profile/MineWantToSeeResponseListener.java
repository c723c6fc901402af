/*
 * Handles a want-to-see page for MovieSeeListMineActivity. A non-empty list is appended to feeds
 * and the adapter and advances page. Any non-null result shows content and null shows the empty
 * state. A list of size zero stops further loading, and load-more is completed in every case.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;

class MineWantToSeeResponseListener implements Response.Listener {
	final MovieSeeListMineActivity activity;

    MineWantToSeeResponseListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleWantToSeeMine((ProfileWantToSeeMineResult) response);
    }

    public void handleWantToSeeMine(ProfileWantToSeeMineResult result) {
        if (result != null) {
            if (result.list != null && result.list.size() > 0) {
                // feeds mirrors the adapter so that MineCommentClickListener can find a movie's
                // row with indexOf.
                activity.feeds.addAll(result.list);
                activity.adapter.appendData(result.list);
                activity.page = 1 + activity.page;
            } 
            activity.presenter.showContent();
        } else {
            activity.presenter.showEmpty();
        }
        
        // A null list inside a non-null result does not stop loading; only a list of size zero
        // does.
        if(result != null && result.list != null && result.list.size() == 0)
    		activity.listView.setHasMore(false);
        
        activity.listView.onLoadMoreComplete();
        return;
    }
}
