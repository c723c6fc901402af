/*
 * Card list adapter for a film's dialogue posts, paged through MoviePostListRequest with a
 * load-more footer. Two inherited cursors track the ends of the list: updateCursorIds sets
 * labelSecond to the first item's id and labelFirst to the last item's id. loadMoreData sends a
 * request with no cursor and passes the reply to FirstPageListener, which replaces the list.
 * refreshData sends labelFirst as the older-than cursor, and NextPageListener appends the reply. A
 * footer tap goes through LoadMoreClickListener to refreshLoadMoreView, which starts refreshData
 * at most once per loadMoreFinished cycle.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.moviepost.card.MoviePostListCard;
import com.weibo.app.movie.request.MoviePostListRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.response.MoviePostListResponse;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogueListAdapter extends CardListAdapter<MoviePageBaseResult.DialogueItem>{
    private String filmId;
    private Context context11;
    /**
     * Package-visible so NextPageListener can set its mode when a page comes back empty.
     */
    CommonLoadMoreView loadMoreView;

    public DialogueListAdapter(ListView listView, Context context, String filmId) {
        super(listView, context, 0);

        this.context11 = context;
        loadMoreView = createLoadMoreView();
        this.filmId = filmId;
    }
    // 更新游标
    final void updateCursorIds() {
        // Skipped for a null or empty list, so the cursors keep their old values. With ids [a, b,
        // c], labelSecond becomes a and labelFirst becomes c.
        if (null != items && 0 != items.size()) {
            this.labelSecond = items.get(0).id;
            this.labelFirst = items.get(items.size() - 1).id;
            MovieLog.info("BaseCardViewAdapter", "当前的firstId:" + this.labelSecond + "###和lastId:" + this.labelFirst);
        }
    }

    /**
     * Runs instead of a request when the network is unavailable. It puts the footer back to idle,
     * so a later tap can load.
     */
    protected void onLoadingStarted(CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> callback) {
        updateLoadMoreState();
    }

    @Override
    public void loadMoreData(CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> callback) {
        // Clears the flag that NextPageListener sets when a page comes back empty.
        hideLoadMore = false;
        // requestPosts builds the request from filmId, olderThan and a size of 10, so with
        // olderThan null this request carries no cursor.
        requestPosts(labelSecond, null, new FirstPageListener(this, callback),
                new FirstPageErrorListener(this, callback));
    }

    @Override
    protected void refreshData(CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> callback) {
        // labelFirst holds the last loaded item's id, so it is sent as the olderThan cursor.
        requestPosts(null, labelFirst, new NextPageListener(this, callback), new NextPageErrorListener(this,
                callback));
    }

    protected void requestPosts(String newerThan, String olderThan, Response.Listener<MoviePostListResponse> response, Response.ErrorListener error) {
        new MoviePostListRequest(response, error, filmId, olderThan, "10").addToRequestQueue("BaseCardViewAdapter");
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView moreView = new CommonLoadMoreView(context11);
        moreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        moreView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        moreView.setOnClickListener(new LoadMoreClickListener(this));
        return moreView;
    }

    @Override
    public void refreshLoadMoreView() {
        // An empty list has no footer row, so there is nothing to load after.
        if(this.items == null || this.items.isEmpty()){
            return;
        }
        setLastSpliterVisible(false);
        loadMoreView.setModeState(2);
        // loadMoreFinished is set before the request, so taps while it stays true start no second
        // request. Both response listeners end with updateLoadMoreState.
        if (!loadMoreFinished) {
            MovieLog.warn("BaseCardViewAdapter", "loadMore start");
            loadMoreFinished = true;
            if (MovieUtils.isNetworkAvailable(context)) {
                // ResetSilentCallback ignores both outcomes, so NextPageListener or
                // NextPageErrorListener does all the list and footer updates.
                refreshData(new ResetSilentCallback(this));
            } else {
                onLoadingStarted(new SilentCallback(this));
            }
        }
    }
    @Override
    protected BaseCardView<MoviePageBaseResult.DialogueItem> createCardView(Context context, MoviePageBaseResult.DialogueItem item) {
        return MoviePostListCard.newInstance(context, 0);
    }

    @Override
    public void setItems(List<MoviePageBaseResult.DialogueItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<MoviePageBaseResult.DialogueItem>();
        }
        this.items.addAll(items);
        // Refreshed after each append so the next refreshData continues from the new last item.
        updateCursorIds();
    }

    @Override
    protected int getCardTypeCount() {
        return 2;
    }

    @Override
    protected int getCardViewType(int position) {
        // 非空列表的最后一项显示 footer
        int ret = 1;

        // Position items.size() is the footer slot of a non-empty list: with 3 items, position 3
        // gives 0.
        if (position == items.size() && position != 0) {
            ret = 0;
        }
        return ret;
    }

}
