/*
 * Success callback for the request BottomButtonRunnable sends with click_after.url. It works like
 * BottomButtonResponseListener but reads that url instead of item.url.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.MovieEvents;

class WantToSeeResponseListener implements Response.Listener<EmptyResult> {

    final BottomButtonRunnable parent;

    WantToSeeResponseListener(BottomButtonRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(EmptyResult result) {
        handleResult(result);
    }

    public void handleResult(EmptyResult result) {
        if (null != result) {
            // No "destroy" in click_after.url means adding: event value 1 and count +1. Otherwise
            // the event value is 0 and the count goes down by 1. A null result changes nothing.
            MovieEvents.postFilmWantToSee(parent.fragment.filmId, parent.item.click_after.url.indexOf("destroy") == -1 ? 1 : 0);
            parent.fragment.headView.updateWanttoseeCount(parent.item.click_after.url.indexOf("destroy") == -1);
        }

    }
}
