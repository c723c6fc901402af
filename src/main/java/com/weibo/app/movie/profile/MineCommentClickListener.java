/*
 * Handles the action button on a movie card of MovieSeeListMineActivity. The score action records
 * which row the movie came from and opens the review composer for it with request code 100. Any
 * other action opens the ticket page when a URL was given. Exceptions thrown in either branch are
 * caught and logged.
 */
package com.weibo.app.movie.profile;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.weibo.app.movie.response.MovieCalendarDateResponse;
import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.ticket.BuyTicketActivity;

import org.apache.http.util.TextUtils;

class MineCommentClickListener implements View.OnClickListener {

	final MovieSeeListMineActivity activity;
	final String action;
	final MovieCalendarDateResponse.MovieInfo movieInfo;
	final String buyTicketUrl;

    MineCommentClickListener(MovieSeeListMineActivity activity, String action, MovieCalendarDateResponse.MovieInfo movieInfo, String buyTicketUrl) {
        this.activity = activity;
        this.action = action;
        this.movieInfo = movieInfo;
        this.buyTicketUrl = buyTicketUrl;
    }

    @Override
    public void onClick(View view) {
        try {
            if (action != null && action.equals("score")) {
                // pendingIndex is the movie's index in feeds, or -1 if it is absent; feeds is
                // filled in adapter order by MineWantToSeeResponseListener.
                activity.pendingIndex = activity.feeds.indexOf(movieInfo);
                Intent intent = new Intent(activity.context, SendCommentActivity.class);
                intent.setData(Uri.parse((new StringBuilder()).append("MovieApp://publisher_review?film_id=").
                		append(movieInfo.film_id).append("&name=").append(Uri.encode(movieInfo.name)).toString()));
                intent.setFlags(0x10000000);
                activity.startActivityForResult(intent, 100);
            } else if (!TextUtils.isEmpty(buyTicketUrl)) {
                Intent intent = new Intent(activity.context, BuyTicketActivity.class);
                intent.putExtra("buy_ticket_url", buyTicketUrl);
                intent.setFlags(0x10000000);
                activity.context.startActivity(intent);
            }
        } catch (Exception exception) {
            Log.d("MovieSeeListActivity", exception.getMessage());
        }

    }
}
