/*
 * Opens the review detail screen for a card's item, but only for a fixed set of view types. It
 * also logs an action and the card's exposure.
 */
package com.weibo.app.movie.review.card;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.util.ActionReporter;

import java.io.Serializable;

class ReviewDetailClickListener implements View.OnClickListener {

    final BaseWeiboCardView card;

    ReviewDetailClickListener(BaseWeiboCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Only these nine view types react; a card of any other type ignores the click, with no
        // report and no navigation.
        if ((card.viewType == 200002)
                || (card.viewType == 200001)
                || (card.viewType == 100004)
                || (card.viewType == 300001) || (card.viewType == 300003)
                || (card.viewType == 300002) || (card.viewType == 300004)
                || (card.viewType == 100006)
                || card.viewType == 100007) {
            ActionReporter.reportAction("30000068");
            Intent intent = new Intent(card.context, MovieReviewDetailActivity.class);
            // The item travels as a Serializable extra, with the view type as page_id and
            // isFromComment set true; MovieReviewDetailActivity reads these back in
            // loadDetailFragment.
            intent.putExtra("review_bean", (Serializable) card.item);

            intent.putExtra("page_id", card.viewType);
            intent.putExtra("isFromComment", true);

            // The new-task flag lets startActivity succeed when the card's context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            card.context.startActivity(intent);
            card.reportExposure();
        }
    }
}
