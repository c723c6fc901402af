/*
 * Success callback for the request BottomButtonRunnable sends with item.url. On a non-null reply
 * it posts a want-to-see event and adjusts the header's count; a null reply changes nothing.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.MovieEvents;

class BottomButtonResponseListener implements Response.Listener<EmptyResult> {

    final BottomButtonRunnable parent;

    BottomButtonResponseListener(BottomButtonRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(EmptyResult result) {
        handleResult(result);
    }

    public void handleResult(EmptyResult result) {
        if (null != result) {
            // The url decides the direction. Without "destroy" in it the change counts as adding
            // (event value 1, count +1); with it, as removing (value 0, count -1).
            MovieEvents.postFilmWantToSee(parent.fragment.filmId, parent.item.url.indexOf("destroy") == -1 ? 1 : 0);
            parent.fragment.headView.updateWanttoseeCount(parent.item.url.indexOf("destroy") == -1);
        }
    }
}
