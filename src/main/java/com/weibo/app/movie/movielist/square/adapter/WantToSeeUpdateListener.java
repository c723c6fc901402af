/*
 * Handles a successful response to RankListAdapter.toggleWantToSee. It flips the film's
 * is_wanttosee flag, broadcasts the new value with the film id, and swaps the icon on the tapped
 * text view. It updates only that icon and does not call notifyDataSetChanged, so the text, colour
 * and background change at the next rebind.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantToSeeUpdateListener implements Response.Listener<LoginResult> {
        final RankListAdapter adapter;
        final MovieRankFeed feed;
        final TextView textView;

        WantToSeeUpdateListener(RankListAdapter adapter, MovieRankFeed feed, TextView textView) {
            this.adapter = adapter;
            this.feed = feed;
            this.textView = textView;
        }

        @Override
        public void onResponse(LoginResult result) {
            handleToggle(result);
        }

        public void handleToggle(LoginResult result) {
            // flip between 0 and 1
            this.feed.is_wanttosee = this.feed.is_wanttosee == 0 ? 1 : 0;
            MovieEvents.postFilmWantToSee(this.feed.film_id, this.feed.is_wanttosee);
            // After the flip, non-zero means wanted and selects drawable_0313, otherwise
            // drawable_0312. Bounds are set from the minimum size because setCompoundDrawables
            // uses the bounds as given.
            Drawable drawable = this.adapter.context.getResources().getDrawable(this.feed.is_wanttosee != 0 ? R.drawable.drawable_0313 : R.drawable.drawable_0312);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            this.textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
