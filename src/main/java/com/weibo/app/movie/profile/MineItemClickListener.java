/*
 * Opens MovieRankPageActivity for the tapped movie of MovieSeeListMineActivity, passing the movie
 * as built by toFeed under rank_bean; a null item does nothing.
 */
package com.weibo.app.movie.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.response.MovieCalendarDateResponse;

class MineItemClickListener implements AdapterView.OnItemClickListener {
	final MovieSeeListMineActivity activity;

    MineItemClickListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the backup and MovieSeeListActivity listeners, this uses the position directly,
        // so position 0 reads adapter item 0.
        MovieCalendarDateResponse.MovieInfo movieInfo = activity.adapter.getItem(position);
        if (movieInfo != null) {
            Intent intent = new Intent(activity.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", movieInfo.toFeed());
            intent.setFlags(0x10000000);
            activity.startActivity(intent);
            return;
        } else {
            return;
        }
    }
}
