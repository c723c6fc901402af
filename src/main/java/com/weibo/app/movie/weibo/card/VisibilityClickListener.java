/*
 * Opens the card's movie page creator on click, but only while the header icon is visible
 * (visibility 0 is View.VISIBLE).
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

class VisibilityClickListener implements View.OnClickListener {
    final BaseWeiboCard card;

    VisibilityClickListener(BaseWeiboCard baseWeiboCard) {
        card = baseWeiboCard;
    }

    @Override
    public void onClick(View view) {
        if (0 == card.headerIcon.getVisibility())
            this.card.openMoviePageCreator();
    }
}
