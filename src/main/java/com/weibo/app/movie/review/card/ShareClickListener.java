/*
 * Forwards a tap on the share button to the owning card's setupFirstTime, which opens the share
 * popup.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final BaseWeiboCardView owner;

    ShareClickListener(BaseWeiboCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setupFirstTime();
    }

}
