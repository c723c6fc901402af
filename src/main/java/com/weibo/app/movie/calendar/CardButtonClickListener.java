/*
 * Handles taps on a movie card's buttons. A button of type score opens the comment screen for the
 * card's film, and any other type, null included, opens the ticket page at the button's URL. The
 * listener keeps the card it came from, so the card's context, film and date are read at tap time,
 * not when the listener is built.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.ticket.BuyTicketActivity;

import org.apache.http.util.TextUtils;

class CardButtonClickListener implements View.OnClickListener {

    final MovieCard card;

    final String type;

    final String url;

    CardButtonClickListener(MovieCard card, String type, String url) {
        this.card = card;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            // Without a context no screen can be started, so the tap is ignored.
            if (card.context == null) {
                return;
            }
            if (type != null && type.equals("score")) {
                // score
                Intent commentIntent = new Intent(card.context, SendCommentActivity.class);
                // film_id is appended to the query as is; name is URL-encoded.
                commentIntent.setData(Uri.parse("MovieApp://publisher_review?film_id=" + card.movieInfo.film_id+"&name="+Uri.encode(card.movieInfo.name)));
                commentIntent.putExtra("date", card.date);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the card's context is not an
                // Activity.
                commentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                card.context.startActivity(commentIntent);
            } else {
                // buy
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Reached only with a non-empty URL, because a null or empty one returns just
                // above.
                Intent intent = new Intent(card.context, BuyTicketActivity.class);
                intent.putExtra("buy_ticket_url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                card.context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception while building or starting either intent is logged at debug level and
            // swallowed, so a failed tap leaves the card unchanged.
            Log.d("MovieCard", String.valueOf(e.getMessage()));
        }
    }
}
