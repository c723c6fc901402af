/*
 * Opens MovieRankPageActivity for the tapped row of the backup want-to-see list, then calls the
 * activity's registerBus.
 */
package com.weibo.app.movie.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.response.MovieCalendarDateResponse;

class BackupItemClickListener implements AdapterView.OnItemClickListener {
	final MovieSeeListMineActivitybackup activity;

    BackupItemClickListener(MovieSeeListMineActivitybackup activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by two before indexing the adapter, so position 2 reads
        // adapter item 0 and position 5 reads item 3.
        MovieCalendarDateResponse.MovieInfo movieInfo = activity.adapter.getItem(position - 2);
        if (movieInfo != null) {
            Intent intent = new Intent(activity.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", movieInfo.toFeed());
            intent.setFlags(0x10000000);
            activity.startActivity(intent);
            // registerBus runs only after a movie was found and its screen started; a null item
            // skips both steps.
            activity.registerBus();
            return;
        } else {
            return;
        }
    }
}
