/*
 * Card list adapter for review feeds with a footer that pages toward older feeds. labelSecond and
 * labelFirst hold the ids of the first and last feed: loadMoreData sends labelSecond and prepends
 * results through RefreshSuccessListener, while refreshData sends labelFirst and appends them
 * through LoadMoreSuccessListener. The footer click runs refreshLoadMoreView, which calls
 * refreshData when the network is available and loadMoreRemote otherwise.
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
import com.weibo.app.movie.request.MovieReviewRequest;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.util.ArrayList;
import java.util.List;

public class ReviewFeedAdapter extends CardListAdapter<WeiboReviewFeed> {

    private Context context13;
    CommonLoadMoreView loadMoreView;

    public ReviewFeedAdapter(ListView listView, Context context, int displayType) {
        super(listView, context, displayType);
        this.context13 = context;
        loadMoreView = createLoadMoreView();
    }

    /**
     * Takes labelSecond from index 0 and labelFirst from the last index; both keep their values
     * for a null or empty list. setItems and both success listeners call it after changing items.
     */
    final void updateIds() {
        if(items != null && items.size() != 0) {
            labelSecond = items.get(0).id;
            labelFirst = items.get(items.size()-1).id;
            MovieLog.info("BaseCardViewAdapter", "当前的firstId:"+labelSecond+"###和lastId:"+labelFirst);
        }
    }

    /**
     * Offline path: the callback is not used, only the load-more state is reset.
     */
    protected void loadMoreRemote(CardLoadCallback<List<WeiboReviewFeed>> loadCallback) {
        updateLoadMoreState();
    }


    @Override
    public void loadMoreData(final CardLoadCallback<List<WeiboReviewFeed>> loadCallback) {
        requestReviews(labelSecond, null, new RefreshSuccessListener(this, loadCallback), new RefreshErrorListener(this, loadCallback));
    }


    @Override
    protected void refreshData(final CardLoadCallback<List<WeiboReviewFeed>> loadCallback) {
        requestReviews(null, labelFirst, new LoadMoreSuccessListener(this, loadCallback), new LoadMoreErrorListener(this, loadCallback));
    }


    protected void requestReviews(String after_since_id, String before_since_id, Response.Listener<MovieReviewResult> listListener, Response.ErrorListener errorListener) {
        // displayType 200002 sends filter "1", every other value "0"; each request asks for 20
        // feeds.
        String filter = displayType == 200002 ? "1" : "0";
        MovieReviewRequest reviews = new MovieReviewRequest(filter, after_since_id, before_since_id, 20, listListener, errorListener);
        reviews.addToRequestQueue("BaseCardViewAdapter");
    }


    @Override
    protected int getCardTypeCount() {
        return 5;
    }


    @Override
    protected int getCardViewType(int position) {
        // The row at items.size() is the footer with type 0, except when the list is empty; every
        // other row uses its feed's card type.
        return (position == items.size() && position != 0) ? 0 : items.get(position).getCardType();
    }


    protected void onFeedsAppended(List<WeiboReviewFeed> newList) {

    }


    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }


    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView loadMoreView = new CommonLoadMoreView(context13);
        loadMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadMoreView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
        return loadMoreView;
    }


    @Override
    public void refreshLoadMoreView() {
        if(items != null && !items.isEmpty()) {
            // Hides the last splitter while a page is fetched; LoadMoreSuccessListener shows it
            // again when a page comes back empty.
            setLastSpliterVisible(false);
            loadMoreView.setModeState(2);
            if(!loadMoreFinished) {
                MovieLog.warn("BaseCardViewAdapter", "loadMore start");
                // Setting the flag before the request makes later calls skip this block until it
                // is set back to false.
                loadMoreFinished = true;

                if(MovieUtils.isNetworkAvailable(context)) {
                    refreshData(new LoadMoreCallback(this));
                } else {
                    loadMoreRemote(new RefreshCallback(this));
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
        items.addAll(newItems);
        // Unlike the other adapters' setItems, this recomputes the id bounds, so the first
        // loadMoreData or refreshData call has ids to send.
        updateIds();
    }

}
