/*
 * Pages through rank feeds fetched with MovieRankAdvanceNoticeRequest and keeps them in step with
 * want-to-see events. loadMoreData always asks for page 1, whose listeners replace the list.
 * refreshData asks for the next page, whose listeners append rows and roll pageIndex back on
 * error. The constructor registers the adapter with MovieEvents, and onEvent2 then updates the
 * matching feed.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieRankAdvanceNoticeRequest;
import com.weibo.app.movie.response.MovieRankAdvanceNoticeResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.List;

public class MovieRankAdvanceAdapter extends MovieRankBaseAdapter implements BundleEventListener {

    /**
     * Last page asked for: refreshData raises it before sending, its error handler lowers it
     * again, and a page-1 success resets it to 1.
     */
    int pageIndex = 1;

    public MovieRankAdvanceAdapter(ListView listView, Context context, int feedTag) {
        super(listView, context, feedTag);
        MovieEvents.registerFilmWantToSee(this);
    }

    @Override
    public void loadMoreData(CardLoadCallback<List<MovieRankFeed>> callback) {
        requestRankPage(1,
                new AdvanceNoticeSuccessListener(this, callback),
                new AdvanceNoticeErrorListener(this, callback));
    }

    @Override
    protected void refreshData(CardLoadCallback<List<MovieRankFeed>> callback) {
        pageIndex++;
        requestRankPage(pageIndex,
                new MoreRankSuccessListener(this, callback),
                new MoreRankErrorListener(this, callback));
    }


    protected void requestRankPage(int page, Response.Listener<MovieRankAdvanceNoticeResult> listener,
                                   Response.ErrorListener errorListener) {
        new MovieRankAdvanceNoticeRequest(page, listener, errorListener).addToRequestQueue("MovieRankAdvanceNoticeAdapter");
    }

    @Override
    public void onEvent2(String action, Bundle data) {
        // Only the first feed with this film id changes. When the event disables want-to-see, the
        // score is stored; otherwise the want count moves by one, so is_wanttosee 1 turns 120 into
        // 121.
        String filmIdString = data.getString("film_id");
        for (MovieRankFeed feed : items) {
            if (feed.film_id.equals(filmIdString)) {
                feed.is_wanttosee = data.getInt("is_wanttosee");
                if (data.getBoolean("disable_wanttosee")) {
                    feed.can_wanttosee = 0;
                    feed.user_score = data.getInt("score") + "";
                } else {
                    feed.wanttosee = feed.wanttosee + (feed.is_wanttosee == 0 ? -1 : 1);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

}
