/*
 * Paged list adapter for movie lists in which each row is a MovieListRankHeaderView showing one
 * list item together with its own horizontally scrolled ranked feeds. Pages are fetched by one of
 * three request kinds, chosen by the list type. loadFirstPage restarts at page 1, and
 * loadMoreData, gated by the inherited loadMoreFinished flag, asks for the next page. Rows write
 * their loaded feeds, page and scroll offset back through the MovieCacheWriter methods into a map
 * keyed by pagelist id. createItemView passes these values back to recycled rows.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.base.ui.CommonListAdapter;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.model.BaseMovieCacheInfo;
import com.weibo.app.movie.movielist.model.MovieListCacheInfo;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;
import com.weibo.app.movie.movielist.model.MovieListRecommendResponse;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.square.cache.ViewCache;
import com.weibo.app.movie.movielist.square.view.MovieCacheWriter;
import com.weibo.app.movie.movielist.square.view.MovieListRankHeaderView;
import com.weibo.app.movie.movielist.square.view.SquareTabType;
import com.weibo.app.movie.request.MovieListSquareRecommendRequest;
import com.weibo.app.movie.request.MoviePageListCreatedRequestExtra;
import com.weibo.app.movie.request.MoviePageListFollowingRequestExtra;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

@SuppressLint("UseSparseArrays")
public class MovieListRecommendAdapter extends CommonListAdapter<MovieListItemInfo> implements MovieCacheWriter {

    /**
     * Footer created once in the constructor and returned by getLoadMoreView; its mode state is
     * set to 2 whenever loadMoreData runs with items present.
     */
    CommonLoadMoreView loadMoreView;
    private String userId;
    /**
     * Per-list cache keyed by pagelist_id, filled by putCacheInfo, with scroll offsets added by
     * putCacheInt. Entries survive a refresh; loadFirstPage only zeroes their scrollX.
     */
    private Map<String, MovieListCacheInfo> cacheMap;
    private Context context;
    LoadErrorCallback callback;
    /**
     * Last requested page, 1-based. loadFirstPage resets it to 1 and loadNextPage increments it
     * before requesting, so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent with every request kind.
     */
    private final int pageSize = 10;
    /**
     * Chooses the request in requestPage and is also passed to each row. Only recommend_movielist,
     * create_movielist and follow_movielist issue a request.
     */
    private String listType;
    private ViewCache cache;
    /**
     * The same ListView given to the super constructor, handed to newly built rows.
     */
    private ListView listView2;
    /**
     * Root of the last child, remembered when it is hidden so a later show acts on that same view.
     */
    private View footerView;
    /**
     * Given to every row through setLoaded on each bind; false by default.
     */
    private boolean compactMode = false;

    public MovieListRecommendAdapter(ListView listView, Context context, String listType, String userId) {
        super(listView, context, 0);
        this.listView2 = listView;
        this.listType = listType;
        this.context = context;
        this.userId = userId;
        // context is assigned above first because createLoadMoreView builds the footer with it.
        this.loadMoreView = createLoadMoreView();
        cacheMap = new HashMap<String, MovieListCacheInfo>();
        cache = new ViewCache();
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    /**
     * Binds a row in one of three ways. A recycled view with a cache entry gets a copy of the
     * cached feeds plus the cached scroll offset and page. A recycled view without one is bound
     * with no feeds, offset 0 and page 1. A null convertView gets a new header view. Every branch
     * tells the row whether it is the last item.
     */
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        // A new wrapper is built on every call to carry the item at position into the row.
        final MovieListSquareResponse movieListSquareResponse = new MovieListSquareResponse();
        movieListSquareResponse.movieListItem = items.get(position);
        // A null item skips the cache lookup, so it is bound like an uncached row.
        final MovieListCacheInfo movieCacheInfo = movieListSquareResponse.movieListItem == null ? null : cacheMap
                .get(movieListSquareResponse.movieListItem.pagelist_id);
        View view = null;
        if (movieCacheInfo != null && convertView != null) {
            // Copies the cached feeds so the row works on its own list rather than the one held in
            // cacheMap.
            ArrayList<MovieRankFeed> list = new ArrayList<MovieRankFeed>();
            list.addAll(movieCacheInfo.baseMovieInfo.list);
            // Recycled views must carry a MovieListRankHeaderView in their tag, as the new-view
            // branch below sets; anything else throws ClassCastException here.
            final MovieListRankHeaderView viewCache = (MovieListRankHeaderView) convertView.getTag();
            viewCache.setLoaded(compactMode);
            view = viewCache.bindFeedRank(convertView, movieListSquareResponse, userId, list, movieCacheInfo.scrollX,
                    movieCacheInfo.baseMovieInfo.page, position, listType, position == items.size() - 1);
            Log.d("MovieListRecommendAllAdapter", "use cache");
        } else if (convertView != null) {
            MovieListRankHeaderView viewCache = (MovieListRankHeaderView) convertView.getTag();
            viewCache.setLoaded(compactMode);
            view = viewCache.bindFeedRank(convertView, movieListSquareResponse, userId, null, 0, 1, position, listType,
                    position == items.size() - 1);
        } else {
            MovieListRankHeaderView viewCache = new MovieListRankHeaderView(context);
            viewCache.setLoaded(compactMode);
            // Gives the row this adapter, which implements putCacheInfo and putCacheInt for it.
            viewCache.setRankListener(this);
            view = viewCache.bindView(SquareTabType.MOVIE_LIST, movieListSquareResponse, userId, position, listType,
                    position == items.size() - 1, null, listView2);
            // The tag set here is what both recycled branches read back.
            view.setTag(viewCache);
        }
        return view;
    }

    /**
     * Restarts paging. It zeroes every cached scroll offset but keeps the cached feed lists,
     * clears hideLoadMore, and requests page 1 with refresh listeners that report to
     * loadMoreListener.
     */
    public void loadFirstPage(CardRefreshCallback<List<MovieListItemInfo>> loadMoreListener) {
        for (MovieListCacheInfo info : cacheMap.values()) {
            info.scrollX = 0;
        }
        hideLoadMore = false;
        page = 1;
        requestPage(page, listType, new RefreshSuccessListener(this, loadMoreListener),
                new RefreshErrorListener2(this, loadMoreListener));
    }

    /**
     * Increments page before requesting, so after a refresh the first call asks for page 2 and the
     * next one for page 3.
     */
    protected void loadNextPage(CardRefreshCallback<List<MovieListItemInfo>> loadMoreCallback) {
        page++;
        requestPage(page, listType, new LoadMoreSuccessListener(this, loadMoreCallback),
                new LoadMoreErrorListener2(this, loadMoreCallback));
    }

    /**
     * The created and following lists send userId, or AppConfig.uid when userId is null or empty.
     * The recommend request sends page and page size as strings. All three requests are queued
     * under the same tag.
     */
    private void requestPage(int page, String listType, Response.Listener<MovieListRecommendResponse> loadMoreSuccess,
            Response.ErrorListener loadMoreErrorListener) {
        // listType must not be null. Any value other than the three handled here sends no request,
        // so neither listener is ever called.
        if (listType.equals("recommend_movielist")) {
            new MovieListSquareRecommendRequest(page + "", pageSize + "", loadMoreSuccess, loadMoreErrorListener)
                    .addToRequestQueue("MovieListRecommendAllAdapter");
        } else if (listType.equals("create_movielist")) {
            new MoviePageListCreatedRequestExtra(TextUtils.isEmpty(userId) ? AppConfig.uid : userId, page, pageSize,
                    loadMoreSuccess, loadMoreErrorListener).addToRequestQueue("MovieListRecommendAllAdapter");
        } else if (listType.equals("follow_movielist")) {
            new MoviePageListFollowingRequestExtra(TextUtils.isEmpty(userId) ? AppConfig.uid : userId, page, pageSize,
                    loadMoreSuccess, loadMoreErrorListener).addToRequestQueue("MovieListRecommendAllAdapter");
        }
    }

    /**
     * Builds the footer with full width, content height and a fixed background color; clicks go to
     * LoadMoreClickListener.
     */
    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView view = new CommonLoadMoreView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        view.setBackgroundColor(Color.parseColor("#f2f2f2"));
        view.setOnClickListener(new LoadMoreClickListener(this));
        return view;
    }

    /**
     * Does nothing while items are empty. Otherwise it hides the last row's root view and sets the
     * footer to mode 2 before checking loadMoreFinished, so a repeated call while a request is
     * pending still updates the footer but sends nothing.
     */
    @Override
    public void loadMoreData() {
        if (items == null || items.isEmpty()) {
            return;
        }
        setFooterVisible(false);
        loadMoreView.setModeState(2);
        if (loadMoreFinished) {
            return;
        }
        MovieLog.warn("MovieListRecommendAllAdapter", "loadMore start");
        // Set before the request goes out, so later calls stop at the check above until the flag
        // is cleared.
        loadMoreFinished = true;
        // Without a network no request is sent and page stays unchanged, because only loadNextPage
        // increments it; the load-more state is updated at once.
        if (MovieUtils.isNetworkAvailable(context)) {
            loadNextPage(new DefaultResultListener(this));
        } else {
            updateLoadMoreState();
        }
    }

    public void onRecommendLoaded(MovieListRecommendResponse movieListRecom) {
    }

    /**
     * Stores a fresh copy of the feed list and the page for a list id, keeping any scrollX already
     * stored for it. Null or empty ids are ignored. A new baseMovieInfo is built each time, so
     * later changes to the caller's list do not reach the cache.
     */
    @Override
    public void putCacheInfo(String listToStringId, BaseMovieCacheInfo movieCacheInfo) {
        if (!TextUtils.isEmpty(listToStringId)) {
            MovieListCacheInfo info = cacheMap.get(listToStringId);
            info = info == null ? new MovieListCacheInfo() : info;
            info.baseMovieInfo = new BaseMovieCacheInfo();
            info.baseMovieInfo.list = new ArrayList<MovieRankFeed>();
            info.baseMovieInfo.list.addAll(movieCacheInfo.list);
            info.baseMovieInfo.page = movieCacheInfo.page;
            cacheMap.put(listToStringId, info);
        }
    }

    /**
     * Only updates an existing entry: an offset for an id that putCacheInfo has not stored yet is
     * dropped.
     */
    @Override
    public void putCacheInt(String listToStringId, int scrollX) {
        MovieListCacheInfo info = cacheMap.get(listToStringId);
        if (info != null) {
            info.scrollX = scrollX;
        }
    }

    public void setListener(LoadErrorCallback listener) {
        this.callback = listener;
    }

    /**
     * Works on the list-item root of the last attached child. Hiding looks that view up afresh and
     * remembers it; showing reuses the remembered view, so a show has an effect only after a hide
     * found one. With no children nothing happens.
     */
    public void setFooterVisible(boolean b) {
        if (listView.getChildCount() > 0) {
            if (!b) {
                footerView = listView.getChildAt(listView.getChildCount() - 1).findViewById(R.id.movielist_listitem_root);
            }
            if (footerView != null) {
                footerView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Read only when a row is bound, so rows already on screen change on their next bind.
     */
    public void setCompactMode(boolean b) {
        this.compactMode = b;
    }
}
