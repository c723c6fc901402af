/*
 * Handles a have-seen page for MovieSeeListMineActivity. A non-empty batch is appended to the
 * adapter and advances page; otherwise the list is marked as having no more to load. The empty
 * state depends on the adapter rather than on the batch, and load-more is completed in every case.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileHaveSeenMineResult;

class MineHaveSeenResponseListener implements Response.Listener {
	final MovieSeeListMineActivity activity;

    MineHaveSeenResponseListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleHaveSeenMine((ProfileHaveSeenMineResult) response);
    }

    public void handleHaveSeenMine(ProfileHaveSeenMineResult result) {
        if (result != null && result.list != null && result.list.size() > 0) {
            activity.adapter.appendData(result.list);
            activity.page = 1 + activity.page;
            activity.presenter.showContent();
        } else {
        	activity.listView.setHasMore(false);
        }
        
        // This check runs after appending, so a null or empty batch on a later page keeps the
        // earlier rows on screen, while an empty first page shows the empty state.
        if(activity.adapter.isEmpty()){
        	activity.presenter.showEmpty();
        }
        
        if(result != null && result.list != null && result.list.size() == 0)
    		activity.listView.setHasMore(false);
        
        activity.listView.onLoadMoreComplete();
        return;
    }
}
