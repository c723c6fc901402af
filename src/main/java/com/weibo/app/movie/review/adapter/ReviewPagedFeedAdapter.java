/*
 * Card list adapter for review feeds paged through a fixed list of ids. loadMoreData fetches the
 * first page, and PagedRefreshListener stores the server's id_list in pageIds and sets pageIndex
 * to 1. Later pages come from refreshData, which slices the next 20 ids from pageIds into a batch
 * request, or ends paging once pageIndex*20 reaches the list size. The footer drives refreshData
 * through refreshLoadMoreView.
 */
package com.weibo.app.movie.review.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.MovieReviewBatchRequest;
import com.weibo.app.movie.request.MovieReviewRequest;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.FeedUnreadNotifier;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.util.ArrayList;
import java.util.List;

public class ReviewPagedFeedAdapter extends CardListAdapter<WeiboReviewFeed> {

    private Context context15;
    CommonLoadMoreView loadMoreView;

    public ReviewPagedFeedAdapter(ListView listView, Context context, int displayType) {
        super(listView, context, displayType);
        this.context15 = context;
        loadMoreView = createLoadMoreView();
    }

    /**
     * pageIds stays null and pageIndex 0 until PagedRefreshListener sets them; requestPage reads
     * its slice starting at pageIndex*20.
     */
    ArrayList<String> pageIds;
    int pageIndex = 0;

    protected void loadMoreRemote(CardLoadCallback<List<WeiboReviewFeed>> loadCallback) {
        updateLoadMoreState();
    }

    @Override
    public void loadMoreData(final CardLoadCallback<List<WeiboReviewFeed>> loadCallback) {
        // The unread count is cleared before the newest page is asked for.
        FeedUnreadNotifier.getInstance().clearUnread();
        requestPage(false, new PagedRefreshListener(this, loadCallback), new PagedRefreshErrorListener(this, loadCallback));
    }

    @Override
    protected void refreshData(final CardLoadCallback<List<WeiboReviewFeed>> loadCallback) {
        // End test: with 45 ids and pageIndex 3, 3*20 = 60 >= 45, so no request is made, the
        // footer shows mode state 3 and the callback gets code 4. With pageIndex 2, 40 < 45 and
        // the last 5 ids are requested instead.
        if(pageIds != null && pageIndex > 0 && (pageIndex*20 >= pageIds.size())){ //end
            hideLoadMore = true;
            setLastSpliterVisible(true);
            loadMoreView.setModeState(3);
            notifyDataSetChanged();
            if(loadCallback != null) {
                loadCallback.onFailure(4);
            }
            // No request is sent on this path, so the load-more state is reset here directly.
            updateLoadMoreState();
        }else {
            requestPage(true, new FeedResponseListener(this, loadCallback), new FeedErrorListener(this, loadCallback));
        }
    }

    protected void requestPage(boolean more, Response.Listener<MovieReviewResult> listener, Response.ErrorListener errorListener) {
        if(!more) {
            // First page: a plain request with filter "1", no since ids and up to 20 feeds.
            new MovieReviewRequest("1", null, null, 20, listener, errorListener).addToRequestQueue("BaseCardViewAdapter");
        } else if(pageIds != null && pageIndex > 0){
            if(pageIndex*20 < pageIds.size()) {
                // The upper bound is clamped to the list size, so 45 ids with pageIndex 2 give
                // subList(40, 45); subList returns a view backed by pageIds.
                List<String> targetIds = pageIds.subList(pageIndex*20, Math.min((pageIndex+1)*20, pageIds.size()));
                new MovieReviewBatchRequest("1", targetIds, listener, errorListener).addToRequestQueue("BaseCardViewAdapter");
            } else {
                // No request is sent here or in the branch below, so neither listener runs and the
                // callback is never called; the footer is only set back to idle.
                MovieLog.debug("BaseCardViewAdapter", "page error");
                updateLoadMoreState();
            }
        } else {
            MovieLog.debug("BaseCardViewAdapter", "no more page");
            updateLoadMoreState();
        }
    }

    @Override
    protected int getCardTypeCount() {
        return 5;
    }

    @Override
    protected int getCardViewType(int position) {
        return (position == items.size() && position != 0) ? 0 : items.get(position).getCardType();
    }

    protected void onFeedsAppended(List<WeiboReviewFeed> newList) {

    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView loadMoreView = new CommonLoadMoreView(context15);
        loadMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadMoreView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        loadMoreView.setOnClickListener(new RetryClickListener(this));
        return loadMoreView;
    }

    @Override
    public void refreshLoadMoreView() {
        // Nothing happens until both items and pageIds are non-empty, so the footer cannot start
        // paging before the first page has set pageIds.
        if(items != null && !items.isEmpty() && pageIds != null && !pageIds.isEmpty()) {
            if(isPendingLoadMore()) {
                setLastSpliterVisible(false);
            }
            loadMoreView.setModeState(2);
            if(!loadMoreFinished) {
                MovieLog.warn("BaseCardViewAdapter", "loadMore start");
                loadMoreFinished = true;

                if(MovieUtils.isNetworkAvailable(context)) {
                    // With network, refreshData either ends paging or requests the next slice of
                    // ids.
                    refreshData(new ParseErrorFeedCallback(this));
                } else {
                    loadMoreRemote(new ParseErrorFeedCallbackAlt(this));
                }
            }
        }
    }

    @Override
    protected BaseCardView<WeiboReviewFeed> createCardView(Context context, WeiboReviewFeed data) {
        return BaseWeiboCard.createCard(context, data);
    }

    @Override
    public void setItems(List<WeiboReviewFeed> newItems) {
        if(items == null) {
            items = new ArrayList<WeiboReviewFeed>();
        }
        // Adds to items without touching pageIds or pageIndex, so paging still starts only after
        // loadMoreData.
        items.addAll(newItems);
    }
}
