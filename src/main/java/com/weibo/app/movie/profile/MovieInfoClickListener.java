/*
 * Handles a tap on a movie entry of the see-list screen. The score action opens the review
 * composer for that film; otherwise a non-empty ticket URL opens the ticket purchase screen. Each
 * screen is started from the owning screen's activity field with FLAG_ACTIVITY_NEW_TASK. Any
 * exception thrown while building or starting the Intent is caught and logged.
 */
package com.weibo.app.movie.profile;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.weibo.app.movie.response.MovieCalendarDateResponse.MovieInfo;
import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.ticket.BuyTicketActivity;

import org.apache.http.util.TextUtils;

class MovieInfoClickListener implements View.OnClickListener {
    final MovieSeeListMineActivitybackup activity;
    final String action;
    final MovieInfo movieInfo;
    final String buyTicketUrl;

    MovieInfoClickListener(MovieSeeListMineActivitybackup activity, String action, MovieInfo movieInfo, String buyTicketUrl) {
        this.activity = activity;
        this.action = action;
        this.movieInfo = movieInfo;
        this.buyTicketUrl = buyTicketUrl;
    }

    @Override
    public void onClick(View v) {
        try {
            // The action is compared only with "score". The null check keeps a missing action from
            // throwing, and such a click falls through to the ticket branch.
            if (action != null && action.equals("score")) {
                Intent intent = new Intent(activity.activity,SendCommentActivity.class);
                // film_id is concatenated into the query as it is; name is percent-encoded.
                intent.setData(Uri.parse("MovieApp://publisher_review?film_id=" + movieInfo.film_id + "&name=" + Uri.encode(movieInfo.name)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.activity.startActivity(intent);
            } else if (!TextUtils.isEmpty(buyTicketUrl)) {
                Intent intent = new Intent(activity.activity,BuyTicketActivity.class);
                intent.putExtra("buy_ticket_url",buyTicketUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.activity.startActivity(intent);
            }
        } catch (Exception e) {
            // A failed start is logged at debug level instead of escaping the click handler.
            Log.d("MovieSeeListActivity", e.getMessage());
        }

    }
}
