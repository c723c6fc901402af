/*
 * Opens the profile films screen for the actor stored at a fixed list position. It passes that
 * actor's artist_id as the "id" extra and starts the screen from the adapter's context.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.profile.ProfileFilmsActivity;

class ActorClickListener implements android.view.View.OnClickListener {
    final ActorListAdapter owner;
    final int position;

    ActorClickListener(ActorListAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, ProfileFilmsActivity.class);
        // The position is captured when the listener is built, so a click reads whichever actor
        // sits at that index at click time.
        intent.putExtra("id", owner.actors.get(position).artist_id);
        owner.context.startActivity(intent);
    }
}
