package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.adapter.ItemViewHolder;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

/**
 * Binds one ranked movie row: title, director, actors, score or release date, and poster.
 */
class MovieRankAdapter extends BaseItemAdapter<MovieRankFeed> {
	final MovieSeeListActivity activity;

    MovieRankAdapter(MovieSeeListActivity movieseelistactivity, Context context, int i) {
        super(context, i);
        this.activity = movieseelistactivity;
    }

    @Override
    protected void bindView(ItemViewHolder itemviewholder, MovieRankFeed movierankfeed) {
        itemviewholder.setText(R.id.profile_film_name, movierankfeed.name);
        String s = movierankfeed.getDirector();
        // An empty director or actor list hides that line instead of showing a bare label.
        if (TextUtils.isEmpty(s)) {
            itemviewholder.setVisible(R.id.profile_film_director, false);
        } else {
            itemviewholder.setVisible(R.id.profile_film_director, true);
            itemviewholder.setText(R.id.profile_film_director, (new StringBuilder()).append("\u5BFC\u6F14\uFF1A").append(s).toString());
        }
        String s1 = movierankfeed.getActors();
        if (TextUtils.isEmpty(s1)) {
            itemviewholder.setVisible(R.id.profile_film_actor, false);
        } else {
            itemviewholder.setVisible(R.id.profile_film_actor, true);
            itemviewholder.setText(R.id.profile_film_actor, (new StringBuilder()).append("\u4E3B\u6F14\uFF1A").append(s1).toString());
        }
        // A null score or the text "0.0" counts as no score.
        if (!MovieUtils.isEmpty2(movierankfeed.score) && !MovieUtils.isEmpty2(movierankfeed.score) && !"0.0".equals(movierankfeed.score)) {
            // A scored but unreleased movie (released 0) shows its release date instead of stars.
            if (movierankfeed.released == 0) {
                itemviewholder.setVisible(R.id.profile_rating_info, false);
                itemviewholder.setVisible(R.id.profile_film_score, false);
                itemviewholder.setVisible(R.id.profile_film_release_date, true);
                itemviewholder.setText(R.id.profile_film_release_date, movierankfeed.getReleaseDate());
            } else {
                itemviewholder.setVisible(R.id.profile_film_release_date, false);
                itemviewholder.setVisible(R.id.profile_rating_info, true);
                itemviewholder.setVisible(R.id.profile_film_score, true);
                // The score is halved for the rating bar, e.g. "8.6" gives 4.3.
                itemviewholder.setRating(R.id.profile_film_rating, MovieUtils.parseFloatSafe(movierankfeed.score) / 2.0F);
                itemviewholder.setText(R.id.profile_film_score, movierankfeed.score);
            }
        } else {
            // Without a score, the stars and the number are both hidden.
            itemviewholder.setVisible(R.id.profile_rating_info, false);
            itemviewholder.setVisible(R.id.profile_film_score, false);
            // An unreleased movie with no score hides the date line. A released one shows a fixed
            // placeholder text there.
            if (movierankfeed.released == 0) {
                itemviewholder.setVisible(R.id.profile_film_release_date, false);
            } else {
                itemviewholder.setVisible(R.id.profile_film_release_date, true);
                itemviewholder.setText(R.id.profile_film_release_date, "\u6682\u65E0\u70B9\u8BC4");
            }
        }
        NetworkImageView networkimageview = (NetworkImageView) itemviewholder.getConvertView().findViewById(R.id.profile_film_pic);
        // The default image covers loading and the error image covers a failed poster fetch.
        networkimageview.setDefaultImageResId(R.drawable.drawable_0341);
        networkimageview.setErrorImageResId(R.drawable.drawable_0342);
        networkimageview.setImageUrl(movierankfeed.poster_url, activity.imageLoader);
    }
}
