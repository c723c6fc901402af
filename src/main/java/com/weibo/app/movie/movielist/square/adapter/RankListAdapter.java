/*
 * Backs a ranked film list in one of two modes, chosen by the type string. "expect" rows show
 * want-to-see counts and a want-or-score button; "hot_discuss" rows show review counts and a score
 * button. Pages of 10 are fetched through the matching rank request. loadFirstPage routes results
 * to refresh listeners and loadNextPage to load-more listeners, and both kinds receive this
 * adapter. The loadMoreFinished flag, set in loadMoreData, blocks further page requests while it
 * is set. Row and button taps go to small listener classes that read this adapter's items and
 * context.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.base.ui.CommonListAdapter;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.request.MovieListSquareRankExpectRequest;
import com.weibo.app.movie.request.MovieListSquareRankHotRequest;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

public class RankListAdapter extends CommonListAdapter<MovieRankFeed>
{
  KeyValueListener callback;
  /**
   * Built once in the constructor and handed out by getLoadMoreView; loadMoreData puts it in mode
   * 2 when a load is attempted.
   */
  CommonLoadMoreView loadMoreView;
  private final int pageSize = 10;
  private String requestParam;
  private String type;
  Context context;
  /**
   * Last page index asked for by loadNextPage. It starts at 1 because loadFirstPage fetches page
   * 1, so the first loadNextPage asks for page 2.
   */
  int page = 1;

  /**
   * type selects the row layout in createItemView and the request in requestPage, and both handle
   * only "expect" and "hot_discuss".
   */
  public RankListAdapter(ListView listView, Context context, String type, String requestParam) {
    super(listView, context, 0);
    this.type = type;
    this.context = context;
    this.requestParam = requestParam;
    // Created after context is assigned, because createLoadMoreView builds the view from
    // this.context.
    this.loadMoreView = createLoadMoreView();
  }

  @Override
  protected CommonLoadMoreView getLoadMoreView()
  {
    return this.loadMoreView;
  }

  /**
   * Inflates a row for the given position, or reuses a recycled one as is, which works because one
   * adapter shows only one type. After the type-specific part, both types get the poll score, rank
   * number, badge and row click.
   */
  @Override
  protected View createItemView(int position, View view, ViewGroup parent)
  {

 if (this.type.equals("expect")) {
          if (view == null) {
            view = View.inflate(this.context, R.layout.layout_00bc, null);
          }
          NetworkImageView movie_img = (NetworkImageView)view.findViewById(R.id.hot_discussfilm_pic);
          TextView view_title = (TextView)view.findViewById(R.id.view_title);
          TextView desc_top = (TextView)view.findViewById(R.id.desc_top);
          TextView director_name = (TextView)view.findViewById(R.id.director_name);
          TextView role_name = (TextView)view.findViewById(R.id.role_name);
          TextView btn_txt = (TextView)view.findViewById(R.id.btn_txt);

          // Listeners are recreated on each bind, so a recycled row acts on its new position
          // rather than its old one.
          btn_txt.setOnClickListener(new CommentOrWantClickListener(this, position, btn_txt));
          movie_img.setImageUrl(this.items.get(position).poster_url, ImageManager.getInstance().getImageLoader());
          view_title.setText(this.items.get(position).name);
          desc_top.setText(this.items.get(position).wanttosee + "人想看");
          director_name.setText("导演：" + this.items.get(position).getDirector());
          role_name.setText("主演：" + this.items.get(position).getActors());

          // Want icon: drawable_0313 when is_wanttosee is non-zero, otherwise drawable_0312.
          // Bounds are set because setCompoundDrawables draws a drawable only at the bounds it
          // already has.
          Drawable color = this.context.getResources().getDrawable(this.items.get(position).is_wanttosee != 0 ? R.drawable.drawable_0313 : R.drawable.drawable_0312);
          color.setBounds(0, 0, color.getMinimumWidth(), color.getMinimumHeight());
          btn_txt.setTextColor(this.items.get(position).is_wanttosee > 0 ? Color.parseColor("#f5b00b") : Color.parseColor("#333333"));

          // A film the user has scored shows its score instead of the want button. For example,
          // user_score "8.5" shows "8.5分" in #F5B00B with the scored icon and background. Inside
          // this branch the score is always above zero, so each ternary takes its scored side.
          if (MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F)
          {
            Drawable dr = this.context.getResources().getDrawable(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? R.drawable.drawable_0317 : R.drawable.drawable_0316);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            btn_txt.setCompoundDrawables(dr, null, null, null);
            btn_txt.setText(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? this.items.get(position).user_score + "分" : "评分");
            btn_txt.setTextColor(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? Color.parseColor("#F5B00B") : Color.parseColor("#333333"));
            btn_txt.setBackgroundResource(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? R.drawable.drawable_0049 : R.drawable.drawable_004b);
          }
          else
          {
            // Not scored: the want icon is shown, the background follows is_wanttosee, and the
            // label is the fixed want text.
            btn_txt.setCompoundDrawables(color, null, null, null);
            btn_txt.setBackgroundResource(this.items.get(position).is_wanttosee > 0 ? R.drawable.drawable_0049 : R.drawable.drawable_004b);
            btn_txt.setText("想看");
          }
        }
        else if (this.type.equals("hot_discuss")) {
          if (view == null) {
            view = View.inflate(this.context, R.layout.layout_00be, null);
          }
          NetworkImageView movie_img = (NetworkImageView)view.findViewById(R.id.movie_img);
          TextView view_title = (TextView)view.findViewById(R.id.view_title);
          TextView desc_top = (TextView)view.findViewById(R.id.hot_discussfilm_count);
          TextView director_name = (TextView)view.findViewById(R.id.director_name);
          TextView role_name = (TextView)view.findViewById(R.id.role_name);
          TextView comment_txt = (TextView)view.findViewById(R.id.comment_txt);

          // The review button is bound to this row's position on each bind.
          comment_txt.setOnClickListener(new OpenCommentClickListener(this, position));

          desc_top.setText(this.items.get(position).score_count + "人点评");
          movie_img.setImageUrl(this.items.get(position).poster_url, ImageManager.getInstance().getImageLoader());
          view_title.setText(this.items.get(position).name);
          director_name.setText("导演:" + this.items.get(position).getDirector());
          role_name.setText("主演：" + this.items.get(position).getActors());

          // A score above zero, e.g. "7", gives "7分" in #F5B00B with drawable_0317 and
          // drawable_0049. Zero, or a score that fails to parse as above zero, gives the rate
          // label in #333333 with drawable_0316 and drawable_004b.
          Drawable dr = this.context.getResources().getDrawable(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? R.drawable.drawable_0317 : R.drawable.drawable_0316);
          dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
          comment_txt.setCompoundDrawables(dr, null, null, null);
          comment_txt.setText(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? this.items.get(position).user_score + "分" : "评分");
          comment_txt.setTextColor(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? Color.parseColor("#F5B00B") : Color.parseColor("#333333"));
          comment_txt.setBackgroundResource(MovieUtils.parseFloatSafe(this.items.get(position).user_score) > 0.0F ? R.drawable.drawable_0049 : R.drawable.drawable_004b);
        }
        // From here on the code runs for both types, so both layouts must contain start_txt,
        // num_idx and good_img.
        TextView start_txt = (TextView)view.findViewById(R.id.start_txt);
        start_txt.setText(this.items.get(position).poll_score);

        TextView num_idx = (TextView)view.findViewById(R.id.num_idx);
        // two-digit ranks get smaller margins
        RelativeLayout.LayoutParams relpamar = (RelativeLayout.LayoutParams)num_idx.getLayoutParams();
        // Position 9 is rank 10, the first two-digit rank: its left margin is 1dp and top margin
        // 0.5dp, instead of 4dp and 1dp. The right and bottom margins are kept.
        relpamar.setMargins(position >= 9 ? MovieUtils.dipToPx(1.0F) : MovieUtils.dipToPx(4.0F), position >= 9 ? MovieUtils.dipToPx(0.5F) : MovieUtils.dipToPx(1.0F), relpamar.rightMargin, relpamar.bottomMargin);
        num_idx.setLayoutParams(relpamar);
        // The shown rank is one-based: position 0 shows "1".
        num_idx.setText("" + (position + 1));

        ImageView good_img = (ImageView)view.findViewById(R.id.good_img);
        // Positions 0 to 2, the top three, get drawable_0315; every later row gets drawable_0314.
        good_img.setImageResource(position > 2 ? R.drawable.drawable_0314 : R.drawable.drawable_0315);
        // The whole row is wired to open the rank page for this position, rebuilt on each bind
        // like the button listeners.
        view.setOnClickListener(new OpenRankPageClickListener(this, position));
        return view;
    }

    /**
     * Always asks for page 1 and sends the result to the refresh listeners along with the caller's
     * callback.
     */
    public void loadFirstPage(CardRefreshCallback<List<MovieRankFeed>> refreshCallback)
    {
      requestPage(1, this.type, new RefreshResponseListener(this, refreshCallback), new RefreshErrorListener(this, refreshCallback));
    }

    protected void loadNextPage(CardRefreshCallback<List<MovieRankFeed>> refreshCallback)
    {
      // The counter is advanced before the request, so page holds the page being fetched: from 1,
      // the first call asks for page 2.
      this.page += 1;
      requestPage(this.page, this.type, new LoadMoreResponseListener(this, refreshCallback), new LoadMoreErrorListener(this, refreshCallback));
    }

    /**
     * Sends the rank request matching listType with page size "10" and the given listeners, queued
     * under one shared tag. Any other listType sends nothing, so neither listener is ever called.
     */
    private void requestPage(int pageIndex, String listType, Response.Listener<MovieListRankMovieResponse> listener, Response.ErrorListener errorListener)
    {
      if (listType.equals("expect"))
      {
        new MovieListSquareRankExpectRequest(this.requestParam, pageIndex + "", "10", listener, errorListener).addToRequestQueue("MovieListRecommendAllAdapter");
      }
      else if (listType.equals("hot_discuss")) {
        new MovieListSquareRankHotRequest(this.requestParam, pageIndex + "", "10", listener, errorListener).addToRequestQueue("MovieListRecommendAllAdapter");
      }
    }

    /**
     * Builds a full-width footer on a #f2f2f2 background; tapping it goes to RetryClickListener
     * for this adapter.
     */
    protected CommonLoadMoreView createLoadMoreView()
    {
      CommonLoadMoreView view = new CommonLoadMoreView(this.context);
      view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
      view.setBackgroundColor(Color.parseColor("#f2f2f2"));
      view.setOnClickListener(new RetryClickListener(this));
      return view;
    }

    @Override
    public void loadMoreData()
    {
      // With no items there is no first page to continue from, so nothing happens and the footer
      // keeps its mode.
      if ((this.items == null) || (this.items.isEmpty())) {
        return;
      }
      // Mode 2 is set before the flag check, so a call that is blocked below still shows this
      // state.
      this.loadMoreView.setModeState(2);

      if (this.loadMoreFinished) {
        return;
      }
      MovieLog.warn("MovieListRecommendAllAdapter", "loadMore start");
      // The flag is set before the request starts, so further calls return at the check above
      // while a page is pending.
      this.loadMoreFinished = true;
      // With no network no request is made, and the footer goes back to idle so a later tap can
      // load.
      if (MovieUtils.isNetworkAvailable(this.context))
        loadNextPage(new ListCallbackLogger(this));
      else
        updateLoadMoreState();
    }

    /**
     * Requests the opposite of the film's current want state, true when is_wanttosee is 0. It
     * passes the "date" extra from the hosting Activity's intent, or null when there is no intent,
     * so context must be an Activity. The local flag is flipped only in WantToSeeUpdateListener
     * once a response arrives.
     */
    protected void toggleWantToSee(MovieRankFeed feed, TextView textView)
    {
      Intent intent = ((Activity)this.context).getIntent();
      String date = null;
      if (intent != null) {
        date = intent.getStringExtra("date");
      }
      MovieActionWantRequest request = new MovieActionWantRequest(feed.film_id, feed.is_wanttosee == 0, date, new WantToSeeUpdateListener(this, feed, textView), new LogErrorListener(this));
      request.addToRequestQueue("MovieListRecommendAllAdapter");
    }

    public void setCallback(KeyValueListener callback)
    {
      this.callback = callback;
    }
}
