/*
 * Opens a creator profile on each tap by passing the context and actor given at construction to
 * ProfileCreatorActivity.start.
 */
package com.weibo.app.movie.movie.actor;

import android.content.Context;
import android.view.View;

import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.response.MoviePageBaseResult.Actor;

public class ActorClickListener implements View.OnClickListener {
	
	private Context context;
	private Actor actor;
	
	public ActorClickListener(Context context, Actor actor) {
		super();
		this.actor = actor;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		ProfileCreatorActivity.start(context, actor);
	}

}
