/*
 * Closes the creator list screen with a slide-out-to-the-right animation. If no network is found,
 * it then calls MovieUtils.openNetworkSettings with the application context.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class CreatorBackClickListener implements View.OnClickListener {

	private final MoviePageCreatorActivity activity;

	CreatorBackClickListener(MoviePageCreatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// overridePendingTransition is called right after finish so that the closing uses these
		// animations.
		activity.finish();
		activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

		// After closing, a network tip is shown whenever no network is available.
		if (!MovieUtils.isNetworkAvailable(MovieApplication.getAppContext())) {
			// Uses the application context because the activity has just been finished.
			MovieUtils.openNetworkSettings(MovieApplication.getAppContext());
		}

	}

}
