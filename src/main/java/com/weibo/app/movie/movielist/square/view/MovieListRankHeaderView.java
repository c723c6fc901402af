/*
 * Binds the header row of the square list and drives the horizontal RecyclerView inside it for
 * three tab types: a hot-discuss rank, an expect rank and a single movie list. bindView inflates
 * or reuses the row, looks up its children, then per type fills the header, sizes the recycler,
 * shows up to ten blank placeholders and queues a first-page request whose listener replaces them.
 * bindFeedRank rebinds a movie list from already-loaded feeds and a scroll offset instead. The
 * package-private fields are shared with the response, error and page-loader listeners this class
 * creates.
 */
package com.weibo.app.movie.movielist.square.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.SpacingItemDecoration;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.square.adapter.MovieSquareAdapter;
import com.weibo.app.movie.movielist.square.adapter.RankHorizontalAdapter;
import com.weibo.app.movie.request.MovieListMovieRequest;
import com.weibo.app.movie.request.MovieListSquareRankExpectRequest;
import com.weibo.app.movie.request.MovieListSquareRankHotRequest;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广场榜单head标签
 */
public class MovieListRankHeaderView implements View.OnClickListener {
    private View rankListView;
    private View pollView;
    private TextView arrowTextView;
    private TextView titleView;
    private View movieListHeaderView;
    private TextView nameView;
    private TextView countView;
    private TextView userInfoView;
    private RoundedNetworkImageView coverImage;
    private View loadingView;
    private View moreView;
    /**
     * Parent list, kept so MovieListResponseListener can check whether this row is on screen.
     */
    ListView listView;
    /**
     * Id sent with requests; the movie-list binds take it from the response, the poll binds from
     * their argument.
     */
    String pagelistId;
    /**
     * List id of the response's movie list item, refreshed by bindView and bindFeedRank when one
     * is present.
     */
    String currentPagelistId;

    MyRecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    Context context;

    /**
     * Next rank page; ExpectRankListener increments it after each non-empty page.
     */
    int page = 1;
    /**
     * 0 until updateListType first sets it; passed to every MovieSquareAdapter created for this
     * view.
     */
    int listType = 0;
    /**
     * A RankHorizontalAdapter for the poll types or a MovieSquareAdapter for movie lists, created
     * once and reused on rebinds; callers cast it to the type they expect.
     */
    RecyclerView.Adapter adapter;
    /**
     * Next page to request per row position; bindView resets it to 1, bindFeedRank sets the given
     * page, and MovieListResponseListener records page + 1.
     */
    HashMap<Integer, Integer> pageMap;

    /**
     * Optional writer that MovieListResponseListener hands each loaded movie-list page to.
     */
    MovieCacheWriter rankListener;

    /**
     * When false, MovieListResponseListener skips writing to rankListener.
     */
    boolean callbackEnabled = true;

    public MovieListRankHeaderView(Context context) {
        this.context = context;
        pageMap = new HashMap<>();
    }

    public View bindView(SquareTabType type, MovieListSquareResponse response, String pagelistId, int selectedPosition, String activeSegment, boolean isDirtyListItem, View convertView, ListView parentView) {
        pageMap.put(selectedPosition, 1);
        this.listView = parentView;
        // Read before inflation so bindViews adds the item decoration only to a newly inflated
        // row.
        boolean hasConvertView = convertView != null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.square_list_header_layout, null);
        }

        if (response != null && response.movieListItem != null) {
            currentPagelistId = response.movieListItem.pagelist_id;
        }

        // Child views and recyclerView must be looked up before the per-type binds use them;
        // updateVisibility runs last so it can override what those binds set.
        bindViews(convertView, hasConvertView, selectedPosition);
        updateListType(activeSegment, pagelistId);

        switch (type) {
            case HOT_DISCUSS:
                bindHotPoll(response, pagelistId, true);
                // Rank types set the recycler to 191dp high and full width; movie lists get 169dp
                // inside bindMovieList.
                ViewGroup.LayoutParams hotParams = recyclerView.getLayoutParams();
                hotParams.height = MovieUtils.dipToPx(191);
                hotParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(hotParams);

                convertView.setOnClickListener(new HotDiscussClickListener(this, response));
                break;
            case EXPECT:
                bindExpectPoll(response, pagelistId, true);
                ViewGroup.LayoutParams expectParams = recyclerView.getLayoutParams();
                expectParams.height = MovieUtils.dipToPx(191);
                expectParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(expectParams);

                convertView.setOnClickListener(new OpenRankActivityClickListener(this, response));
                break;
            case MOVIE_LIST:
                bindMovieList(response, pagelistId, false, selectedPosition);
                convertView.findViewById(R.id.list_header_view).setOnClickListener(new MovieListViewerEditClickListener(this, response));
                break;
        }

        updateVisibility(activeSegment, isDirtyListItem);

        return convertView;
    }

    /**
     * Only the create_movielist and follow_movielist segments change the loading, content and more
     * views: a dirty item hides the content and shows the more view instead. A null segment leaves
     * all visibilities as bound.
     */
    private void updateVisibility(String activeSegment, boolean isDirtyListItem) {
        if (activeSegment != null) {
            if (activeSegment.equals("create_movielist")) {
                userInfoView.setVisibility(View.GONE);
            }
            if (activeSegment.equals("create_movielist") || activeSegment.equals("follow_movielist")) {
                loadingView.setVisibility(View.GONE);
                rankListView.setVisibility(isDirtyListItem ? View.GONE : View.VISIBLE);
                moreView.setVisibility(isDirtyListItem ? View.VISIBLE : View.GONE);
            } else {
                moreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If every feed the adapter holds is already in feeds, only the header texts are refreshed and
     * the method returns early, skipping updateVisibility; otherwise the feeds are shown directly.
     */
    public View bindFeedRank(View convertView, MovieListSquareResponse response, String pagelistId, ArrayList<MovieRankFeed> feeds, int scrollY, int page, int selectedPosition, String activeSegment, boolean isDirtyListView) {
        pageMap.put(selectedPosition, page);

        if (response != null && response.movieListItem != null) {
            currentPagelistId = response.movieListItem.pagelist_id;
        }

        movieListHeaderView.setOnClickListener(new MovieListViewerClickListener(this, response));

        updateListType(activeSegment, pagelistId);

        if (feeds != null) {
            // Casts the adapter to MovieSquareAdapter; an adapter holding no feeds makes
            // containsAll true, so only the header is refreshed.
            if (feeds.containsAll(((MovieSquareAdapter)adapter).feeds)) {
                bindHeader(response);
                return convertView;
            }
            bindFeedList(response, feeds, scrollY, selectedPosition);
        } else {
            // Without cached feeds, page 1 is reloaded using this.pagelistId, the id stored by the
            // previous bind, not the argument.
            bindMovieList(response, this.pagelistId, false, selectedPosition);
        }

        updateVisibility(activeSegment, isDirtyListView);

        return convertView;
    }

    /**
     * With a segment, any non-null pagelistId different from AppConfig.uid gives 2; otherwise
     * create_movielist gives 1, follow_movielist gives 2 and other segments keep the old value.
     */
    private void updateListType(String activeSegment, String pagelistId) {
        if (activeSegment != null) {
            if (pagelistId != null && !pagelistId.equals(AppConfig.uid)) {
                listType = 2;
            } else {
                if (activeSegment.equals("create_movielist")) {
                    listType = 1;
                } else if (activeSegment.equals("follow_movielist")) {
                    listType = 2;
                }
            }
        }
    }

    /**
     * Requires response.movieListItem and its user to be non-null. A name over 14 characters is
     * cut to 14 plus "...", so a 20-character name shows 17 characters; the creator line is left
     * unchanged when the creator name is empty.
     */
    private void bindHeader(MovieListSquareResponse response) {
        String title = response.movieListItem.name.length() > 14 ?
                response.movieListItem.name.substring(0, 14) + "..." :
                response.movieListItem.name;
        nameView.setText(title);
        countView.setText(response.movieListItem.movie_count + "部");
        if (!MovieUtils.isEmpty(response.movieListItem.user.name)) {
            userInfoView.setText(response.movieListItem.follow_count == 0 ? response.movieListItem.user.name + "创建" : (response.movieListItem.user.name + "创建/" + response.movieListItem.follow_count + "人关注该影单"));
        }
    }

    /**
     * Shows the movie-list header at 169dp, fills the adapter with placeholders and requests page
     * 1 with 10 items as an initial load; MovieListResponseListener later swaps the placeholders
     * for real feeds.
     */
    private void bindMovieList(MovieListSquareResponse response, String pagelistId, boolean loadMore, final int selectedPosition) {
        loadingView.setVisibility(View.GONE);
        rankListView.setVisibility(View.VISIBLE);

        pollView.setVisibility(View.GONE);
        movieListHeaderView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams moveListParams = recyclerView.getLayoutParams();
        moveListParams.height = MovieUtils.dipToPx(169);
        recyclerView.setLayoutParams(moveListParams);
        bindHeader(response);
        coverImage.setVisibility(View.GONE);

        // The request id comes from the response's list item.
        this.pagelistId = response.movieListItem.pagelist_id;
        // Installs a new SelectedPageLoader for this row, which also clears the loading flag.
        recyclerView.setOnLastItemVisableListener(new SelectedPageLoader(this, selectedPosition));
        if (adapter == null) {
            // Placeholders are capped at 10: 25 movies give 10, 4 give 4.
            int count = response.movieListItem.movie_count > Integer.valueOf("10") ? Integer.valueOf("10") : response.movieListItem.movie_count;
            adapter = new MovieSquareAdapter(createPlaceholders(count), context, listType);
            recyclerView.setAdapter(adapter);
        } else {
            int count = response.movieListItem.movie_count > Integer.valueOf("10") ? Integer.valueOf("10") : response.movieListItem.movie_count;
            ((MovieSquareAdapter)adapter).replaceFeeds(createPlaceholders(count));
        }
        requestMovieList(this.pagelistId, 1, "10", true, selectedPosition);
    }

    /**
     * Same layout as bindMovieList, but shows the given feeds directly with no placeholders or
     * request, then restores the horizontal scroll position.
     */
    private void bindFeedList(MovieListSquareResponse response, ArrayList<MovieRankFeed> feeds, int scrollY, int selectedPosition) {
        loadingView.setVisibility(View.GONE);
        rankListView.setVisibility(View.VISIBLE);

        pollView.setVisibility(View.GONE);
        movieListHeaderView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams movieListParams = recyclerView.getLayoutParams();
        movieListParams.height = MovieUtils.dipToPx(169);
        recyclerView.setLayoutParams(movieListParams);

        String title = response.movieListItem.name.length() > 14 ?
                response.movieListItem.name.substring(0, 14) + "..." :
                response.movieListItem.name;
        nameView.setText(title);
        countView.setText(response.movieListItem.movie_count + "部");
        if (!MovieUtils.isEmpty(response.movieListItem.user.name)) {
            userInfoView.setText(response.movieListItem.follow_count == 0 ? response.movieListItem.user.name + "创建" : (response.movieListItem.user.name + "创建/" + response.movieListItem.follow_count + "人关注该影单"));
        }

        this.pagelistId = response.movieListItem.pagelist_id;

        if (adapter == null) {
            adapter = new MovieSquareAdapter(feeds, context, listType);
            recyclerView.setAdapter(adapter);
        } else {
            ((MovieSquareAdapter)adapter).replaceFeeds(feeds);
        }

        // Each item is counted as 98dp wide; if 98dp is 294 px, scrollY 700 gives position 2 and
        // offset 112, scrolled with -112.
        int pos = scrollY / MovieUtils.dipToPx(98);
        int offset = scrollY % MovieUtils.dipToPx(98);
        layoutManager.scrollToPositionWithOffset(pos, -offset);
        recyclerView.setOnLastItemVisableListener(new IndexedPageLoader(this, selectedPosition));
    }

    /**
     * Hides rankListView and creates the adapter only when none exists, so a reused adapter keeps
     * its feeds until ExpectRankListener replaces them on the initial load.
     */
    private void bindExpectPoll(MovieListSquareResponse response, String pagelistId, boolean initLoad) {
        loadingView.setVisibility(View.GONE);
        rankListView.setVisibility(View.GONE);
        pollView.setVisibility(View.VISIBLE);
        movieListHeaderView.setVisibility(View.GONE);
        arrowTextView.setText(response.will_poll.arrowText);
        titleView.setText(response.will_poll.title);
        this.pagelistId = pagelistId;

        int placeholderCount = response.will_poll.movie_count > Integer.valueOf("10") ? Integer.valueOf("10") : response.will_poll.movie_count;
        if (adapter == null) {
            adapter = new RankHorizontalAdapter(createPlaceholders(placeholderCount), context, 1);
            recyclerView.setAdapter(adapter);
        }
        requestExpectRank(this.pagelistId, 1, "10", initLoad);
        recyclerView.setOnLastItemVisableListener(new DefaultPageLoader(this));
    }

    /**
     * Like bindExpectPoll but keeps rankListView visible, passes 2 as the third
     * RankHorizontalAdapter argument and installs a PageReloadLoader.
     */
    private void bindHotPoll(MovieListSquareResponse response, String pagelistId, boolean initLoad) {
        loadingView.setVisibility(View.GONE);
        rankListView.setVisibility(View.VISIBLE);
        pollView.setVisibility(View.VISIBLE);
        movieListHeaderView.setVisibility(View.GONE);
        arrowTextView.setText(response.hot_poll.arrowText);
        titleView.setText(response.hot_poll.title);
        this.pagelistId = pagelistId;
        if (adapter == null) {
            int placeholderCount = response.hot_poll.movie_count > Integer.valueOf("10") ? Integer.valueOf("10") : response.hot_poll.movie_count;
            adapter = new RankHorizontalAdapter(createPlaceholders(placeholderCount), context, 2);
            recyclerView.setAdapter(adapter);
        }

        requestHotRank(this.pagelistId, 1, "10", initLoad);
        recyclerView.setOnLastItemVisableListener(new PageReloadLoader(this));
    }

    /**
     * The page is sent as a string; the listeners hold this view and write results back into its
     * fields.
     */
    void requestHotRank(String pagelistId, int page, String pageSize, boolean initLoad) {
        new MovieListSquareRankHotRequest(pagelistId, "" + page, pageSize, new RankMovieResponseListener(this, initLoad), new HotRankErrorListener(this)).addToRequestQueue("MovieListRankHeaderView");
    }

    final void requestExpectRank(String pagelistId, int page, String pageSize, boolean initLoad) {
        new MovieListSquareRankExpectRequest(pagelistId, "" + page, pageSize, new ExpectRankListener(this, initLoad), new ExpectRankErrorListener(this)).addToRequestQueue("MovieListRankHeaderView");
    }

    /**
     * The listener captures page and pagelistId so it can record page + 1 in pageMap and cache the
     * feeds under that id.
     */
    final void requestMovieList(String pagelistId, int page, String pageSize, boolean initLoad, final int selectedPosition) {
        new MovieListMovieRequest(pagelistId, "" + page, pageSize, true, new MovieListResponseListener(this, initLoad, selectedPosition, page, pagelistId), new RefreshErrorListener(this)).addToRequestQueue("MovieListRankHeaderView");
    }

    /**
     * Reconfigures recyclerView on every bind with a new horizontal LinearLayoutManager; only the
     * decoration is guarded, since addItemDecoration adds another decoration each call.
     */
    private void bindViews(View convertView, boolean hasConvertView, int position) {
        titleView = (TextView) convertView.findViewById(R.id.title);
        arrowTextView = (TextView) convertView.findViewById(R.id.subtitle);
        nameView = (TextView) convertView.findViewById(R.id.movie_list_name);
        countView = (TextView) convertView.findViewById(R.id.movie_list_movie_count);
        userInfoView = (TextView) convertView.findViewById(R.id.movie_list_moviemuster_info);
        coverImage = (RoundedNetworkImageView) convertView.findViewById(R.id.movie_list_net_img);
        pollView = convertView.findViewById(R.id.rl_squarelist);
        movieListHeaderView = convertView.findViewById(R.id.list_header_view);
        loadingView = convertView.findViewById(R.id.square_list_header_loading);
        rankListView = convertView.findViewById(R.id.square_list_header_content);
        moreView = convertView.findViewById(R.id.square_list_header_more);
        rankListView = convertView.findViewById(R.id.square_list_header_content);

        recyclerView = (MyRecyclerView) convertView.findViewById(R.id.movie_rank_scroll_list);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setPreLoadCount(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (!hasConvertView) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(MovieUtils.dipToPx(5), MovieUtils.dipToPx(15)));
        }
        // Stored in MyRecyclerView.scrollListener rather than registered with RecyclerView
        // directly.
        recyclerView.setOnMyRecyclerViewScrollListener(new ScrollDelegateListener(this));
        // The two rank types replace this click listener on the row in bindView.
        convertView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    public void setRankListener(MovieCacheWriter rankListener) {
        this.rankListener = rankListener;
    }

    /**
     * Updates the first feed whose film_id equals id: HOT_DISCUSS sets the user score; EXPECT
     * decrements wanttosee for 0, increments it for 1 and stores the flag. The adapter is
     * refreshed even when nothing matched. Requires a RankHorizontalAdapter and a non-null id.
     */
    public void updateFeedState(SquareTabType type, String id, int wantToSee, String userScore) {
        for (MovieRankFeed feed : ((RankHorizontalAdapter)adapter).feeds) {
            if (id.equals(feed.film_id)) {
                if (type == SquareTabType.HOT_DISCUSS) {
                    feed.user_score = userScore;
                } else if (type == SquareTabType.EXPECT) {
                    if (wantToSee == 0) {
                        feed.wanttosee--;
                    } else if (1 == wantToSee) {
                        feed.wanttosee++;
                    }
                    feed.is_wanttosee = wantToSee;
                }
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds size feeds with empty names; zero or a negative size gives an empty list.
     */
    private ArrayList<MovieRankFeed> createPlaceholders(int size) {
        ArrayList<MovieRankFeed> placeholders = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MovieRankFeed feed = new MovieRankFeed();
            feed.name = "";
            placeholders.add(feed);
        }

        return placeholders;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    boolean loaded = false;
}
