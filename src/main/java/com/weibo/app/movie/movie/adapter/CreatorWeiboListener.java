/*
 * Handles one page of creator weibo reviews for a ReviewListAdapter. A non-empty page is appended
 * to the items, or replaces them when it is page 1. Every held item is then flagged as a creator
 * weibo, pageIndex advances and the adapter refreshes. An empty or null result reports a failure
 * code to the optional callback instead. Both paths end by updating the load-more state.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

class CreatorWeiboListener implements com.android.volley.Response.Listener {
    final ReviewListAdapter owner;
    final CardLoadCallback callback;

    CreatorWeiboListener(ReviewListAdapter adapter, CardLoadCallback loadCallback) {
        owner = adapter;
        callback = loadCallback;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((ListResult) response);
    }

    public void handleResult(ListResult<WeiboReviewFeed> listResult) {
        if (listResult != null) {
            if (listResult.list != null && listResult.list.size() > 0) {
                // First page replaces the current items
                if (owner.pageIndex == 1) {
                    owner.items.clear();
                }
                owner.items.addAll(listResult.list);
                // All items are flagged, not only the new page, so entries kept from earlier pages
                // stay flagged too.
                for (int i = 0; i < owner.items.size(); i++) {
                    owner.items.get(i).isCreatorWeibo = true;
                }

                // pageIndex only advances after a non-empty page. For example, once page 1 has
                // loaded, the next creator request asks for page 2.
                owner.pageIndex = owner.pageIndex + 1;
                owner.notifyDataSetChanged();
                if (callback != null)
                    callback.onSuccess(listResult.list);
            } else {
                owner.setSpliterVisibleAt(false, 1, 2);
                // An empty page stops further loading. The callback then gets 3 if the adapter
                // holds no items, or 4 if items from earlier pages remain.
                owner.hideLoadMore = true;
                if (callback != null)
                    if (MovieUtils.isEmpty(owner.items))
                        callback.onFailure(3);
                    else
                        callback.onFailure(4);
            }
        } else if (callback != null) {
            // A null result reports 2 and leaves items and pageIndex untouched.
            callback.onFailure(2);
        }
        owner.updateLoadMoreState();
    }
}
