/*
 * Starts the review share screen for a card's item. It passes the post and user ids, the movie
 * name and id, the share prompt text and URL, and the user's rating. The card adds its own extras
 * last, so they replace any extras set here under the same key.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Intent;
import android.text.TextUtils;

import com.weibo.app.movie.share.ShareMovieReivewActivity;

class ShareReviewRunnable implements Runnable {

    final BaseWeiboCard card;

    ShareReviewRunnable(BaseWeiboCard card) {
        this.card = card;
    }
    
    @Override
    public void run() {
        Intent intent = new Intent(this.card.context, ShareMovieReivewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mid", this.card.item.mid);
        intent.putExtra("uid", this.card.item.user.id);
        intent.putExtra("sharetype", "SHARE_REVIEW");
        intent.putExtra("movie_name", this.card.item.film_name);
        intent.putExtra("movie_id", this.card.item.film_id);
        // Three view types, or an item with an empty film name, always count as the creator;
        // otherwise the item's own creator flag decides.
        if (card.viewType == 300002
                || card.viewType == 100007
                || card.viewType == 300004
                || this.card.item.film_name.isEmpty()) {
            intent.putExtra("isCreator", true);
        } else {
            intent.putExtra("isCreator", this.card.item.isCreatorWeibo);
        }
        intent.putExtra("prompttext", this.card.item.share_info.share_text);
        intent.putExtra("prompturl", this.card.item.share_info.share_url);
        // The rating bar value is doubled and truncated, e.g. 3.5 stars gives 7.
        intent.putExtra("myPoint", (int) (this.card.ratingBar.getRating() * 2));
        if (this.card.item.getFeedType() != 1
                && this.card.item.share_info != null
                && !TextUtils.isEmpty(this.card.item.share_info.share_text)) {
        }
        this.card.putShareExtras(intent);
        this.card.context.startActivity(intent);
    }
    
}
