package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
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
        itemviewholder.setText(2131100572, movieinfo.name);
        String s = movieinfo.getDirector();
        if (TextUtils.isEmpty(s)) {
            itemviewholder.setVisible(2131100573, false);
        } else {
            itemviewholder.setVisible(2131100573, true);
            itemviewholder.setText(2131100573, (new StringBuilder()).append("\u5BFC\u6F14\uFF1A").append(s).toString());
        }
        String s1 = movieinfo.getActors();
        if (TextUtils.isEmpty(s1)) {
            itemviewholder.setVisible(2131100574, false);
        } else {
            itemviewholder.setVisible(2131100574, true);
            itemviewholder.setText(2131100574, (new StringBuilder()).append("\u4E3B\u6F14\uFF1A").append(s1).toString());
        }
        // The video marker shows only for a non-null, non-empty video_url.
        if (movieinfo.video_url != null && !movieinfo.video_url.isEmpty()) {
            itemviewholder.setVisible(2131100047, true);
        } else {
            itemviewholder.setVisible(2131100047, false);
        }
        // A null score or the text "0.0" counts as no score.
        if (!MovieUtils.isEmpty2(movieinfo.score) && !MovieUtils.isEmpty2(movieinfo.score) && !"0.0".equals(movieinfo.score)) {
            // A scored but unreleased movie (released 0) shows its release date instead of stars.
            if (movieinfo.released == 0) {
                itemviewholder.setVisible(2131100576, false);
                itemviewholder.setVisible(2131100578, false);
                itemviewholder.setVisible(2131100575, true);
                itemviewholder.setText(2131100575, movieinfo.getReleaseDate());
            } else {
                itemviewholder.setVisible(2131100575, false);
                itemviewholder.setVisible(2131100576, true);
                itemviewholder.setVisible(2131100578, true);
                // The score is halved for the rating bar, e.g. "7.0" gives 3.5.
                itemviewholder.setRating(2131100577, MovieUtils.parseFloatSafe(movieinfo.score) / 2.0F);
                itemviewholder.setText(2131100578, movieinfo.score);
            }
        } else {
            // Without a score, the stars and the number are hidden. A released movie then shows a
            // fixed placeholder text, and an unreleased one hides the date line.
            itemviewholder.setVisible(2131100576, false);
            itemviewholder.setVisible(2131100578, false);
            if (movieinfo.released == 0) {
                itemviewholder.setVisible(2131100575, false);
            } else {
                itemviewholder.setVisible(2131100575, true);
                itemviewholder.setText(2131100575, "\u6682\u65E0\u70B9\u8BC4");
            }
        }
        NetworkImageView networkimageview = (NetworkImageView) itemviewholder.getConvertView().findViewById(2131100570);
        networkimageview.setDefaultImageResId(2130838337);
        networkimageview.setErrorImageResId(2130838338);
        networkimageview.setImageUrl(movieinfo.poster_url, activity.imageLoader);
        // Only the first two buttons are used. A null or empty list binds no buttons.
        if (movieinfo.buttons != null && !movieinfo.buttons.isEmpty()) {
            // With two or more buttons, the first two fill the two slots in order.
            if (movieinfo.buttons.size() > 1) {
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), 2131100056, movieinfo.buttons.get(0));
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), 2131100057, movieinfo.buttons.get(1));
            } else {
                // A single button takes the 2131100057 slot, and the other slot is bound with
                // null.
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), 2131100057, movieinfo.buttons.get(0));
                activity.bindCardButton(movieinfo, itemviewholder.getConvertView(), 2131100056, null);
            }
        }
    }
}
