/*
 * Opens the author's profile page when an author view on a review card is tapped, reading the item
 * bound to the owning card at tap time.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.profile.ProfileUserActivity;

class UserClickListener implements View.OnClickListener {

    final BaseWeiboCardView owner;

    UserClickListener(BaseWeiboCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A card without a user ignores the tap.
        if (owner.item.user == null) {
            return;
        }
        // A non-empty artist_id opens the creator profile; otherwise the ordinary profile opens by
        // user id.
        if (owner.item.user.artist_id != null && !owner.item.user.artist_id.isEmpty()) {
            ProfileCreatorActivity.start(owner.context, owner.item.user);
        } else {
            // The numeric id is turned into a string by concatenation.
            ProfileUserActivity.start(owner.context, owner.item.user.id + "", owner.item.user
                    .avatar_large, owner.item.user.name);
        }
    }
}
