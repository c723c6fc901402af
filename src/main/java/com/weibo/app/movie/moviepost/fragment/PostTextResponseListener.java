/*
 * Volley success listener that installs an ActorLineAdapter on a PostTextFragment once dialogue
 * lines arrive, writing directly into the fragment's package-visible fields. It holds the position
 * restored from saved state: for a non-zero position, selection is deferred to a
 * SelectLineRunnable posted to the list view, while position 0 reports the first line to the host
 * immediately. A null or empty response installs an adapter over an empty list and shows the empty
 * view.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.model.ActorLine;
import com.weibo.app.movie.response.MoviePostActionLineResponse;

import java.util.ArrayList;

class PostTextResponseListener implements Response.Listener<MoviePostActionLineResponse> {

	final int position;
	final PostTextFragment fragment;

	PostTextResponseListener(PostTextFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResponse(MoviePostActionLineResponse post) {
		handleResponse(post);
	}

	public void handleResponse(MoviePostActionLineResponse post) {
		if (null != post && null != post.list && post.list.size() > 0) {
			fragment.adapter = new ActorLineAdapter(fragment, fragment.hostActivity, R.layout.movie_poster_text_item, post.list);
			fragment.listView.setAdapter(fragment.adapter);
			if (position != 0) {
				fragment.listView.post(new SelectLineRunnable(this, post));
			} else {
				if (null != fragment.listener) {
					fragment.listener.onActorLineSelected(post.list.get(position));
				}
			}
			fragment.emptyView.setVisibility(View.GONE);
		} else {
			fragment.adapter = new ActorLineAdapter(fragment, fragment.hostActivity, R.layout.movie_poster_text_item, new ArrayList<ActorLine>());
			fragment.listView.setAdapter(fragment.adapter);
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
