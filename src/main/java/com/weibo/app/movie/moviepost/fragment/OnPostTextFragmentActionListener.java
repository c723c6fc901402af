package com.weibo.app.movie.moviepost.fragment;

import com.weibo.app.movie.moviepost.model.ActorLine;

/**
 * What PostTextFragment asks of its host: edit the user's own line, or use an actor line.
 */
public interface OnPostTextFragmentActionListener {
    void onEditText(String content);

    void onActorLineSelected(ActorLine actorLine);
}
