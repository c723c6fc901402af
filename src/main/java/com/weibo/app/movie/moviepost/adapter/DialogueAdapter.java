/*
 * Card list adapter for dialogue items that shows a load-more footer after a non-empty list and
 * handles footer taps itself. A tap reaches refreshLoadMoreView through
 * LoadMoreAdapterClickListener, which calls setPendingLoadMore(true). That method returns on an
 * empty list and sets the footer to mode 2. Once per loadMoreFinished cycle it then calls
 * refreshData, or updateLoadMoreState when offline. refreshData reads the inherited labelFirst,
 * which this class never sets: with no label it marks the list finished, otherwise it appends
 * three new DialogueItem objects and redraws.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.ListView;

import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.moviepost.card.MoviePostListCard;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogueAdapter extends CardListAdapter<MoviePageBaseResult.DialogueItem> {
    private String filmId;
    private CommonLoadMoreView loadMoreView;
    /**
     * Kept separately for createLoadMoreView, which the constructor calls to build the footer.
     */
    private Context context10;

    public DialogueAdapter(String id, ListView listView, Context context, int mode) {
        super(listView, context, mode);

        filmId = id;
        this.context10 = context;
        // Built once here and returned by getLoadMoreView, so the footer keeps its mode state
        // across list redraws.
        loadMoreView = createLoadMoreView();
    }

    @Override
    public void setItems(List<MoviePageBaseResult.DialogueItem> items) {
        // Appends rather than replaces, so calling twice with the same list shows its items twice;
        // a null argument makes addAll throw.
        if (this.items == null) {
            this.items = new ArrayList<MoviePageBaseResult.DialogueItem>();
        }
        this.items.addAll(items);
    }

    @Override
    protected int getCardTypeCount() {
        return 2;
    }

    @Override
    protected int getCardViewType(int position) {
        // 非空列表的最后一项显示 footer
        int ret = 1;

        // Position items.size() is one past the last item, the footer slot: with 5 items, position
        // 5 gives type 0 and positions 0 to 4 give type 1. An empty list returns 1 for position 0,
        // so it has no footer.
        if (position == items.size() && position != 0) {
            ret = 0;
        }
        return ret;
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }
    @Override
    protected BaseCardView<MoviePageBaseResult.DialogueItem> createCardView(Context context, MoviePageBaseResult.DialogueItem item) {
        return MoviePostListCard.newInstance(context, 0);
    }

    @Override
    protected void refreshData(CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> callback) {
        MovieLog.info("请求的短评id = ", labelFirst);
        // With no label, the last divider shows and the footer goes to mode 3.
        if(labelFirst == null || labelFirst.isEmpty()){
            setLastSpliterVisible(true);
            loadMoreView.setModeState(3);
        }
        else {
            MoviePageBaseResult.DialogueWeiBo result = new MoviePageBaseResult.DialogueWeiBo();
            ArrayList<MoviePageBaseResult.DialogueItem> items = new ArrayList<MoviePageBaseResult.DialogueItem>();
            // Each pass adds a default-constructed DialogueItem, so the list grows by three on
            // every call that reaches this branch.
            for(int i=0;i<3;i++){
                MoviePageBaseResult.DialogueItem temp = new MoviePageBaseResult.DialogueItem();
                items.add(temp);
            }
            result.list = items;
            this.items.addAll(result.list);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void loadMoreData(CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> callback) {
    }

    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView moreView = new CommonLoadMoreView(context10);
        moreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        moreView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        moreView.setOnClickListener(new LoadMoreAdapterClickListener(this));
        return moreView;
    }
    @Override
    public void refreshLoadMoreView() {
        setPendingLoadMore(true);
    }

    @Override
    public void setPendingLoadMore(boolean isAnim) {
        // An empty list has no footer row, so nothing loads.
        if(this.items == null || this.items.isEmpty()){
            return;
        }
        if(isAnim) {
            setLastSpliterVisible(false);
        }
        loadMoreView.setModeState(2);
        // loadMoreFinished is set before any work starts, so taps that arrive while it is still
        // true do nothing.
        if (!loadMoreFinished) {
            MovieLog.warn("BaseCardViewAdapter", "loadMore start");
            loadMoreFinished = true;
            if (MovieUtils.isNetworkAvailable(context)) {
                refreshData(null);
            } else {
                // No request runs, so the footer goes back to idle and a later tap can load.
                updateLoadMoreState();
            }
        }
    }
}
