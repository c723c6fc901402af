/*
 * On a successful want-to-see response for the search list, flips the film's local is_wanttosee
 * flag and broadcasts the new value with the film id. It then redraws the whole list; the response
 * body is not read.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantToSeeResponseListener2 implements Response.Listener<LoginResult> {
        final MovieSearchAdapter adapter;
        final MovieRankFeed feed;

        WantToSeeResponseListener2(MovieSearchAdapter adapter, MovieRankFeed feed) {
            this.adapter = adapter;
            this.feed = feed;
        }

        @Override
        public void onResponse(LoginResult result) {
            handleToggle(result);
        }

        public void handleToggle(LoginResult result) {
            // flip between 0 and 1
            this.feed.is_wanttosee = this.feed.is_wanttosee == 0 ? 1 : 0;
            // Posted after the flip, so the event carries the new state: a film at 0 becomes 1,
            // and 1 is posted.
            MovieEvents.postFilmWantToSee(this.feed.film_id, this.feed.is_wanttosee);
            this.adapter.notifyDataSetChanged();
        }
    }
