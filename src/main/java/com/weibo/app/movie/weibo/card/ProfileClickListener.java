package com.weibo.app.movie.weibo.card;

import android.view.View;

import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.profile.ProfileUserActivity;

/**
 * Users with a null or empty artist_id open the plain user profile. All others open the creator
 * profile. Without a user, a click opens nothing.
 */
class ProfileClickListener implements View.OnClickListener {
    final BaseWeiboCard card;

    ProfileClickListener(BaseWeiboCard baseWeiboCard) {
        card = baseWeiboCard;
    }

    @Override
    public void onClick(View view) {
        if (this.card.item.user == null) {
            return;
        }
        if (this.card.item.user.artist_id == null || this.card.item.user.artist_id.isEmpty())
            ProfileUserActivity.start(this.card.context, this.card.item.user.id + "",
                    this.card.item.user.avatar_large, this.card.item.user.name);
        else
            ProfileCreatorActivity.start(this.card.context, this.card.item.user);
    }
}
