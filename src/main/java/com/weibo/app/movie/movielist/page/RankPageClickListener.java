/*
 * Opens MovieRankPageActivity for the card's movie when the poster area is tapped, then sets the
 * push-right transition.
 */
package com.weibo.app.movie.movielist.page;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class RankPageClickListener implements View.OnClickListener {

	final MovieListItemFragment outer;

	RankPageClickListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(outer.hostActivity, MovieRankPageActivity.class);
		// putExtra with an object works only when MovieRankFeed is Serializable or Parcelable.
		i.putExtra("rank_bean", outer.movie);
		i.putExtra("swipe", true);
		outer.hostActivity.startActivity(i);
		outer.hostActivity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);

	}

}
