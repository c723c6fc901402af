/*
 * Routes a click on card content by view type: every type except 100004 and 100005 opens the movie
 * rank, and those two types open the author's profile instead.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.profile.ProfileUserActivity;

class CardContentClickListener implements View.OnClickListener {
    final BaseWeiboCard card;

    CardContentClickListener(BaseWeiboCard baseWeiboCard) {
        card = baseWeiboCard;
    }

    @Override
    public void onClick(View arg0) {
        if (this.card.viewType != 100004
                && this.card.viewType != 100005)
            this.card.openMovieRank();
        else if (this.card.item.user.artist_id == null
                || this.card.item.user.artist_id.isEmpty())
            ProfileUserActivity.start(this.card.context, this.card.item.user.id + "",
                    this.card.item.user.avatar_large, this.card.item.user.name);
        else
            ProfileCreatorActivity.start(this.card.context, this.card.item.user);
    }
}
