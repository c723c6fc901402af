/*
 * Shared base for paged rank-feed card lists. It builds one load-more footer in the constructor,
 * maps positions to card types and cards, and records the film ids of the first and last items. A
 * footer tap runs refreshLoadMoreView, which sets the footer to mode 2 and, guarded by the
 * loadMoreFinished flag, calls the subclass's refreshData when online or requestMore when offline.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.card.BaseMovieRankCardView;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MovieRankBaseAdapter extends CardListAdapter<MovieRankFeed> {

    protected CommonLoadMoreView loadMoreView;

    public MovieRankBaseAdapter(ListView listView, Context context, int feedTag) {
        super(listView, context, feedTag);
        loadMoreView = createLoadMoreView();
    }

    protected void updateFirstLastIds() {
        if (items == null || items.size() == 0) {
            return;
        }
        // labelSecond holds the top item's id and labelFirst the bottom item's, as the log line
        // shows.
        labelSecond = items.get(0).film_id;
        labelFirst = items.get(items.size() - 1).film_id;
        MovieLog.info("MovieRankAdapter", "当前的firstId:" + labelSecond + "###和lastId:" + labelFirst);
    }

    protected void requestMore(CardLoadCallback<List<MovieRankFeed>> callback) {
        // Runs offline instead of a request: the footer goes back to idle, so a later tap can load.
        updateLoadMoreState();
    }

    @Override
    protected int getCardTypeCount() {
        return 3;
    }

    @Override
    protected int getCardViewType(int position) {
        // The position one past the last item is the footer and gets type 0; with zero items,
        // position 0 is not treated as the footer.
        if (position == items.size() && position != 0) {
            return 0;
        }
        return items.get(position).getCardType();
    }

    protected void onMoreLoaded(List<MovieRankFeed> moreData) {
        //sub class can override it.
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }


    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView view = new CommonLoadMoreView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setOnClickListener(new LoadMoreClickListener(this));
        return view;
    }

    @Override
    public void refreshLoadMoreView() {
        // Nothing loads past an empty list, so the footer stays as it is until a first page
        // arrives.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The footer switches to mode 2 at once, even when loadMoreFinished is already set and no
        // new request is sent.
        loadMoreView.setModeState(2);
        if (!loadMoreFinished) {
            MovieLog.warn("MovieRankAdapter", "loadMore start");
            loadMoreFinished = true;
            // With a network, refreshData(null) fetches the next page. Without one, requestMore
            // puts the footer back to idle.
            if (MovieUtils.isNetworkAvailable(context)) {
                refreshData(null);
            } else {
                requestMore(new EmptyLoadCallback(this));
            }
        }
    }

    @Override
    protected BaseCardView<MovieRankFeed> createCardView(Context context, MovieRankFeed item) {
        return BaseMovieRankCardView.createCard(context, item);
    }

    @Override
    public void setItems(List<MovieRankFeed> cards) {
        if (items == null) {
            items = new ArrayList<MovieRankFeed>();
        }
        // Appends rather than replaces, and creates the list on first use.
        items.addAll(cards);
    }
}
