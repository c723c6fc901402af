/*
 * Loads the hot movie ranking page by page and keeps its items in step with want-to-see events.
 * loadMoreData always requests page 1 through the RankHot listeners, which replace the items and
 * reset pageIndex to 1. refreshData advances pageIndex and requests that page through the RankMore
 * listeners, which append the results. On failure, the RankMore error path steps pageIndex back.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieRankHotRequest;
import com.weibo.app.movie.response.MovieRankHotResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.Iterator;
import java.util.List;

public class MovieRankHotAdapter extends MovieRankBaseAdapter implements BundleEventListener {
    int pageIndex = 1;

    public MovieRankHotAdapter(ListView listView, Context context, int filterFlags) {
        super(listView, context, filterFlags);
        // Registers for film want-to-see events so that onEvent2 receives them.
        MovieEvents.registerFilmWantToSee(this);
    }

    @Override
    public void loadMoreData(CardLoadCallback<List<MovieRankFeed>> callback) {
        requestPage(1, new RankHotResponseListener(this, callback), new RankHotErrorListener(this, callback));
    }

    @Override
    protected void refreshData(CardLoadCallback<List<MovieRankFeed>> callback) {
        // Incremented before the request; RankHotResponseListener resets it to 1 and
        // RankMoreErrorListener decrements it on failure.
        this.pageIndex++;
        requestPage(this.pageIndex, new RankMoreResponseListener(this, callback), new RankMoreErrorListener(this, callback));
    }

    protected void requestPage(int pageIndex, Listener<MovieRankHotResult> successListener, ErrorListener errorListener) {
        // Each page request is queued under the tag MovieRankHotAdapter.
        new MovieRankHotRequest(pageIndex, successListener, errorListener).addToRequestQueue("MovieRankHotAdapter");
    }

    // Applies a want-to-see / rating change for a film to the matching item
    @Override
    public void onEvent2(String eventId, Bundle args) {
        // Only the first item with this film_id is updated and the list redrawn; a missing or
        // unmatched id changes nothing. When disable_wanttosee is set, the score from the bundle
        // also becomes the user_score string, using Bundle's default of 0 if the key is absent.
        String filmId = args.getString("film_id");
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            MovieRankFeed feed = (MovieRankFeed) it.next();
            if (feed.film_id.equals(filmId)) {
                feed.is_wanttosee = args.getInt("is_wanttosee");
                if (args.getBoolean("disable_wanttosee")) {
                    feed.can_wanttosee = 0;
                    feed.user_score = "" + args.getInt("score");
                }
                notifyDataSetChanged();
                return;
            }
        }
    }
}
