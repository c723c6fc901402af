/*
 * Binds one movie of MovieSeeListMineActivity to a list row: its name, optional director and actor
 * lines, a marker when a video URL exists, a score or release-date area, the poster and up to two
 * card buttons. The score text and the released flag decide which of the rating, score and release
 * date are visible. Images load through the activity's imageLoader and buttons are bound by the
 * activity's bindCardButton, so the adapter keeps no state beyond its activity reference.
 */
package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.adapter.ItemViewHolder;
import com.weibo.app.movie.response.MovieCalendarDateResponse;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

class MineMovieAdapter extends BaseItemAdapter<MovieCalendarDateResponse.MovieInfo> {
	final MovieSeeListMineActivity activity;

    MineMovieAdapter(MovieSeeListMineActivity activity, Context context, int i) {
        super(context, i);
        this.activity = activity;
    }

    @Override
    protected void bindView(ItemViewHolder holder, MovieCalendarDateResponse.MovieInfo movieInfo) {
        holder.setText(R.id.profile_film_name, movieInfo.name);
        String director = movieInfo.getDirector();
        if (TextUtils.isEmpty(director)) {
            holder.setVisible(R.id.profile_film_director, false);
        } else {
            holder.setVisible(R.id.profile_film_director, true);
            // Each of the director and actor lines puts a fixed label before its text and is
            // hidden when that text is empty, so a bare label is never shown.
            holder.setText(R.id.profile_film_director, (new StringBuilder()).append("\u5BFC\u6F14\uFF1A").append(director).toString());
        }
        String actors = movieInfo.getActors();
        if (TextUtils.isEmpty(actors)) {
            holder.setVisible(R.id.profile_film_actor, false);
        } else {
            holder.setVisible(R.id.profile_film_actor, true);
            holder.setText(R.id.profile_film_actor, (new StringBuilder()).append("\u4E3B\u6F14\uFF1A").append(actors).toString());
        }
        // The video marker is shown only for a non-null, non-empty video_url.
        if (movieInfo.video_url != null && !movieInfo.video_url.isEmpty()) {
            holder.setVisible(R.id.iv_entirefilm_icon, true);
        } else {
            holder.setVisible(R.id.iv_entirefilm_icon, false);
        }
        // A score counts only when it is non-empty and is not the exact text 0.0.
        if (!MovieUtils.isEmpty(movieInfo.score) && !MovieUtils.isEmpty(movieInfo.score) && !"0.0".equals(movieInfo.score)) {
            // released equal to 0 hides the rating and score even when a score exists, and shows
            // the release date instead.
            if (movieInfo.released == 0) {
                holder.setVisible(R.id.profile_rating_info, false);
                holder.setVisible(R.id.profile_film_score, false);
                holder.setVisible(R.id.profile_film_release_date, true);
                holder.setText(R.id.profile_film_release_date, movieInfo.getReleaseDate());
            } else {
                holder.setVisible(R.id.profile_film_release_date, false);
                holder.setVisible(R.id.profile_rating_info, true);
                holder.setVisible(R.id.profile_film_score, true);
                // The score is halved for the rating widget, so 8.6 gives 4.3.
                holder.setRating(R.id.profile_film_rating, MovieUtils.parseFloatSafe(movieInfo.score) / 2.0F);
                holder.setText(R.id.profile_film_score, movieInfo.score);
            }
        } else {
            holder.setVisible(R.id.profile_rating_info, false);
            holder.setVisible(R.id.profile_film_score, false);
            // Without a score, an unreleased movie shows none of the three fields, while a
            // released one shows a fixed placeholder text in the release-date field.
            if (movieInfo.released == 0) {
                holder.setVisible(R.id.profile_film_release_date, false);
            } else {
                holder.setVisible(R.id.profile_film_release_date, true);
                holder.setText(R.id.profile_film_release_date, "\u6682\u65E0\u70B9\u8BC4");
            }
        }
        NetworkImageView poster = (NetworkImageView) holder.getConvertView().findViewById(R.id.profile_film_pic);
        // Default and error images are set before setImageUrl, so the placeholder shows while the
        // poster loads and the error image shows if it fails.
        poster.setDefaultImageResId(R.drawable.drawable_0341);
        poster.setErrorImageResId(R.drawable.drawable_0342);
        poster.setImageUrl(movieInfo.poster_url, activity.imageLoader);
        // A null or empty button list skips bindCardButton for both slots.
        if (movieInfo.buttons != null && !movieInfo.buttons.isEmpty()) {
            // With two or more buttons, the first goes to tv_card_button2 and the second to
            // tv_card_button1; any further buttons are not bound.
            if (movieInfo.buttons.size() > 1) {
                activity.bindCardButton(movieInfo, holder.getConvertView(), R.id.tv_card_button2, movieInfo.buttons.get(0));
                activity.bindCardButton(movieInfo, holder.getConvertView(), R.id.tv_card_button1, movieInfo.buttons.get(1));
            } else {
                // A single button takes the R.id.tv_card_button1 slot, and the other slot is bound
                // with null.
                activity.bindCardButton(movieInfo, holder.getConvertView(), R.id.tv_card_button1, movieInfo.buttons.get(0));
                activity.bindCardButton(movieInfo, holder.getConvertView(), R.id.tv_card_button2, null);
            }
        }
    }
}
