/*
 * Binds one MovieRankFeed of MovieSeeListActivity to a list row: its name, optional director and
 * actor lines with a fixed label, a score or release-date area, and the poster loaded through the
 * activity's imageLoader. It follows the same visibility rules as MineMovieAdapter but has no
 * video marker or card buttons.
 */
package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.adapter.ItemViewHolder;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

class MovieRankAdapter extends BaseItemAdapter<MovieRankFeed> {
	final MovieSeeListActivity activity;

    MovieRankAdapter(MovieSeeListActivity activity, Context context, int i) {
        super(context, i);
        this.activity = activity;
    }

    @Override
    protected void bindView(ItemViewHolder holder, MovieRankFeed feed) {
        holder.setText(R.id.profile_film_name, feed.name);
        String director = feed.getDirector();
        if (TextUtils.isEmpty(director)) {
            holder.setVisible(R.id.profile_film_director, false);
        } else {
            holder.setVisible(R.id.profile_film_director, true);
            holder.setText(R.id.profile_film_director, (new StringBuilder()).append("\u5BFC\u6F14\uFF1A").append(director).toString());
        }
        String actors = feed.getActors();
        if (TextUtils.isEmpty(actors)) {
            holder.setVisible(R.id.profile_film_actor, false);
        } else {
            holder.setVisible(R.id.profile_film_actor, true);
            holder.setText(R.id.profile_film_actor, (new StringBuilder()).append("\u4E3B\u6F14\uFF1A").append(actors).toString());
        }
        // A score counts only when it is non-empty and not exactly 0.0; an unreleased movie, with
        // released 0, still shows its release date rather than the score.
        if (!MovieUtils.isEmpty(feed.score) && !MovieUtils.isEmpty(feed.score) && !"0.0".equals(feed.score)) {
            if (feed.released == 0) {
                holder.setVisible(R.id.profile_rating_info, false);
                holder.setVisible(R.id.profile_film_score, false);
                holder.setVisible(R.id.profile_film_release_date, true);
                holder.setText(R.id.profile_film_release_date, feed.getReleaseDate());
            } else {
                holder.setVisible(R.id.profile_film_release_date, false);
                holder.setVisible(R.id.profile_rating_info, true);
                holder.setVisible(R.id.profile_film_score, true);
                // The score is halved for the rating bar, so 7.0 shows as 3.5.
                holder.setRating(R.id.profile_film_rating, MovieUtils.parseFloatSafe(feed.score) / 2.0F);
                holder.setText(R.id.profile_film_score, feed.score);
            }
        } else {
            holder.setVisible(R.id.profile_rating_info, false);
            holder.setVisible(R.id.profile_film_score, false);
            // With no score, released 0 hides the date field, and any other value shows a fixed
            // placeholder text there.
            if (feed.released == 0) {
                holder.setVisible(R.id.profile_film_release_date, false);
            } else {
                holder.setVisible(R.id.profile_film_release_date, true);
                holder.setText(R.id.profile_film_release_date, "\u6682\u65E0\u70B9\u8BC4");
            }
        }
        NetworkImageView poster = (NetworkImageView) holder.getConvertView().findViewById(R.id.profile_film_pic);
        // Placeholder and error images are set before the poster URL is loaded.
        poster.setDefaultImageResId(R.drawable.drawable_0341);
        poster.setErrorImageResId(R.drawable.drawable_0342);
        poster.setImageUrl(feed.poster_url, activity.imageLoader);
    }
}
