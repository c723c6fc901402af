/*
 * Opens the menu editor for the header's current page. It loads the activity's movie response and
 * the page's rank feed into the MovieMenuEditor instance, then starts MovieCreateActivity for a
 * result.
 */
package com.weibo.app.movie.movielist.page;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.ui.MovieCreateActivity;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;

class HeaderCreateClickListener implements View.OnClickListener {

	final MovieListHeaderFragment owner;
	HeaderCreateClickListener(MovieListHeaderFragment owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		MovieRankFeed feed = ((MovieListViewerActivity) owner.hostActivity)
				.getFeed(owner.pager.getCurrentItem());
		// Nothing happens when the current page has no feed.
		if (feed != null) {
			MovieListMovieResponse response = ((MovieListViewerActivity) owner.hostActivity)
					.getMovieResponse();
			Intent intent = new Intent(owner.appContext, MovieCreateActivity.class);
			intent.putExtra("bundle_extra_movie_menu_item", true);
			intent.putExtra("bundle_extra_next_menu", true);
			intent.putExtra("bundle_extra_back_into", true);
			MovieMenuEditor manager = MovieMenuEditor.getInstance(owner
					.getActivity());
			// The full response is loaded first; the feed at the pager's current index is then set
			// as the item being edited.
			manager.loadResponse(response);

			manager.setEditingItem(manager.fromRankFeed(feed));
			// Started from the fragment, so the result with request code 30002 is delivered to the
			// header fragment's onActivityResult.
			owner.startActivityForResult(intent,
					30002);
		}		
	}
	
}
