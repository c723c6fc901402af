/*
 * Card list adapter for a movie's review feeds, with three sources chosen by rankType: 1 for
 * creator weibos, 2 for short reviews and 3 for long reviews. Each source sends a request queued
 * under the same tag. setRankType also picks the card displayType, and setMovieId should run
 * before any load because every request carries movieId. loadMoreData restarts from page 1 with a
 * caller's callback, while refreshLoadMoreView fetches the next page with no callback.
 * CreatorWeiboListener writes items and pageIndex back into this adapter.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.MoviePageCreatorWeiboRequest;
import com.weibo.app.movie.request.MoviePageLongReviewRequest;
import com.weibo.app.movie.request.MoviePageShortReviewRequest;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.util.ArrayList;
import java.util.List;

public class ReviewListAdapter extends CardListAdapter<WeiboReviewFeed> {
    /**
     * Selects the data source as 1, 2 or 3; any other value makes both load paths do nothing.
     */
    private int rankType;
    private CommonLoadMoreView loadMoreView;
    private Context context3;
    /**
     * Next page to request, starting at 1. It is package-private so response listeners can advance
     * it.
     */
    int pageIndex;
    /**
     * Starts empty and is sent to the short review request in the position where the other
     * requests pass pageIndex.
     */
    String keyword;
    private String movieId;
    private String movieName;

    public ReviewListAdapter(ListView listView, Context context, int i) {
        super(listView, context, i);
        pageIndex = 1;
        keyword = "";
        // context3 must be assigned before createLoadMoreView runs, because the footer is built
        // with it.
        context3 = context;
        loadMoreView = createLoadMoreView();
    }

    @Override
    public void setItems(List<WeiboReviewFeed> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
    }

    @Override
    protected int getCardTypeCount() {
        return 5;
    }

    @Override
    protected int getCardViewType(int i) {
        // The row after the last item is the load-more footer
        if (i == items.size() && i != 0) {
            // Example: with 10 items, position 10 is the footer. With no items, position 0 is not
            // treated as the footer and is read from items instead.
            return 0;
        } else {
            return items.get(i).getCardType();
        }
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    @Override
    protected BaseCardView<WeiboReviewFeed> createCardView(Context context, WeiboReviewFeed feed) {
        // Every card gets the name from setMovieName, which is null until that setter is called.
        BaseWeiboCard card = BaseWeiboCard.createCard(context, feed, displayType);
        card.setMovieName(movieName);
        return card;
    }

    @Override
    public void refreshLoadMoreView() {
        // loadMoreFinished acts as a busy flag. It is set before the request is sent, so later
        // calls return early until something clears it.
        if (!loadMoreFinished) {
            MovieLog.warn("BaseCardViewAdapter", "loadMore start");
            if (isPendingLoadMore()) {
                setLastSpliterVisible(false);
            }
            loadMoreView.setModeState(2);
            loadMoreFinished = true;
            switch (rankType) {
                case 1:
                    // A null callback means listeners update the adapter without notifying anyone.
                    // For creator weibos, CreatorWeiboListener skips its callback calls when the
                    // callback is null.
                    loadCreatorWeibos(null);
                    break;
                case 2:
                    loadShortReviews(null);
                    break;
                case 3:
                    loadLongReviews(null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void loadMoreData(CardLoadCallback<List<WeiboReviewFeed>> callback) {
        // Resets to the first page before loading, so a creator weibo response then clears the
        // items instead of appending to them.
        pageIndex = 1;
        switch (rankType) {
            case 1:
                loadCreatorWeibos(callback);
                break;
            case 2:
                loadShortReviews(callback);
                break;
            case 3:
                loadLongReviews(callback);
                break;
            default:
                break;
        }
    }

    private void loadCreatorWeibos(CardLoadCallback<List<WeiboReviewFeed>> callback) {
        // Creator weibos go through the protected requestCreatorWeibos, which a subclass can
        // override; errors go to ShortReviewErrorListener.
        requestCreatorWeibos(new CreatorWeiboListener(this, callback), new ShortReviewErrorListener(this, callback));
    }

    /**
     * Short reviews send keyword instead of pageIndex, with the same count of 10 as the other
     * sources.
     */
    private void loadShortReviews(CardLoadCallback<List<WeiboReviewFeed>> callback) {
        (new MoviePageShortReviewRequest(movieId, keyword, 10, new ShortReviewResponseListener(this, callback), new ReviewFeedErrorListener(this, callback))).addToRequestQueue("BaseCardViewAdapter");
    }

    /**
     * Long reviews page by pageIndex with a count of 10, like creator weibos.
     */
    private void loadLongReviews(CardLoadCallback<List<WeiboReviewFeed>> callback) {
        (new MoviePageLongReviewRequest(movieId, pageIndex, 10, new ReviewFeedResponseListener(this, callback), new GenericErrorListener(this, callback))).addToRequestQueue("BaseCardViewAdapter");
    }

    protected void requestCreatorWeibos(Listener<ListResult<WeiboReviewFeed>> listener, ErrorListener errorListener) {
        (new MoviePageCreatorWeiboRequest(movieId, pageIndex, 10, listener, errorListener)).addToRequestQueue("BaseCardViewAdapter");
    }

    /**
     * Each request reads movieId when it is built, so set it before any load starts.
     */
    public void setMovieId(String id) {
        movieId = id;
    }

    public void setMovieName(String name) {
        movieName = name;
    }

    /**
     * Type 1 and any unknown value share one displayType. An unknown rankType is still stored, so
     * both load paths then skip loading.
     */
    public void setRankType(int i) {
        rankType = i;
        switch (i) {
            case 1:
                displayType = 0x186a7;
                return;
            case 2:
                displayType = 0x186a8;
                return;
            case 3:
                displayType = 0x186a6;
                return;
            default:
                displayType = 0x186a7;
                return;
        }
    }

    @Override
    protected void refreshData(CardLoadCallback<List<WeiboReviewFeed>> callback) {
    }

    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView footerView = new CommonLoadMoreView(context3);
        // The footer spans the full width, wraps its content height and uses a #f2f2f2 background.
        footerView.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
        footerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // Clicks on the footer go to RetryClickListener2 with this adapter.
        footerView.setOnClickListener(new RetryClickListener2(this));
        return footerView;
    }
}
