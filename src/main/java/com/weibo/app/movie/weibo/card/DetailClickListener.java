/*
 * Opens the review detail screen when a feed card is tapped, but only for a fixed set of card view
 * types. On a match it reports an action, packs the card's item, view type and flags into an
 * intent, starts the detail activity and then tells the card it was clicked. Taps on cards of any
 * other view type do nothing.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.util.ActionReporter;

import java.io.Serializable;

class DetailClickListener implements View.OnClickListener {

    final BaseWeiboCard card;

    DetailClickListener(BaseWeiboCard card) {
        this.card = card;
    }
    
    @Override
    public void onClick(View v) {
        if (this.card.viewType == 200002
                || this.card.viewType == 200001
                || this.card.viewType == 100004
                || this.card.viewType == 100005
                || this.card.viewType == 300001
                || this.card.viewType == 300003
                || this.card.viewType == 300002
                || this.card.viewType == 300004
                || this.card.viewType == 100006
                || this.card.viewType == 100007
                || this.card.viewType == 100008
                || this.card.viewType == 400001) {
            ActionReporter.reportAction("30000068");
            Intent intent = new Intent(this.card.context, MovieReviewDetailActivity.class);
            // The item is passed as a Serializable extra, so it must be serializable or this cast
            // fails at tap time.
            intent.putExtra("review_bean", (Serializable) this.card.item);
            intent.putExtra("page_id", this.card.viewType);
            intent.putExtra("isFromComment", true);
            // A non-empty title marks the item as a long post; the title must be non-null here.
            intent.putExtra("isLongWeibo", !this.card.item.title.isEmpty());
            // The new-task flag lets the start succeed even when the card's context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.card.context.startActivity(intent);
            this.card.notifyCardClicked();
        }
    }
}
