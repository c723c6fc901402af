/*
 * Renders rank feeds as poster cards in a ListView, changing each card's corner icon and tap
 * action by a mode bit mask. getView sizes the poster from the screen's short side and fills name,
 * score and stars. It then picks the icon by testing bits 2, 4 and 1 in that order. Taps go to
 * RankActionClickListener, which may call sendWantRequest, and updateFeedState changes one feed's
 * want and score fields by film id and redraws.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.util.MovieUtils;

import java.util.LinkedList;
import java.util.List;

public class MovieRankAdapter extends BaseAdapter {

    protected List<MovieRankFeed> feeds = new LinkedList<MovieRankFeed>();
    Context context;
    /**
     * Bit mask read by getView and RankActionClickListener; bits can combine, so mode 3 has both
     * the want bit 1 and the score bit 2, and the score branch wins because it is tested first.
     */
    int mode = 0;
    MovieMenuEditor menuHelper;

    public MovieRankAdapter(Context context) {
        this.context = context;
        // The context is cast to Activity here, in sendWantRequest and in the click listener, so
        // this adapter needs an Activity.
        this.menuHelper = MovieMenuEditor.getInstance((Activity) context);
    }

    /**
     * @param mode    0为默认模式；1为想看模式;2为打分模式;4为添加电影模式;8为发帖模式
     */
    public MovieRankAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        this.menuHelper = MovieMenuEditor.getInstance((Activity) context);
    }

    public void clearFeeds() {
        feeds.clear();
        notifyDataSetChanged();
    }

    public void addFeeds(List<MovieRankFeed> feeds) {
        // Appends without notifyDataSetChanged, unlike clearFeeds, so callers redraw once the
        // whole batch is in.
        this.feeds.addAll(feeds);
    }

    @Override
    public int getCount() {
        return feeds.size();
    }

    @Override
    public Object getItem(int position) {
        return feeds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep the previous feed's icon visibility and listener, so every field
        // below is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.movie_rank_item_3, parent, false);
        }

        final NetworkImageView nivRankPoster = (NetworkImageView) convertView.findViewById(R.id.niv_movie_poster);
        nivRankPoster.setDefaultImageResId(R.drawable.content_default_icon_poster);
        nivRankPoster.setErrorImageResId(R.drawable.content_default_icon_poster);

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Three posters fit across the short side less 10 dip, and the height keeps a 118:171
        // ratio. At density 3 with shortSide 1080, width is (1080-30)/3 = 350 and height is
        // 513*350/354 = 507 after integer division.
        int posterWidth = (AppConfig.shortSide - MovieUtils.dipToPx(10.0F)) / 3;
        int posterHeight = (MovieUtils.dipToPx(171.0F) * posterWidth) / MovieUtils.dipToPx(118.0F);

        layoutParam.width = posterWidth;
        layoutParam.height = posterHeight;
        nivRankPoster.setLayoutParams(layoutParam);
        nivRankPoster.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout rlItemContainer = (RelativeLayout) convertView.findViewById(R.id.rl_rank_item_container);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(posterWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlItemContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, MovieUtils.dipToPx(7.0F), 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.niv_movie_poster);
        rlItemContainer.setLayoutParams(layoutParams);


        final MovieRankFeed feed = feeds.get(position);
        TextView titleView = (TextView) convertView.findViewById(R.id.tv_movie_name);
        titleView.setText(feed.name);
        final TextView tvScore = (TextView) convertView.findViewById(R.id.tv_score);
        tvScore.setText(feeds.get(position).score);
        nivRankPoster.setImageUrl(feed.poster_url, ImageManager.getInstance().getImageLoader());

        RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.movie_sroce_star);
        // The score is halved for the five-star bar, so "7.6" gives 3.8 stars.
        ratingBar.setRating(MovieUtils.parseFloatSafe(feed.score) / 2.0f);
        final ImageView ivRank = (ImageView) convertView.findViewById(R.id.movie_score_icon);
        final ImageView ivBg = (ImageView) convertView.findViewById(R.id.rank_bg);
        final TextView tvAdd = (TextView) convertView.findViewById(R.id.rank_add);
        final View wrapperlayout = convertView.findViewById(R.id.rank_add_maskwapper);

        if (mode != 0) {
            ivBg.setLayoutParams(layoutParam);
        }

        convertView.setOnClickListener(new RankActionClickListener(this, feed, ivRank));

        // 8 is View.GONE and 0 is View.VISIBLE; i sets the visibility of both the icon and its
        // background below.
        int i = 8;
        // Score bit: the icon always shows, and its image switches once the user has a positive
        // score.
        if ((mode & 2) == 2) {
            if (MovieUtils.parseFloatSafe(feed.user_score) > 0) {
                ivRank.setImageResource(R.drawable.movie_rcmd_userscore_icon);
            } else {
                ivRank.setImageResource(R.drawable.movie_rcmd_score_icon);
            }
            i = 0;
        } else if ((mode & 4) == 4) {
            // Add bit: a film already in the menu editor shows the added mask and keeps the icon
            // hidden, while any other film gets the add icon. film_id must parse as an int, or
            // parseInt throws.
            if (menuHelper.containsFilm(Integer.parseInt(feed.film_id))) {
                wrapperlayout.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.VISIBLE);
            } else {
                tvAdd.setVisibility(View.GONE);
                wrapperlayout.setVisibility(View.GONE);
                ivRank.setImageResource(R.drawable.common_add_bg);
                i = 0;
            }
        } else {
            // The want icon shows only when bit 1 is set and can_wanttosee is above 0; its image
            // follows is_wanttosee either way.
            if ((mode & 1) == 1 && feed.can_wanttosee > 0) {
                i = 0;
            }
            ivRank.setImageResource(feed.is_wanttosee==0?R.drawable.movie_rcmd_want_icon:R.drawable.movie_rcmd_wanted_icon);
        }
        ivRank.setVisibility(i);
        ivBg.setVisibility(i);

        return convertView;
    }

    protected void sendWantRequest(final MovieRankFeed feed, final ImageView view) {
        String time = null;
        Activity activity = (Activity) context;
        Intent intent = activity.getIntent();
        if (intent != null) {
            time = intent.getStringExtra("date");
        }
        // The boolean is true when is_wanttosee is 0 and false for any other value.
        new MovieActionWantRequest(feed.film_id, feed.is_wanttosee == 0 ? true : false,
                time, new WantToSeeResponseListener(this, feed, view),
                new LogErrorListener(this)).addToRequestQueue("MovieRankAllAdapter");
    }

    /**
     * Only the first feed with a matching film_id changes, then the list redraws. A positive
     * userScore is also stored and sets can_wanttosee to 0, which hides the want icon. With no
     * match nothing changes and nothing redraws.
     */
    public void updateFeedState(String filmId, int indicator, int userScore) {
        for (MovieRankFeed feed : feeds) {
            if (feed.film_id.equals(filmId)) {
                feed.is_wanttosee = indicator;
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
