/*
 * Shows paged search and filter results as MovieRankFeed rows in a ListView and fetches them 10 at
 * a time through MoviePageAllRequest. reloadWithFilter stores the genre, region, year and filter
 * flag, and reload and loadNextPage both reuse them, so later pages follow the last filter set.
 * Bit flags in filterMode pick what each row's action button shows and what tapping the row does.
 * Replies come back through the listener objects built in reload and loadNextPage. loadMoreData
 * keeps footer taps from starting overlapping page requests.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.image.loader.core.ImageLoader2;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.base.ui.CommonListAdapter;
import com.weibo.app.movie.calendar.CardUtils;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.request.MoviePageAllRequest;
import com.weibo.app.movie.response.MoviePageAllResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

//电影搜索adapter，根据condition 展示有≥2种状态，是否显示评论入口，是否显示收藏入口
public class MovieSearchAdapter extends CommonListAdapter<MovieRankFeed> {
    /**
     * The rows are inflated with this context. SendCommentFromSearchListener casts it to Activity
     * to read its intent and start the comment screen.
     */
    Context context8;
    /**
     * The footer is built once in the constructor and returned by getLoadMoreView. loadMoreData
     * changes its mode state.
     */
    CommonLoadMoreView loadMoreView;
    private ImageLoader2 imageLoader;
    /**
     * createItemView tests these bit flags in the order 2, 1, 4, 8, and the first bit that matches
     * decides the row. The value is also sent with every page request.
     */
    private int filterMode;
    /**
     * Number of rows asked for in each page request.
     */
    private final int pageSize = 10;
    /**
     * Page index of the last request. reload sets it to 1, and each loadNextPage adds one before
     * sending.
     */
    private int pageIndex = 1;
    /**
     * The filter flag and the genre, region and year are kept from reloadWithFilter, so later
     * pages repeat the same query.
     */
    private boolean filterApplied = false;
    private String region;
    private String year;
    private String genre;
    /**
     * List editor that mode bit 4 uses to tell whether a film is already added.
     */
    MovieMenuEditor favoriteStore;
    /**
     * Tag handed to want-to-see requests.
     */
    private String requestTag;


    /**
     * The context must be an Activity, because it is cast for MovieMenuEditor.getInstance. The
     * footer is created last because createLoadMoreView reads context8, which is assigned just
     * before.
     */
    public MovieSearchAdapter(ListView listView, Context context, int mode, String tag) {
        super(listView, context, 0);
        favoriteStore = MovieMenuEditor.getInstance((Activity)context);
        this.filterMode=mode;
        imageLoader= ImageLoader2.getInstance();
        this.context8 = context;
        loadMoreView = createLoadMoreView();
        this.requestTag = tag;
    }

    @Override
    protected CommonLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    @Override
    protected View createItemView(final int position, View convertView, ViewGroup parent) {

        // ListView may pass in a recycled row, so the code below has to set every view state that
        // differs from one film to the next.
        if (convertView == null) {
            convertView = LayoutInflater.from(context8).inflate(R.layout.movie_list_search_recommend_vertical_item, parent,
                    false);
        }

        final MovieRankFeed feed = items.get(position);

        //set all data
        CardUtils.setText(convertView,R.id.movie_list_search_film_name,feed.name);
        CardUtils.setLabeledText(convertView,R.id.movie_list_search_film_director_preffix,"导演：",feed.getDirector());
        CardUtils.setLabeledText(convertView, R.id.movie_list_search_film_actor_preffix, "主演：", feed.getActors());
        // label
        CardUtils.setVisible(convertView,R.id.film_video, feed.video_url!=null&&!feed.video_url.isEmpty());
        // The score area has three cases: no score (empty or "0.0"), a score on an unreleased
        // film, and a score on a released film. For example, score "0.0" with released 1 hides the
        // score and shows the no-review text, while released 0 hides both.
        if(MovieUtils.isEmpty(feed.score)||MovieUtils.isEmpty(feed.score)||"0.0".equals(feed.score)) {
            // 无分数
            //无点评
            CardUtils.setVisible(convertView, R.id.movie_list_search_film_score_preffix, false);
            if(feed.released==0) {
                CardUtils.setVisible(convertView, R.id.movie_list_search_film_no_review, false);
            } else {
                CardUtils.setVisible(convertView,R.id.movie_list_search_film_no_review,true);
                CardUtils.setText(convertView, R.id.movie_list_search_film_no_review, "暂无点评");
            }
        } else if(feed.released==0) {
            // 未上映，显示上映日期
            CardUtils.setVisible(convertView, R.id.movie_list_search_film_score_preffix, false);
            CardUtils.setVisible(convertView, R.id.movie_list_search_film_no_review, true);
            CardUtils.setText(convertView, R.id.movie_list_search_film_no_review, feed.getReleaseDate());
        } else {
            //不显示无评分
            CardUtils.setVisible(convertView,R.id.movie_list_search_film_no_review,false);
            CardUtils.setVisible(convertView, R.id.movie_list_search_film_score_preffix, true);
            // The score goes to the rating widget through parseFloatSafe and is also shown as its
            // raw string.
            CardUtils.setScoreText(convertView, R.id.rank_searchfilm_rating, "" + MovieUtils.parseFloatSafe(feed.score));

            CardUtils.setText(convertView,R.id.movie_list_search_film_score_suffix,feed.score);
        }
        ImageView poster = (ImageView) convertView.findViewById(R.id.movie_list_search_film_wrapper);
        // The tag records the URL the poster last loaded, so a recycled row that already shows
        // this film's poster skips a new load.
        if( poster.getTag() == null || !poster.getTag().toString().equals(feed.poster_url)) {
            imageLoader.displayImage(feed.poster_url, poster, MovieApplication.getDefaultDisplayOptions() );
            poster.setTag(feed.poster_url);
        }
        final TextView wishBtn = (TextView) convertView.findViewById(R.id.movie_list_search_film_want);
        // Bit 2 is checked first. filterMode 3 has both bits 1 and 2 set and still gets the rating
        // button.
        if( (filterMode&2)==2 ) {
            //评分电影
            //如果已经评分，显示已评分，直接跳
            int score = (int)MovieUtils.parseFloatSafe(feed.user_score);
            if(score>0) {
                wishBtn.setTextColor(context8.getResources().getColor(R.color.movie_color_e6e6e6));
                wishBtn.setVisibility(View.VISIBLE);
                wishBtn.setText("已评"+feed.user_score+"分");
                wishBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                wishBtn.setCompoundDrawables(null,null,null,null);
                wishBtn.setBackgroundColor(Color.WHITE);
            } else {
                wishBtn.setTextColor(context8.getResources().getColor(R.color.movie_color_4c4c4c));
                wishBtn.setText("评分");
                wishBtn.setCompoundDrawablesWithIntrinsicBounds(
                        score > 0 ? R.drawable.ic_small_comment_gray : R.drawable.ic_small_comment_wihte,
                        0, 0, 0);
                wishBtn.setBackgroundResource(R.drawable.f_bt_bg);
                wishBtn.setGravity(Gravity.CENTER_VERTICAL);
            }
            wishBtn.setVisibility(View.VISIBLE);
            // Tapping the row opens the comment screen whether or not the film has been rated.
            convertView.setOnClickListener(new SendCommentFromSearchListener(this, feed));
        } else if((filterMode&1)==1) {
            //想看电影，显示想看按钮
            if(MovieUtils.parseFloatSafe(feed.user_score)>0) {
                //评分电影显示已评分
                wishBtn.setTextColor(context8.getResources().getColor(R.color.movie_color_e6e6e6));
                wishBtn.setVisibility(View.VISIBLE);
                wishBtn.setText("已评"+feed.user_score+"分");
                wishBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                wishBtn.setCompoundDrawables(null,null,null,null);
                wishBtn.setBackgroundColor(Color.WHITE);
                // A no-op listener replaces any listener a recycled button or row carried.
                wishBtn.setOnClickListener(new EmptyClickListener(this));
                convertView.setOnClickListener(new EmptyClickListener(this));
            }
            else {
                wishBtn.setTextColor(context8.getResources().getColor(R.color.movie_color_4c4c4c));
                wishBtn.setGravity(Gravity.CENTER_VERTICAL);

                wishBtn.setText("想看");
                // Text colour here, and the icon and background below, all follow is_wanttosee, so
                // a row rebound after a toggle shows the new state.
                wishBtn.setTextColor(feed.is_wanttosee>0?
                        Color.parseColor("#f5b00b") : Color.parseColor("#333333"));
                wishBtn.setVisibility(View.VISIBLE);
                CardUtils.setVisible(convertView, R.id.movie_list_search_film_my_score, false);

                wishBtn.setCompoundDrawablesWithIntrinsicBounds(
                        feed.is_wanttosee == 0 ? R.drawable.ic_small_collect_gray
                                : R.drawable.ic_small_collect_yellow,
                        0, 0, 0);

                // The want-to-see listener goes on the row, not the button, and is also handed
                // wishBtn.
                convertView.setOnClickListener(new WantToSeeClickListener(this, feed, wishBtn));


                wishBtn.setBackgroundResource(feed.is_wanttosee > 0
                        ? R.drawable.f_bt_bg_already_have
                        : R.drawable.f_bt_bg);
            }

        } else if((this.filterMode & 4) == 4 ) {
            // film_id must parse as an int here, because the editor is looked up by a number.
            if (favoriteStore.containsFilm(Integer.parseInt(feed.film_id))) {
                // 已添加
                wishBtn.setTextColor(context8.getResources().getColor(R.color.movie_color_e6e6e6));
                wishBtn.setText("已添加");
                wishBtn.setGravity(Gravity.CENTER);
                wishBtn.setCompoundDrawables(null, null, null, null);
                wishBtn.setBackgroundColor(Color.WHITE);
            } else {
                wishBtn.setBackgroundResource(R.drawable.f_bt_bg);
                wishBtn.setTextColor(context8.getResources().getColor(R.color.movie_color_4c4c4c));
                wishBtn.setText("添加");
                wishBtn.setGravity(Gravity.CENTER_VERTICAL);
                wishBtn.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_add_black,
                        0, 0, 0);
            }
            wishBtn.setVisibility(View.VISIBLE);
            // In this mode a row tap goes to MovieDetailClickListener whether or not the film is
            // already added.
            convertView.setOnClickListener(new MovieDetailClickListener(this, feed));
        } else if((this.filterMode&8)==8) {
            wishBtn.setVisibility(View.GONE);
            // Bit 8 shows no button; tapping the row goes to a CommentPostClickListener for this
            // feed.
            convertView.setOnClickListener(new CommentPostClickListener(this, feed));
        } else {
            // With none of bits 1, 2, 4 or 8 set, there is no button and tapping the row goes to
            // RankPageClickListener.
            wishBtn.setVisibility(View.GONE);
            convertView.setOnClickListener(new RankPageClickListener(this, feed));
        }
        return convertView;
    }

    /**
     * Sends the opposite of the current want state: is_wanttosee 0 asks to add, and any other
     * value asks to remove. The response and error listeners receive this adapter, and the
     * response listener also gets the feed.
     */
    final void toggleWantToSee(MovieRankFeed feed, TextView wishBtn) {
        new MovieActionWantRequest(
                feed.film_id,
                feed.is_wanttosee == 0,
                requestTag,
                new WantToSeeResponseListener2(this, feed),
                    new LogErrorListener2(this)).addToRequestQueue("MovieListSearchAdapter");

    }

    /**
     * Stores the filter and then restarts from the first page; the callback receives the result.
     */
    public void reloadWithFilter(boolean condition, String genre, String region, String year, CardRefreshCallback<List<MovieRankFeed>> callback) {
        this.filterApplied = condition;
        this.genre = genre;
        this.region = region;
        this.year = year;
        this.reload(callback);
    }

    /**
     * Clears hideLoadMore and resets pageIndex to 1, then requests index 0. Because pageIndex
     * stays at 1, the first loadNextPage asks for index 2.
     */
    public void reload(CardRefreshCallback<List<MovieRankFeed>> callback) {
        hideLoadMore = false;
        pageIndex = 1;
        requestPage(
                0,
                filterApplied, genre, region, year,
                new RefreshResponseListener2(this, callback),
                new SearchErrorListener(this, callback));
    }

    /**
     * The index is incremented before sending, so a failed request still advances it and the next
     * attempt asks for the page after.
     */
    protected void loadNextPage(CardRefreshCallback<List<MovieRankFeed>> callback) {
        pageIndex = pageIndex + 1;
        requestPage(
                pageIndex,
                filterApplied, genre, region, year,
                new LoadMoreSuccessListener2(this, callback),
                new LoadMoreErrorListener3(this, callback));
    }

    /**
     * These parameters shadow the fields of the same names; only filterMode and pageSize are read
     * from fields.
     */
    private void requestPage(
            int pageIndex,
            boolean filterApplied, String genre, String region, String year,
            Response.Listener<MoviePageAllResult> listener, Response.ErrorListener errorListener) {
        MoviePageAllRequest request = new MoviePageAllRequest(
                filterMode,
                filterApplied,
                pageIndex, pageSize,
                genre, region, year,
                listener, errorListener);
        request.addToRequestQueue("MovieListSearchAdapter");
    }

    /**
     * Builds a full-width footer with its own background; taps on it go through
     * LoadMoreClickListener2.
     */
    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView loadMoreView = new CommonLoadMoreView(context8);
        AbsListView.LayoutParams sp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadMoreView.setLayoutParams(sp);
        loadMoreView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        loadMoreView.setOnClickListener(new LoadMoreClickListener2(this));
        return loadMoreView;
    }

    @Override
    public void loadMoreData() {
        // There is nothing to page after when the list is empty.
        if(items== null || items.isEmpty()) {
            return;
        }
        // The footer's mode is changed before the busy check, so a repeat tap while a request is
        // pending still sets it.
        loadMoreView.setModeState(2);
        // loadMoreFinished works as a busy flag. It is set before the request goes out, so later
        // calls return here until it is cleared.
        if (loadMoreFinished) {
            return;
        }
        MovieLog.warn("MovieListSearchAdapter", "loadMore start");
        loadMoreFinished = true;

        // When offline, no request is sent and the load-more state is updated at once.
        if (MovieUtils.isNetworkAvailable(context8)) {
            loadNextPage(
                    new ParseErrorCallback(this));
        } else {
            updateLoadMoreState();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

}
