/*
 * Shows film search results as ranked rows and pages through them. search or fetchFirstPage
 * requests page 1 of 20 results for the stored keyword. loadMoreData, when the list is not empty,
 * advances pageIndex and requests the next page through fetchNextPage. createItemView binds each
 * row and uses the bits in filterFlags to choose the action label and click listeners: rating,
 * adding to a menu, posting, opening a page, or want-to-see. toggleWantToSee and updateWantToSee
 * update each feed's want-to-see flag and score.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.base.ui.CommonListAdapter;
import com.weibo.app.movie.calendar.CardUtils;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.request.MovieRankAllSearchRequest;
import com.weibo.app.movie.response.MovieSearchAllResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.Iterator;
import java.util.List;

public class MovieRankSearchAdapter extends CommonListAdapter<MovieRankFeed> {
    /**
     * The context passed to the constructor; several paths cast it to Activity, so it must be one.
     */
    Context context2;
    CommonLoadMoreView footerView;
    MovieMenuEditor favoriteManager;
    private ImageLoader imageLoader;
    private String keyword;
    MovieSearchAllResult searchResult;
    private int pageIndex = 1;
    // Bit flags choosing which action each row offers
    private int filterFlags = 0;

    /**
     * Casts context to Activity for MovieMenuEditor, so passing any other kind of Context throws
     * ClassCastException.
     */
    public MovieRankSearchAdapter(ListView listView, Context context, int filterFlags) {
        super(listView, context, 0);
        this.context2 = context;
        this.favoriteManager = MovieMenuEditor.getInstance((Activity) context);
        this.filterFlags = filterFlags;
        this.footerView = createFooterView();
        this.imageLoader = ImageLoader.getInstance();
    }

    /**
     * Copies list into items, replacing earlier results, and redraws; the keyword is stored so
     * later pages use the same search.
     */
    public void replaceList(List<MovieRankFeed> list, String keyword) {
        this.items.clear();
        this.items.addAll(list);
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Unlike replaceList, this leaves notifying the list view to the caller.
     */
    public void clearList() {
        this.items.clear();
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return this.footerView;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        if (contentView == null) {
            contentView = LayoutInflater.from(this.context2).inflate(R.layout.item_movie_rank, parent, false);
        }
        MovieRankFeed feed = this.items.get(position);
        CardUtils.setText(contentView, R.id.movie_name, feed.name);
        CardUtils.setLabeledText(contentView, R.id.movie_director, "导演：", feed.getDirector());
        CardUtils.setLabeledText(contentView, R.id.movie_actors, "主演：", feed.getActors());
        CardUtils.setVisible(contentView, R.id.player_icon, feed.video_url != null && !feed.video_url.isEmpty());
        // There are three score cases. No score or 0.0 hides the score block and shows a no-review
        // note, but only for released films. A score on an unreleased film shows the release date
        // instead. Otherwise the score is shown: for example, score 7.5 with released 1 takes the
        // last branch.
        if (MovieUtils.isEmpty((Object) feed.score) || MovieUtils.isEmpty((Object) feed.score) || "0.0".equals(feed.score)) {
            CardUtils.setVisible(contentView, R.id.layout_rank_score, false);
            if (feed.released != 0) {
                CardUtils.setVisible(contentView, R.id.movie_min, true);
                CardUtils.setText(contentView, R.id.movie_min, "暂无点评");
            } else {
                CardUtils.setVisible(contentView, R.id.movie_min, false);
            }
        } else if (feed.released == 0) {
            CardUtils.setVisible(contentView, R.id.layout_rank_score, false);
            CardUtils.setVisible(contentView, R.id.movie_min, true);
            CardUtils.setText(contentView, R.id.movie_min, feed.getReleaseDate());
        } else {
            CardUtils.setVisible(contentView, R.id.movie_min, false);
            CardUtils.setVisible(contentView, R.id.layout_rank_score, true);
            // The score is parsed to a float and printed again, so 8 shows as 8.0, while the
            // percentage field gets the raw string.
            CardUtils.setScoreText(contentView, R.id.tv_rank_score, "" + MovieUtils.parseFloatSafe(feed.score));
            CardUtils.setText(contentView, R.id.score_percentage, feed.score);
        }
        ImageView img = (ImageView) contentView.findViewById(R.id.movie_img);
        // The poster URL is kept as the view tag, so a recycled row already showing this poster is
        // not reloaded.
        if (img.getTag() == null || !img.getTag().toString().equals(feed.poster_url)) {
            this.imageLoader.displayImage(feed.poster_url, img, MovieApplication.getDefaultDisplayOptions());
            img.setTag(feed.poster_url);
        }
        TextView ivFollow = (TextView) contentView.findViewById(R.id.tv_movie_comment);
        // Bit 2 is checked first and wins over every other bit. Bits 4 and 8 matter only when bit
        // 1 is clear, and bit 1 without bit 2 selects want-to-see. Example: flags 3 gives the
        // rating mode, 5 gives want-to-see, and 12 gives add.
        if ((this.filterFlags & 2) == 2) {
            int score = (int) MovieUtils.parseFloatSafe(feed.user_score);
            if (score > 0) {
                ivFollow.setTextColor(this.context2.getResources().getColor(R.color.movie_orange));
                ivFollow.setVisibility(View.VISIBLE);
                ivFollow.setText("已评" + feed.user_score + "分");
                ivFollow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                ivFollow.setCompoundDrawables(null, null, null, null);
                // -1 is opaque white as an ARGB int.
                ivFollow.setBackgroundColor(-1);
            } else {
                ivFollow.setTextColor(this.context2.getResources().getColor(R.color.menu_txt_color));
                ivFollow.setText("评分");
                ivFollow.setCompoundDrawablesWithIntrinsicBounds(score > 0 ? R.drawable.movie_small_star_high : R.drawable.movie_small_star_nor, 0, 0, 0);
                ivFollow.setBackgroundResource(R.drawable.button_white_small);
                ivFollow.setGravity(Gravity.CENTER_VERTICAL);
            }
            ivFollow.setVisibility(View.VISIBLE);
            // In this mode a tap anywhere on the row opens the comment screen for the film.
            contentView.setOnClickListener(new CommentClickListener(this, feed));
        } else if ((this.filterFlags & 1) != 1) {
            if ((this.filterFlags & 4) == 4) {
                // film_id must parse as an int here; containsFilm decides between the added label
                // and the add button.
                if (this.favoriteManager.containsFilm(Integer.parseInt(feed.film_id))) {
                    ivFollow.setTextColor(this.context2.getResources().getColor(R.color.movie_orange));
                    ivFollow.setText("已添加");
                    ivFollow.setGravity(Gravity.CENTER);
                    ivFollow.setCompoundDrawables(null, null, null, null);
                    ivFollow.setBackgroundColor(-1);
                } else {
                    ivFollow.setBackgroundResource(R.drawable.button_white_small);
                    ivFollow.setTextColor(this.context2.getResources().getColor(R.color.menu_txt_color));
                    ivFollow.setText("添加");
                    ivFollow.setGravity(Gravity.CENTER_VERTICAL);
                    ivFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.menu_icon_add, 0, 0, 0);
                }
                ivFollow.setVisibility(View.VISIBLE);
                contentView.setOnClickListener(new RankFeedShareClickListener(this, feed));
            } else if ((this.filterFlags & 8) == 8) {
                ivFollow.setVisibility(View.GONE);
                contentView.setOnClickListener(new RankFeedPostClickListener(this, feed));
            } else {
                ivFollow.setVisibility(View.GONE);
                contentView.setOnClickListener(new RankFeedPageClickListener(this, feed));
            }
        } else if (MovieUtils.parseFloatSafe(feed.user_score) > 0.0f) {
            ivFollow.setTextColor(this.context2.getResources().getColor(R.color.movie_orange));
            ivFollow.setVisibility(View.VISIBLE);
            ivFollow.setText("已评" + feed.user_score + "分");
            ivFollow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            ivFollow.setCompoundDrawables(null, null, null, null);
            ivFollow.setBackgroundColor(-1);
            ivFollow.setOnClickListener(new NoOpClickListener(this));
            contentView.setOnClickListener(new NoOpClickListener(this));
        } else {
            ivFollow.setTextColor(this.context2.getResources().getColor(R.color.menu_txt_color));
            ivFollow.setGravity(Gravity.CENTER_VERTICAL);
            ivFollow.setText("想看");
            // The color, icon and background below all follow is_wanttosee: one set when it is
            // marked, another when it is 0.
            ivFollow.setTextColor(feed.is_wanttosee > 0 ? Color.parseColor("#f5b00b") : Color.parseColor("#333333"));
            ivFollow.setVisibility(View.VISIBLE);
            CardUtils.setVisible(contentView, R.id.imageView1, false);
            ivFollow.setCompoundDrawablesWithIntrinsicBounds(feed.is_wanttosee != 0 ? R.drawable.menu_icon_unwanttosee : R.drawable.menu_icon_wanttosee, 0, 0, 0);
            // The row and the label each get their own listener, and each holds the feed and the
            // label view.
            contentView.setOnClickListener(new RankFeedTagClickListener(this, feed, ivFollow));
            ivFollow.setOnClickListener(new RankFeedTitleClickListener(this, feed, ivFollow));
            ivFollow.setBackgroundResource(feed.is_wanttosee > 0 ? R.drawable.button_gold_small : R.drawable.button_white_small);
        }
        return contentView;
    }

    public void search(String keyword, CardRefreshCallback<MovieSearchAllResult> callback) {
        this.keyword = keyword;
        // Wraps the caller's callback in ForwardingRankFeedCallback, since fetchFirstPage expects
        // a callback typed for a list of feeds.
        fetchFirstPage(new ForwardingRankFeedCallback(this, callback));
    }

    public void fetchFirstPage(CardRefreshCallback<List<MovieRankFeed>> callback) {
        // Resets to page 1 so a new search starts over; later pages come from fetchNextPage.
        this.pageIndex = 1;
        requestSearchPage(this.keyword, this.filterFlags, this.pageIndex, 20, new SearchResultListener(this, callback), new SearchErrorListener(this, callback));
    }

    protected void fetchNextPage(CardRefreshCallback<List<MovieRankFeed>> callback) {
        this.pageIndex++;
        // pageIndex is raised before the request; results and errors go to
        // SearchAllSuccessListener and SearchAllErrorListener.
        requestSearchPage(this.keyword, this.filterFlags, this.pageIndex, 20, new SearchAllSuccessListener(this), new SearchAllErrorListener(this));
    }

    protected CommonLoadMoreView createFooterView() {
        CommonLoadMoreView footerView = new CommonLoadMoreView(this.context2);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        footerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // A click on the footer goes to RetryClickListener.
        footerView.setOnClickListener(new RetryClickListener(this));
        return footerView;
    }

    public void requestSearchPage(String keyword, int filterFlags, int pageIndex, int pageSize, Listener<MovieSearchAllResult> successListener, ErrorListener errorListener) {
        // Queued under the tag MovieRankSearchAdapter, the same tag the want-to-see request uses.
        new MovieRankAllSearchRequest(keyword, filterFlags, pageIndex, 20, successListener, errorListener).addToRequestQueue("MovieRankSearchAdapter");
    }

    @Override
    public void loadMoreData() {
        // An empty list never starts paging and leaves the footer mode untouched.
        if (this.items != null && !this.items.isEmpty()) {
            this.footerView.setModeState(2);
            // loadMoreFinished blocks a second request while one is pending. Without a network,
            // updateLoadMoreState is called at once instead of sending a request.
            if (!this.loadMoreFinished) {
                MovieLog.warn("MovieRankSearchAdapter", "loadMore start");
                this.loadMoreFinished = true;
                if (MovieUtils.isNetworkAvailable(this.context2)) {
                    fetchNextPage(new RankFeedLoadCallback(this));
                } else {
                    updateLoadMoreState();
                }
            }
        }
    }

    protected void toggleWantToSee(MovieRankFeed feed, TextView ivFollow) {
        Intent intent = ((Activity) this.context2).getIntent();
        String date = null;
        if (intent != null) {
            date = intent.getStringExtra("date");
        }
        // The requested state is the opposite of the current one: is_wanttosee 0 sends true, and
        // any other value sends false. The date extra from the hosting Activity's intent goes
        // along, or null when there is no intent.
        new MovieActionWantRequest(feed.film_id, feed.is_wanttosee == 0, date, new WantToSeeSuccessListener(this, feed), new LogErrorListener2(this)).addToRequestQueue("MovieRankSearchAdapter");
    }

    /**
     * Updates the first feed with filmId and redraws; no match does nothing. A positive userScore
     * also records the rating and sets can_wanttosee to 0, so userScore 8 stores user_score "8". A
     * userScore of 0 or below changes only is_wanttosee.
     */
    public void updateWantToSee(String filmId, int isWantToSee, int userScore) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            MovieRankFeed feed = (MovieRankFeed) it.next();
            if (feed.film_id.equals(filmId)) {
                feed.is_wanttosee = isWantToSee;
                if (userScore > 0) {
                    feed.can_wanttosee = 0;
                    feed.user_score = Integer.toString(userScore);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }
}
