package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.adapter.ItemViewHolder;
import com.weibo.app.movie.response.MovieCalendarDateResponse;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

/**
 * Binds a row of the user's own list: the same fields as rank rows, plus a video marker and up to
 * two action buttons.
 */
class MineMovieAdapter extends BaseItemAdapter<MovieCalendarDateResponse.MovieInfo> {
	final MovieSeeListMineActivity activity;

    MineMovieAdapter(MovieSeeListMineActivity movieseelistmineactivity, Context context, int i) {
        super(context, i);
        this.activity = movieseelistmineactivity;
    }

    @Override
    protected void bindView(ItemViewHolder itemviewholder, MovieCalendarDateResponse.MovieInfo movieinfo) {
        itemviewholder.setText(R.id.profile_film_name, movieinfo.name);
        String s = movieinfo.getDirector();
        if (TextUtils.isEmpty(s)) {
            itemviewholder.setVisible(R.id.profile_film_director, false);
        } else {
            itemviewholder.setVisible(R.id.profile_film_director, true);
            itemviewholder.setText(R.id.profile_film_director, (new StringBuilder()).append("\u5BFC\u6F14\uFF1A").append(s).toString());
        }
        String s1 = movieinfo.getActors();
        if (TextUtils.isEmpty(s1)) {
            itemviewholder.setVisible(R.id.profile_film_actor, false);
        } else {
            itemviewholder.setVisible(R.id.profile_film_actor, true);
            itemviewholder.setText(R.id.profile_film_actor, (new StringBuilder()).append("\u4E3B\u6F14\uFF1A").append(s1).toString());
        }
        // The video marker shows only for a non-null, non-empty video_url.
        if (movieinfo.video_url != null && !movieinfo.video_url.isEmpty()) {
            itemviewholder.setVisible(R.id.iv_entirefilm_icon, true);
        } else {
            itemviewholder.setVisible(R.id.iv_entirefilm_icon, false);
        }
        // A null score or the text "0.0" counts as no score.
        if (!MovieUtils.isEmpty2(movieinfo.score) && !MovieUtils.isEmpty2(movieinfo.score) && !"0.0".equals(movieinfo.score)) {
            // A scored but unreleased movie (released 0) shows its release date instead of stars.
            if (movieinfo.released == 0) {
                itemviewholder.setVisible(R.id.profile_rating_info, false);
                itemviewholder.setVisible(R.id.profile_film_score, false);
                itemviewholder.setVisible(R.id.profile_film_release_date, true);
                itemviewholder.setText(R.id.profile_film_release_date, movieinfo.getReleaseDate());
            } else {
                itemviewholder.setVisible(R.id.profile_film_release_date, false);
                itemviewholder.setVisible(R.id.profile_rating_info, true);
                itemviewholder.setVisible(R.id.profile_film_score, true);
                // The score is halved for the rating bar, e.g. "7.0" gives 3.5.
                itemviewholder.setRating(R.id.profile_film_rating, MovieUtils.parseFloatSafe(movieinfo.score) / 2.0F);
                itemviewholder.setText(R.id.profile_film_score, movieinfo.score);
            }
        } else {
            // Without a score, the stars and the number are hidden. A released movie then shows a
            // fixed placeholder text, and an unreleased one hides the date line.
            itemviewholder.setVisible(R.id.profile_rating_info, false);
            itemviewholder.setVisible(R.id.profile_film_score, false);
            if (movieinfo.released == 0) {
                itemviewholder.setVisible(R.id.profile_film_release_date, false);
            } else {
                itemviewholder.setVisible(R.id.profile_film_release_date, true);
                itemviewholder.setText(R.id.profile_film_release_date, "\u6682\u65E0\u70B9\u8BC4");
            }
        }
        NetworkImageView networkimageview = (NetworkImageView) itemviewholder.getConvertView().findViewById(R.id.profile_film_pic);
        networkimageview.setDefaultImageResId(R.drawable.drawable_0341);
        networkimageview.setErrorImageResId(R.drawable.drawable_0342);
        networkimageview.setImageUrl(movieinfo.poster_url, activity.imageLoader);
        // Only the first two buttons are used. A null or empty list binds no buttons.
        if (movieinfo.buttons != null && !movieinfo.buttons.isEmpty()) {
            // With two or more buttons, the first two fill the two slots in order.
            if (movieinfo.buttons.size() > 1) {
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), R.id.tv_card_button2, movieinfo.buttons.get(0));
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), R.id.tv_card_button1, movieinfo.buttons.get(1));
            } else {
                // A single button takes the R.id.tv_card_button1 slot, and the other slot is bound
                // with null.
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), R.id.tv_card_button1, movieinfo.buttons.get(0));
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), R.id.tv_card_button2, null);
            }
        }
    }
}
