/*
 * Lists short reviews for one movie as cards with a tap-to-load footer, paging by a cursor kept in
 * labelFirst. A footer tap goes through refreshLoadMoreView to setPendingLoadMore. When the
 * network is up, that sends a MoviePageShortReviewRequest for the movie and the current cursor.
 * ShortReviewPageResponseListener then appends the page and stores the next cursor, and
 * ShortReviewPageErrorListener handles failures. setShortReviewId sets the first cursor, and
 * setItems supplies the initial reviews.
 */
package com.weibo.app.movie.movie.adapter;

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
import com.weibo.app.movie.request.MoviePageShortReviewRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.util.ArrayList;
import java.util.List;

public class ShortReviewAdapter extends CardListAdapter<WeiboReviewFeed>{
    /**
     * Movie whose short reviews are requested; fixed at construction.
     */
    private  String movieId;
    private Context context4;
    CommonLoadMoreView loadMoreView;
    public ShortReviewAdapter(String id, ListView listView, Context context, int displayType) {
        super(listView, context, displayType);
        movieId = id;
        context4 = context;
        // Built once here and returned by getLoadMoreView, so the listeners and this adapter share
        // one footer instance.
        loadMoreView = createLoadMoreView();
    }

    protected void addLoadCallback(CardLoadCallback<List<WeiboReviewFeed>> mCallback) {
        // Runs offline instead of a request: the footer goes back to idle, so a later tap can load.
        updateLoadMoreState();
    }

    @Override
    public void loadMoreData(CardLoadCallback<List<WeiboReviewFeed>> mCallback) {

    }

    @Override
    protected void refreshData(CardLoadCallback<List<WeiboReviewFeed>> mCallback) {
        MovieLog.info("请求的短评id = ",labelFirst);
        // With no cursor there is nothing more to fetch, so the footer goes to mode 3 and no
        // request is sent.
        if (labelFirst == null || labelFirst.isEmpty()) {
            setLastSpliterVisible(true);
            loadMoreView.setModeState(3);
        } else {
            loadShortReviews(null, labelFirst, new ShortReviewPageResponseListener(this, mCallback), new ShortReviewPageErrorListener(this, mCallback));
        }
    }

    protected void loadShortReviews(String startDateString, String endDateString,
                                      Response.Listener<MoviePageBaseResult.shortReviewList> listener,
                                      Response.ErrorListener errorListener) {
        // The request takes the movie id and the current labelFirst cursor, with 10 reviews per
        // page.
        MoviePageShortReviewRequest request = new MoviePageShortReviewRequest(
                movieId,labelFirst,10, listener, errorListener);
        request.addToRequestQueue("BaseCardViewAdapter");
    }
    @Override
    protected int getCardTypeCount() {
        return 5;
    }

    @Override
    protected int getCardViewType(int position) {
        // 默认最后的type为LoadMore
        return (position == items.size() && position != 0) ? 0 : items.get(position).getCardType();
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }
    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView loadMoreView = new CommonLoadMoreView(context4);
        loadMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadMoreView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        loadMoreView.setOnClickListener(new LoadMoreClickListener2(this));
        return loadMoreView;
    }
    @Override
    public void refreshLoadMoreView() {
        setPendingLoadMore(true);
    }
    @Override
    public void setPendingLoadMore(boolean refresh) {
        // When no items are loaded, no page is requested, so the footer cannot load until setItems
        // or a first page supplies some.
        if( items == null || items.isEmpty()) {
            return;
        }

        if (refresh) {
            setLastSpliterVisible(false);
        }

        loadMoreView.setModeState(2);

        if (!loadMoreFinished) {
            MovieLog.warn("BaseCardViewAdapter", "loadMore start");
            // Setting loadMoreFinished before the request makes later taps skip loading for as
            // long as it stays true.
            loadMoreFinished = true;
            if( MovieUtils.isNetworkAvailable(context)) {
                // No callback is passed, so results reach the adapter only through the page
                // listeners.
                refreshData(null);
            } else {
                addLoadCallback(new LoadMoreCallback(this));
            }
        }
    }
    @Override
    protected BaseCardView<WeiboReviewFeed> createCardView(Context context, WeiboReviewFeed item) {
        return BaseWeiboCard.createCard(context, item, displayType);
    }
    @Override
    public void setItems(List<WeiboReviewFeed> items) {
        // Appends to the existing list instead of replacing it, and creates the list on first use.
        if( this.items == null ) {
            this.items = new ArrayList<WeiboReviewFeed>();
        }
        this.items.addAll(items);
    }
        public void setShortReviewId(String id){

            MovieLog.info("短评的ID = ",id);
            // Becomes the cursor for the next refreshData; a null or empty id makes refreshData
            // send no request.
            this.labelFirst = id;
        }
}
