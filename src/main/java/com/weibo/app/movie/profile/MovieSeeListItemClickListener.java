/*
 * Opens MovieRankPageActivity for a tapped row of MovieSeeListActivity, passing the MovieRankFeed
 * itself under rank_bean.
 */
package com.weibo.app.movie.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class MovieSeeListItemClickListener implements AdapterView.OnItemClickListener {
	final MovieSeeListActivity activity;

    MovieSeeListItemClickListener(MovieSeeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is offset by two, so position 2 reads adapter item 0; a null item ends
        // the click with no screen opened.
        MovieRankFeed feed = activity.adapter.getItem(position - 2);
        if (feed != null) {
            Intent intent = new Intent(activity.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", feed);
            intent.setFlags(0x10000000);
            activity.startActivity(intent);
            return;
        } else {
            return;
        }
    }
}
